/*
 * Draws a drawable divider just below each RecyclerView child whose view tag is at most 1,
 * spanning the list width minus a fixed inset on both sides.
 */
package com.telvono.sdk.ui.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BehanceSDKDividerItemDecoration extends RecyclerView.ItemDecoration{

    private Drawable divider;
    private int horizontalPadding;

    public BehanceSDKDividerItemDecoration(Context context, int drawableResource, int horizontalPadding){
        this.divider = ContextCompat.getDrawable(context,drawableResource);

        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left =  horizontalPadding;
        // The right edge mirrors the left inset; for example, width 1080 with padding 16 gives a
        // divider from 16 to 1064.
        int right = parent.getWidth() - horizontalPadding;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Every child needs an Integer tag set when it is bound, otherwise this cast and
            // unboxing throw.
            int itemPosition = (int) child.getTag();
            // Only children tagged with a value of at most 1 get a divider
            if(itemPosition > 1)
                continue;

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin; no item offsets are reserved
            // here, so that gap must come from elsewhere.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
