package com.telvono.communitygallery;

import com.telvono.communitygallery.ui.ProjectGalleryDataSource;
import com.telvono.communitygallery.ui.ProjectGalleryDataSourceFactory;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\b\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0001\u001a\u00020\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002"}, d2 = {"Lk/g2;", "b", "()V"}, k = 3, mv = {1, 1, 15})
public final class RetryAllFailedAction extends Lambda implements Function0<Unit> {
    public final ProjectGalleryDataSourceFactory $factory;

    public RetryAllFailedAction(ProjectGalleryDataSourceFactory projectGalleryDataSourceFactory) {
        super(0);
        this.$factory = projectGalleryDataSourceFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        retry();
        return Unit.INSTANCE;
    }

    public final void retry() {
        ProjectGalleryDataSource source = this.$factory.getGalleryDataSource().getValue();
        if (source != null) {
            source.retryAllFailed();
        }
    }
}
