// Stand-in of the staggered grid view that the asset SDK embeds (not served): a GridView, with the
// protected members that its subclasses override.
package com.adobe.creativesdk.foundation.internal.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class StaggeredGridView extends GridView {

    public StaggeredGridView(Context context) {
        super(context);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Fills the space after the last row shown (down) or before the first: the rows are laid out again. */
    protected void fillGap(boolean down) {
        requestLayout();
    }

    /** The position of the first cell of the row shown at y, or INVALID_POSITION. */
    protected int findMotionRow(int y) {
        for (int i = 0; i < getChildCount(); i += Math.max(1, getNumColumns())) {
            if (y <= getChildAt(i).getBottom()) {
                return getFirstVisiblePosition() + i;
            }
        }
        return INVALID_POSITION;
    }

    protected void setSelectionInt(int position) {
        setSelection(position);
    }
}
