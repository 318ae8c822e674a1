/*
 * Builds the paged listing for one gallery. One data-source factory feeds a LivePagedListBuilder
 * for the items, and three switchMap streams show the state of the factory's current source.
 * Invalidate and retry actions reach that same source through the factory's LiveData. Each call
 * makes a new factory, so listings from separate calls share no state.
 */
package com.telvono.communitygallery;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.telvono.communitygallery.ui.ProjectGalleryDataSourceFactory;


import org.jetbrains.annotations.NotNull;

public final class ProjectGalleryDataRepository {
    private final int galleryId;

    public ProjectGalleryDataRepository(int galleryId) {
        this.galleryId = galleryId;
    }

    @MainThread
    @NotNull
    public final ProjectGalleryListing projectGalleryData() {
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        // Pages hold 20 items, and a load starts when the reader is within 6 items of the loaded
        // edge; the first load also asks for 20, and with placeholders off the list holds only
        // loaded items.
        builder.setPageSize(20);
        builder.setPrefetchDistance(6);
        builder.setInitialLoadSizeHint(20);
        builder.setEnablePlaceholders(false);
        ProjectGalleryDataSourceFactory projectGalleryDataSourceFactory = new ProjectGalleryDataSourceFactory(this.galleryId);
        PagedList.Config config = builder.build();
        // Key 0 is given to the first source's initial load.
        LiveData pagedList = new LivePagedListBuilder<>(projectGalleryDataSourceFactory, config).setInitialLoadKey(0).build();
        // switchMap drops the old source's stream and follows the new one each time the factory
        // posts a source, so after an invalidate these states come from the replacement.
        LiveData initialLoad = Transformations.switchMap(projectGalleryDataSourceFactory.getGalleryDataSource(), InitialLoadMapper.INSTANCE);
        LiveData networkState = Transformations.switchMap(projectGalleryDataSourceFactory.getGalleryDataSource(), NetworkStateSelector.INSTANCE);
        LiveData refreshState = Transformations.switchMap(projectGalleryDataSourceFactory.getGalleryDataSource(), InitialLoadSelector.INSTANCE);
        RetryAllFailedAction retryAllFailedAction = new RetryAllFailedAction(projectGalleryDataSourceFactory);
        return new ProjectGalleryListing(pagedList, networkState, initialLoad, refreshState, new InvalidateAction(projectGalleryDataSourceFactory), retryAllFailedAction);
    }
}
