/*
 * Draws a circular loader as a full track circle with a progress arc stroked over it, both at the
 * same stroke width. The radius is fixed at construction, while the angles, colors and thickness
 * come from setters. The thickness should be set before drawing, because the center and the arc
 * bounds are offset by it.
 */
package com.adobe.spectrum.spectrumcircleloader;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CircleDrawable extends Drawable {

    private final Paint mPaint = new Paint();
    private final Paint mPaintFull = new Paint();

    private final int mRadius;
    private float mStartAngle;
    private float mSweepAngle;
    private float mStrokeWidth;

    public CircleDrawable(int radius, float startAngle, float sweepAngle) {
        mRadius = radius;
        mStartAngle = startAngle;
        mSweepAngle = sweepAngle;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaintFull.setStrokeCap(Paint.Cap.BUTT);
        mPaintFull.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The stroke width offsets the center so the stroke stays inside the bounds. For radius 20
        // and thickness 4, the center is (24,24) and the rect spans 4..44, which gives an arc
        // radius of 20, matching the circle.
        final int interiorRadius =(int) (mRadius + mStrokeWidth);
        final RectF rect = new RectF(mStrokeWidth, mStrokeWidth, (interiorRadius) * 2 - mStrokeWidth, (interiorRadius) * 2 - mStrokeWidth);
        canvas.drawCircle(interiorRadius, interiorRadius, mRadius, mPaintFull);
        // Passing false draws only the stroked arc, not a wedge to the center.
        canvas.drawArc(rect, mStartAngle, mSweepAngle, false, mPaint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int i) {
        // we don't do anything here yet
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // we don't do anything here yet
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setProgressColor(int progressColor) {
        mPaint.setColor(progressColor);
    }

    /**
     * No redraw is requested here, so a new angle shows only on the next draw.
     */
    public void setStartAngle(float startAngle) {
        mStartAngle = startAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        mSweepAngle = sweepAngle;
    }

    public void setThickness(int thickness) {
        float strokeWidth = thickness;
        mStrokeWidth = strokeWidth;
        mPaint.setStrokeWidth(strokeWidth);
        mPaintFull.setStrokeWidth(strokeWidth);
    }

    public void setTrackColor(int trackColor) {
        mPaintFull.setColor(trackColor);
    }
}
