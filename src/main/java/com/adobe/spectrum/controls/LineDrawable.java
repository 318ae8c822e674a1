/*
 * Draws a horizontal bar: a rounded track across the full width and height, then a progress
 * segment between a left and a right edge, clipped to the track's outline. The segment edges can
 * be moved with setLeft and setRight, and each move calls invalidateSelf so the bar redraws. The
 * track uses mPaintFull and the segment uses mPaint, so the two colours can be set separately.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class LineDrawable extends Drawable {
    private int mLeft;

    private int mRight;

    private int mHeight;

    public Paint mPaint = new Paint();

    public Paint mPaintFull = new Paint();

    public Context context;

    private int mWidth;

    /**
     * Corner radius for both the track and the segment. Only the second constructor sets it, so a
     * drawable built with the first constructor keeps 0 and draws square corners.
     */
    private int mBorderRadius;

    public LineDrawable(Context context,int left, int right, int width, int height) {
        this.mLeft = left;
        this.mRight = right;
        this.mWidth = width;
        this.mHeight = height;
        this.context = context;
        mPaint.setColor(ContextCompat.getColor(context, R.color.adobe_spectrum_dark50_activity_indicator_progress));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        mPaintFull.setColor(ContextCompat.getColor(context,R.color.adobe_spectrum_dark50_activity_indicator_background));
        mPaintFull.setStyle(Paint.Style.FILL);
        mPaintFull.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    /**
     * Sets mLeft and mRight to 0, so the segment has no width until setLeft and setRight give it a
     * span.
     */
    public LineDrawable(Context context, int width, int height, int colorBackground, int colorProgress, int borderRadius) {
        this.mLeft = 0;
        this.mRight = 0;
        this.mWidth = width;
        this.mHeight = height;
        this.context = context;
        this.mBorderRadius = borderRadius;

        mPaint.setColor(colorProgress);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(height);

        mPaintFull.setColor(colorBackground);
        mPaintFull.setStyle(Paint.Style.FILL);
        mPaintFull.setStrokeWidth(height);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rectFull = new Rect(0, 0, mWidth, mHeight);
        // The segment spans the bar's full height between mLeft and mRight. For example, with
        // width 100, height 4, left 20 and right 60, the track covers x 0 to 100 and the segment
        // covers x 20 to 60.
        Rect rectHalf = new Rect(mLeft, 0, mRight, mHeight);
        RectF rectFullF = new RectF(rectFull);
        Path path = new Path();
        canvas.drawRoundRect(rectFullF, mBorderRadius, mBorderRadius, mPaintFull);
        path.addRoundRect(rectFullF, mBorderRadius, mBorderRadius, Path.Direction.CW);
        // The clip keeps the segment's corners inside the track's rounded outline. The save and
        // restoreToCount pair limits that clip to this draw call, so the canvas state is unchanged
        // afterwards.
        int saveCount = canvas.save();
        canvas.clipPath(path);
        RectF rectHalfF = new RectF(rectHalf);
        canvas.drawRoundRect(rectHalfF, mBorderRadius, mBorderRadius, mPaint);
        path.addRoundRect(rectHalfF, mBorderRadius, mBorderRadius, Path.Direction.CW);
        canvas.restoreToCount(saveCount);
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

    public int getLeft() {
        return mLeft;
    }

    public int getRight() {
        return mRight;
    }

    public void setLeft(int mLeft) {
        this.mLeft = mLeft;
        invalidateSelf();
    }

    /**
     * Changes only the paint and does not call invalidateSelf, so the new colour appears on the
     * next redraw.
     */
    public void setProgressColor(final int color) {
        mPaint.setColor(color);
    }

    public void setColor(final int color) {
        mPaint.setColor(color);
    }

    public void setTrackColor(final int color) { mPaintFull.setColor(color); }

    public void setRight(int mRight) {
        this.mRight = mRight;
        invalidateSelf();
    }

    public float getHeight() {
        return mHeight;
    }


}
