/*
 * Draws one anti-aliased filled dot centred in its bounds, whose radius and colour can change
 * while it is shown. setRadius and setColor store the new value and invalidate, so the next draw
 * uses it. Alpha and colour filter go to the same paint.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One dot of the DOTS activity indicator: a filled circle centred in its bounds. The indicator
 * animates its "radius" between radius and maxRadius, and its colour.
 */
public class DotDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMaxRadius;
    private float mRadius;

    public DotDrawable(Context context, int color, float radius, float maxRadius) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mRadius = radius;
        mMaxRadius = maxRadius;
    }

    public void setRadius(float radius) {
        // Values above maxRadius are capped: 12 with maxRadius 8 draws radius 8. Smaller values
        // pass through unchanged.
        mRadius = Math.min(radius, mMaxRadius);
        invalidateSelf();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), mRadius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Only the circle is painted, and the rest of the bounds stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
