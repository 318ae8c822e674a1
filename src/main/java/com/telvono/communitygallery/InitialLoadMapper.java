/*
 * Maps a gallery data source to its initial-load state stream, so Transformations.switchMap can
 * follow whichever source the factory currently holds; the shared INSTANCE keeps no state.
 */
package com.telvono.communitygallery;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvono.behancefoundation.data.NetworkState;
import com.telvono.communitygallery.ui.ProjectGalleryDataSource;


import org.jetbrains.annotations.NotNull;

public final class InitialLoadMapper implements Function<ProjectGalleryDataSource, LiveData<NetworkState>> {
    public static final InitialLoadMapper INSTANCE = new InitialLoadMapper();

    @Override // androidx.arch.core.util.Function
    @NotNull
    public final MutableLiveData<NetworkState> apply(ProjectGalleryDataSource projectGalleryDataSource) {
        // The MutableLiveData return type still meets the interface's LiveData<NetworkState>
        // result, because Java allows a narrower return type in an override.
        return projectGalleryDataSource.getInitialLoad();
    }
}
