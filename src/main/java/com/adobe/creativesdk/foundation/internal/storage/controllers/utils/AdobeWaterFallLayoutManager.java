/*
 * Extends a staggered grid layout manager so that each item's layout params carry a span taken
 * from a pluggable SpanProvider. setSpanProvider must be called before any params are created.
 * createLayoutParams builds fresh match-parent and wrap-content params, while
 * createLayoutParamsCopy clones the params it is given. Both then compute the span in the same
 * way.
 */
package com.adobe.creativesdk.foundation.internal.storage.controllers.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.adobe.creativesdk.foundation.internal.twowayview.TwoWayLayoutManager;
import com.adobe.creativesdk.foundation.internal.twowayview.widget.StaggeredGridLayoutManager;

public class AdobeWaterFallLayoutManager extends StaggeredGridLayoutManager {

    private int columnWidth = -1;

    private SpanProvider spanProvider;

    public AdobeWaterFallLayoutManager(int spanCount) {
        super(TwoWayLayoutManager.Orientation.VERTICAL, spanCount, 1);
    }

    public AdobeWaterFallLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdobeWaterFallLayoutManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getColumnWidth() {
        if (columnWidth == -1) {
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            columnWidth = (getWidth() - paddingLeft - paddingRight) / spanProvider.getSpanCount();
        }
        return columnWidth;
    }

    /**
     * While scrolling, every item gets the provider's full span count. Otherwise that count is
     * divided by the item's size: 6 columns with size 3 gives a span of 2. Integer division
     * truncates, and a size of 0 throws ArithmeticException.
     */
    private  int getItemSpanSize(int position, boolean isScrolling) {
        int totalSpanSize = spanProvider.getSpanCount();
        if (!isScrolling) {
            int spanSize = spanProvider.getSpanSize(position);
            totalSpanSize = totalSpanSize / spanSize;
        }
        return totalSpanSize;
    }

    public StaggeredGridLayoutManager.LayoutParams createLayoutParams(int position, boolean isScrolling) {
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams
                (StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);

        lp.span = getItemSpanSize(position, isScrolling);
        return lp;
    }

    public StaggeredGridLayoutManager.LayoutParams createLayoutParamsCopy(StaggeredGridLayoutManager.LayoutParams dummyLayoutParams, int position, boolean isScrolling) {
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(dummyLayoutParams);

        lp.span = getItemSpanSize(position, isScrolling);
        return lp;
    }

    public void setSpanProvider(SpanProvider spanProvider) {
        this.spanProvider = spanProvider;
    }

    /**
     * Supplies the column count and a divisor for each position, both read by getItemSpanSize each
     * time params are created.
     */
    public interface SpanProvider {
        int getSpanCount();

        int getSpanSize(int position);
    }
}
