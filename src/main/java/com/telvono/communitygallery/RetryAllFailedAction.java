/*
 * Wraps a data-source factory in a no-argument Kotlin function that asks the factory's current
 * source to retry every failed load, without invalidating it, so pages already loaded stay in
 * place.
 */
package com.telvono.communitygallery;

import com.telvono.communitygallery.ui.ProjectGalleryDataSource;
import com.telvono.communitygallery.ui.ProjectGalleryDataSourceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryAllFailedAction extends Lambda<Unit> implements Function0<Unit> {
    public final ProjectGalleryDataSourceFactory $factory;

    public RetryAllFailedAction(ProjectGalleryDataSourceFactory projectGalleryDataSourceFactory) {
        // The 0 is the function's arity, matching Function0.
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
        // There is no source before the factory posts one, and the call is then skipped instead of
        // throwing.
        if (source != null) {
            source.retryAllFailed();
        }
    }
}
