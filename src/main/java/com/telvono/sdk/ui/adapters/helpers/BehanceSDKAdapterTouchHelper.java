package com.telvono.sdk.ui.adapters.helpers;

/** An adapter whose items BehanceSDKTouchHelperCallback drags into place or swipes away. */
public interface BehanceSDKAdapterTouchHelper {

    void onItemMoved(int fromPosition, int toPosition);

    void onItemRemoved(int position);
}
