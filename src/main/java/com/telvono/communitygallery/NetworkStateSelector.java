/*
 * Maps a gallery data source to its network-state stream, so switchMap re-subscribes to the state
 * of each new source the factory publishes; the shared INSTANCE keeps no state.
 */
package com.telvono.communitygallery;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvono.behancefoundation.data.NetworkState;
import com.telvono.communitygallery.ui.ProjectGalleryDataSource;


import org.jetbrains.annotations.NotNull;

public final class NetworkStateSelector implements Function<ProjectGalleryDataSource, LiveData<NetworkState>> {
    public static final NetworkStateSelector INSTANCE = new NetworkStateSelector();

    @Override // androidx.arch.core.util.Function
    @NotNull
    public final MutableLiveData<NetworkState> apply(ProjectGalleryDataSource projectGalleryDataSource) {
        // The narrower MutableLiveData return still meets the LiveData<NetworkState> result the
        // interface declares.
        return projectGalleryDataSource.getNetworkState();
    }
}
