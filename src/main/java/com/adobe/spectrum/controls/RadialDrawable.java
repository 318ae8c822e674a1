/*
 * Draws a circular indicator: a full circle outline in the background colour, with an arc in the
 * progress colour laid over it. The circle and the arc use the same stroke width, read from a
 * dimension resource. Changing startAngle and sweepAngle changes how much of the ring the arc
 * covers.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class RadialDrawable extends Drawable {
    public int radius;

    public float startAngle;

    public float sweepAngle;

    public float strokeWidth;

    public Paint mPaint = new Paint();

    public Paint mPaintFull = new Paint();

    public Context context;

    public RadialDrawable(Context context,int radius, float startAngle, float sweepAngle) {
        this.radius = radius;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.context = context;
        this.strokeWidth = context.getResources().getDimension(R.dimen.adobe_spectrum_activity_indicator_radial_stroke);

        mPaint.setColor(ContextCompat.getColor(context, R.color.adobe_spectrum_dark50_activity_indicator_progress));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);

        mPaintFull.setColor(ContextCompat.getColor(context,R.color.adobe_spectrum_dark50_activity_indicator_background));
        mPaintFull.setStyle(Paint.Style.STROKE);
        mPaintFull.setStrokeWidth(strokeWidth);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        float widthOfStroke = strokeWidth;
        // The centre sits radius plus strokeWidth from the top-left corner. The oval is inset by
        // strokeWidth, so its half-width equals radius and the arc follows the circle. For
        // example, with radius 10 and stroke 2, the centre is at (12, 12) and the oval runs from
        // (2, 2) to (22, 22).
        int xCenter = (int) (radius+strokeWidth);
        int yCenter = (int) (radius+strokeWidth);
        final RectF oval = new RectF(widthOfStroke, widthOfStroke, (xCenter*2)-widthOfStroke, (yCenter*2)-widthOfStroke);
        canvas.drawCircle(xCenter, yCenter, radius, mPaintFull);
        canvas.drawArc (oval, startAngle, sweepAngle, false, mPaint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Neither angle setter calls invalidateSelf, so a new angle shows only after the drawable is
     * redrawn.
     */
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }
}
