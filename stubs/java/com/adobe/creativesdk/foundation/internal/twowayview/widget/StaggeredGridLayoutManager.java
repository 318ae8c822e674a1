// Stand-in of the staggered grid layout manager of the TwoWayView library that the SDK embeds (not
// served): the lanes of its grid, whose cells' params carry the lanes a cell spans.
package com.adobe.creativesdk.foundation.internal.twowayview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class StaggeredGridLayoutManager extends GridLayoutManager {

    public StaggeredGridLayoutManager(Orientation orientation, int numColumns, int numRows) {
        super(orientation, numColumns, numRows);
    }

    public StaggeredGridLayoutManager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A cell's layout params and the number of lanes it spans. */
    public static class LayoutParams extends androidx.recyclerview.widget.GridLayoutManager.LayoutParams {
        public int span = 1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            span = source.span;
        }
    }
}
