// Stand-in of the layout-manager base of the TwoWayView library that the SDK embeds (not served):
// a RecyclerView grid of lanes in one orientation.
package com.adobe.creativesdk.foundation.internal.twowayview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoWayLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    /** Lanes side by side across the orientation: columns of a vertical grid, rows of a horizontal one. */
    public TwoWayLayoutManager(Orientation orientation, int lanes) {
        super(null, Math.max(1, lanes), orientation == Orientation.VERTICAL ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false);
    }

    /** A grid as a layout's attributes give it. */
    public TwoWayLayoutManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
    }
}
