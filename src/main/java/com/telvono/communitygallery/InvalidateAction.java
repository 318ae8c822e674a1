/*
 * Wraps a data-source factory in a no-argument Kotlin function that invalidates the source the
 * factory holds when invoked, which makes the paged list build a new source from the factory and
 * load again.
 */
package com.telvono.communitygallery;

import androidx.paging.DataSource;

import com.telvono.communitygallery.ui.ProjectGalleryDataSourceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvalidateAction extends Lambda<Unit> implements Function0<Unit> {
    public final ProjectGalleryDataSourceFactory $factory;

    public InvalidateAction(ProjectGalleryDataSourceFactory projectGalleryDataSourceFactory) {
        // The 0 passed to the Lambda base is the function's arity, matching Function0.
        super(0);
        this.$factory = projectGalleryDataSourceFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        invalidate();
        return Unit.INSTANCE;
    }

    public final void invalidate() {
        DataSource source = this.$factory.getGalleryDataSource().getValue();
        // getValue() is null while nothing has been posted, so an early invoke does nothing.
        if (source != null) {
            source.invalidate();
        }
    }
}
