package com.adobe.spectrum.controls;

import android.content.Context;

/**
 * The circle loader's track and arc: a RadialDrawable whose thickness and colours the loader sets.
 */
public class CircleDrawable extends RadialDrawable {
    public CircleDrawable(Context context, int radius, float startAngle, float sweepAngle) {
        super(context, radius, startAngle, sweepAngle);
    }

    public void setThickness(int thickness) {
        strokeWidth = thickness;
        mPaint.setStrokeWidth(thickness);
        mPaintFull.setStrokeWidth(thickness);
    }

    public void setTrackColor(int trackColor) {
        mPaintFull.setColor(trackColor);
    }

    public void setProgressColor(int progressColor) {
        mPaint.setColor(progressColor);
    }
}
