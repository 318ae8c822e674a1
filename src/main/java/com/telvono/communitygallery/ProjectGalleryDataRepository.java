package com.telvono.communitygallery;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListKt;
import androidx.paging.PagedList;

import com.telvono.communitygallery.ui.ProjectGalleryDataSourceFactory;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u000f\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\u0004\b\b\u0010\tJ\u000f\u0010\u0003\u001a\u00020\u0002H\u0007\u00a2\u0006\u0004\b\u0003\u0010\u0004R\u0016\u0010\u0006\u001a\u00020\u00058\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0006\u0010\u0007\u00a8\u0006\n"}, d2 = {"Lcom/telvono/communitygallery/ProjectGalleryDataRepository;", "", "Lcom/telvono/communitygallery/ProjectGalleryListing;", "projectGalleryData", "()Lcom/telvono/communitygallery/ProjectGalleryListing;", "", "galleryId", "I", "<init>", "(I)V", "communitygallery_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class ProjectGalleryDataRepository {
    private final int galleryId;

    public ProjectGalleryDataRepository(int galleryId) {
        this.galleryId = galleryId;
    }

    @MainThread
    @NotNull
    public final ProjectGalleryListing projectGalleryData() {
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.e(20);
        builder.f(6);
        builder.c(20);
        builder.setEnablePlaceholders(false);
        ProjectGalleryDataSourceFactory projectGalleryDataSourceFactory = new ProjectGalleryDataSourceFactory(this.galleryId);
        PagedList.Config config = builder.build();
        LiveData pagedList = LivePagedListKt.d(projectGalleryDataSourceFactory, config, 0, null, null, 12, null);
        LiveData initialLoad = Transformations.c(projectGalleryDataSourceFactory.getGalleryDataSource(), InitialLoadMapper.INSTANCE);
        LiveData networkState = Transformations.c(projectGalleryDataSourceFactory.getGalleryDataSource(), NetworkStateSelector.INSTANCE);
        LiveData refreshState = Transformations.c(projectGalleryDataSourceFactory.getGalleryDataSource(), InitialLoadSelector.INSTANCE);
        RetryAllFailedAction retryAllFailedAction = new RetryAllFailedAction(projectGalleryDataSourceFactory);
        return new ProjectGalleryListing(pagedList, networkState, initialLoad, refreshState, new InvalidateAction(projectGalleryDataSourceFactory), retryAllFailedAction);
    }
}
