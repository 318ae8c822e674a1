// Stand-in of the grid layout manager of the TwoWayView library that the SDK embeds (not served).
package com.adobe.creativesdk.foundation.internal.twowayview.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.adobe.creativesdk.foundation.internal.twowayview.TwoWayLayoutManager;

public class GridLayoutManager extends TwoWayLayoutManager {

    /** A vertical grid has numColumns lanes, a horizontal one numRows. */
    public GridLayoutManager(Orientation orientation, int numColumns, int numRows) {
        super(orientation, orientation == Orientation.VERTICAL ? numColumns : numRows);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
