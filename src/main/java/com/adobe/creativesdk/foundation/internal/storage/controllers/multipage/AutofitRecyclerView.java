/*
 * Lays out a RecyclerView as a vertical grid whose column count follows its measured width. The
 * constructors read an optional column width from the XML attributes and install a one-span
 * GridLayoutManager, then each measure pass divides the width by that column width to set the span
 * count.
 */
package com.adobe.creativesdk.foundation.internal.storage.controllers.multipage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {

    private GridLayoutManager gridLayoutManager;

    public AutofitRecyclerView(Context context) {
        super(context);

        init(context, null);

    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * Field initializers run before the constructor body, so the value init sets is kept; -1 means
     * no column width was given, and the grid then stays at one span.
     */
    private int columnWidth = -1;

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {

            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        gridLayoutManager = new GridLayoutManager(getContext(), 1);

        setLayoutManager(gridLayoutManager);

    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // For example, 1080 px wide with 300 px columns gives 3 spans, while a 200 px width
            // gives 0, which is raised to 1.
            int spanCount = Math.max(1,
                    getMeasuredWidth() / columnWidth);
            gridLayoutManager.setSpanCount(spanCount);
        }
    }


}
