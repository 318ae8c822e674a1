/*
 * A LinearLayout with a height cap: when maxHeight is positive, measuring replaces the parent's
 * height spec with an AT_MOST spec of that size.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class HeightControlledLinearLayout extends LinearLayout {

    private int maxHeight;

    public HeightControlledLinearLayout(Context context) {
        super(context);
    }

    public HeightControlledLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray array = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.HeightControlledLinearLayout, 0, 0);
        try {
            // Only this constructor reads the maxHeight attribute; the other two leave it at 0,
            // which means no cap.
            maxHeight = array.getDimensionPixelSize(R.styleable.HeightControlledLinearLayout_maxHeight, 0);
        } finally {
            array.recycle();
        }
    }

    public HeightControlledLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttribute) {
        super (context, attributeSet, defStyleAttribute);
    }

    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        // For example, with maxHeight 300 the layout may be up to 300 pixels tall even if the
        // parent offered an exact 500.
        super.onMeasure(widthMeasureSpec, maxHeight > 0 ?
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) :
                heightMeasureSpec
        );
    }

    public void setMaxHeight(int maxHeight) {
        // invalidate schedules a redraw; the new cap is used on the next measure pass.
        this.maxHeight = maxHeight;
        this.invalidate();
    }

}
