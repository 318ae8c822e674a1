/*
 * Image view that clips its drawing to a rounded rectangle and, when a positive height ratio is
 * set, sizes its height from the given width. setHeightRatio stores the ratio and asks for a new
 * layout, onMeasure applies it, and onDraw rebuilds the clip path from the current size before
 * each draw.
 */
package com.adobe.creativesdk.foundation.internal.grid.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Adds the ability to maintain a fixed aspect ratio of the box through
 * modifying the height of the view.
 */
public class DynamicHeightImageView extends ImageView {
    public static final float CORNER_RADIUS = 2f;
    private double heightRatio;
    public Path clipPath = new Path();
    /**
     * Built while the view still has no size, so it starts as an empty rectangle; onDraw fills in
     * the real width and height before each use.
     */
    public RectF bounds = new RectF(0, 0, getWidth(), getHeight());

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public DynamicHeightImageView(Context context) {
        super(context);
        // Clipping to a path is not supported by hardware acceleration before API 18, so on older
        // devices this view is drawn in software.
        if(Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public double getHeightRatio() {
        return heightRatio;
    }

    @Override
    public void onDraw(Canvas canvas) {
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getWidth();
        bounds.bottom = getHeight();

        clipPath.reset();
        clipPath.addRoundRect(bounds, CORNER_RADIUS, CORNER_RADIUS, Path.Direction.CW);
        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of zero, which is the default, or a negative ratio leaves measuring to
        // ImageView.
        if (heightRatio > 0.0) {
            // set the image views size
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is the width times the ratio, truncated: a width of 301 with a ratio of 0.5
            // gives 150.5, measured as 150. The height spec is ignored here.
            int height = (int) (width * heightRatio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setHeightRatio(double ratio) {
        // Only a changed ratio triggers requestLayout, so repeated calls with the same value cause
        // no relayout.
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }
}
