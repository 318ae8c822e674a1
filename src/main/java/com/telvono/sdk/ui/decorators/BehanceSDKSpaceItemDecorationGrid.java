/*
 * Gives every grid item the same inset on all four sides, taken either from a pixel value or from
 * the grid item spacing dimension resource.
 */
package com.telvono.sdk.ui.decorators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvono.sdk.R;

/**
 * Spaces out items in a grid
 */
public class BehanceSDKSpaceItemDecorationGrid extends RecyclerView.ItemDecoration {

    private final int mSpaceHeight;


    public BehanceSDKSpaceItemDecorationGrid(int spaceHeight){
        this.mSpaceHeight = spaceHeight;
    }

    public BehanceSDKSpaceItemDecorationGrid(Context context) {
        this.mSpaceHeight = context.getResources().getDimensionPixelSize(R.dimen.bsdk_card_grid_item_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their own inset, so with 8px cells sit 16px apart while the
        // outer edges get 8px.
        outRect.bottom = mSpaceHeight;
        outRect.top = mSpaceHeight;
        outRect.right = mSpaceHeight;
        outRect.left = mSpaceHeight;
    }
}
