/*
 * Draws a loader bar onto a canvas: a rounded track covering 0..width by 0..height in the track
 * paint, then, clipped to that track's rounded outline, a rounded segment from the left value to
 * the right value in the progress paint. The left and right values are int properties whose
 * setters call invalidateSelf, so an ObjectAnimator can drive them by name and the host redraws.
 * The color setters only change the two Paint objects, so a new color shows on the next draw.
 */
package com.adobe.spectrum.spectrumbarloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws the bar loader: a rounded background track and, clipped to it,
 * the rounded progress bar between left and right.
 */
public class BarLoaderDrawable extends Drawable {
    /**
     * Width and height are fixed at construction and define the track rectangle; the drawable's
     * bounds are not consulted when drawing.
     */
    private  final int mWidth;
    private final int mHeight;
    private final int mBorderRadius;
    public Context context;
    /**
     * mPaint fills the progress segment and mPaintFull fills the track.
     */
    public final Paint mPaint = new Paint();
    public final Paint mPaintFull = new Paint();

    /**
     * Horizontal edges of the progress segment in pixels; both start at 0, which gives a
     * zero-width segment until one of them is set.
     */
    private int mLeft = 0;
    private int mRight = 0;


    public BarLoaderDrawable(Context context, int widthdrawable, int heightdrawable, int TrackColor, int ProgressColor, int borderRadiusIndeterminate) {
        mWidth = widthdrawable;
        mHeight = heightdrawable;
        this.context=context;
        mBorderRadius = borderRadiusIndeterminate;
        mPaint.setColor(ProgressColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(heightdrawable);


        mPaintFull.setColor(TrackColor);
        mPaintFull.setStyle(Paint.Style.FILL);
        mPaintFull.setStrokeWidth(heightdrawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        // Example: with width 200, left 50 and right 120, the segment spans x 50..120 over the
        // full height while the track spans 0..200.
        Rect rect = new Rect(getLeft(), 0, getRight(), mHeight);
        Rect rectfull = new Rect(0, 0, mWidth, mHeight);

        RectF rectBoundFull = new RectF(rectfull);
        final Path roundedRectPathFull = new Path();
        canvas.drawRoundRect(rectBoundFull,mBorderRadius,mBorderRadius, mPaintFull);
        roundedRectPathFull.addRoundRect(rectBoundFull, mBorderRadius, mBorderRadius, Path.Direction.CW);
        // Saving before clipping lets restoreToCount drop the clip, so later drawing on the same
        // canvas is not confined to the track outline.
        int saveCount = canvas.save();
        canvas.clipPath(roundedRectPathFull);

        RectF rectBound = new RectF(rect);
        final Path roundedRectPath = new Path();
        canvas.drawRoundRect(rectBound,mBorderRadius,mBorderRadius, mPaint);
        roundedRectPath.addRoundRect(rectBound, mBorderRadius, mBorderRadius, Path.Direction.CW);
        canvas.restoreToCount(saveCount);

    }


    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    /**
     * Both this and setColor change the progress paint.
     */
    public void setProgressColor(int StrokeColorCeleryFill) {

        mPaint.setColor(StrokeColorCeleryFill);
    }

    public void setColor(int StrokeColor) {

        mPaint.setColor(StrokeColor);
    }


    public void setTrackColor(int trackFillColor) {

        mPaintFull.setColor(trackFillColor);
    }

    /**
     * These getter and setter pairs are the "left" and "right" properties that
     * ObjectAnimator.ofInt looks up by name, so renaming them breaks the animations.
     */
    public int getLeft() {
        return mLeft;
    }

    public void setLeft(int left) {
        mLeft = left;
        invalidateSelf();
    }

    public int getRight() {
        return mRight;
    }

    public void setRight(int right) {
        mRight = right;
        invalidateSelf();
    }

}
