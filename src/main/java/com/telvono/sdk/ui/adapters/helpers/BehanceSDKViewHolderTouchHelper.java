package com.telvono.sdk.ui.adapters.helpers;

/** A view holder told when BehanceSDKTouchHelperCallback picks it up and when it lets it go. */
public interface BehanceSDKViewHolderTouchHelper {

    void onItemSelected();

    void onItemCleared();
}
