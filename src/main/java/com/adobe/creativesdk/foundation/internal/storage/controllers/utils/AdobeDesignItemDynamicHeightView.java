package com.adobe.creativesdk.foundation.internal.storage.controllers.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that measures its height with its width measure spec, so the view is
 * as tall as it is wide.
 */

public class AdobeDesignItemDynamicHeightView extends RelativeLayout {

    private double heightRatio = 1.0;

    public AdobeDesignItemDynamicHeightView(Context context) {
        super(context);
    }

    public AdobeDesignItemDynamicHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdobeDesignItemDynamicHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * An exact width spec of 200 px yields a 200 by 200 view whatever height the parent offers.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }


    /**
     * Stores the height to width ratio.
     */
    public void setHeightRatio(double ratio) {
        heightRatio = ratio;
    }
}
