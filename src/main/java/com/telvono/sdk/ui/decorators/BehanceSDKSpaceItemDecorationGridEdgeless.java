/*
 * Spaces grid items apart while leaving no inset on the outer edges. Offsets are zero on the first
 * row, last row, first column and last column, and the spacing value elsewhere. Row and column
 * come from the adapter position and the span count, which matches the layout only when each item
 * takes one span.
 */
package com.telvono.sdk.ui.decorators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvono.sdk.R;

/**
 * Spaces out items in a grid
 */
public class BehanceSDKSpaceItemDecorationGridEdgeless extends RecyclerView.ItemDecoration {

    private final int mSpaceHeight;


    public BehanceSDKSpaceItemDecorationGridEdgeless(int spaceHeight){
        this.mSpaceHeight = spaceHeight;
    }

    public BehanceSDKSpaceItemDecorationGridEdgeless(Context context) {
        this.mSpaceHeight = context.getResources().getDimensionPixelSize(R.dimen.bsdk_card_grid_item_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // This cast fails unless the layout manager is a GridLayoutManager.
        int numColumns = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        int column = position % numColumns;

        boolean firstRow = position < numColumns;
        // The last row starts at the row of the last item
        boolean lastRow = !(position < ((state.getItemCount() - 1)/numColumns)*numColumns);
        boolean firstColumn = column == 0;
        boolean lastColumn = column == (numColumns-1);


        if(firstRow){
            outRect.top = 0;
        }else{
            outRect.top = mSpaceHeight;
        }
        // For example, with 10 items in 3 columns the last row starts at (9/3)*3 = 9, so only
        // position 9 loses its bottom spacing and positions 6-8 keep theirs.
        if(lastRow){
            outRect.bottom = 0;
        }else{
            outRect.bottom = mSpaceHeight;
        }
        if(firstColumn){
            outRect.left = 0;
        }else{
            outRect.left = mSpaceHeight;
        }
        if(lastColumn){
            outRect.right = 0;
        }else{
            outRect.right = mSpaceHeight;
        }
    }
}
