/*
 * Draws a horizontal bar. A full-width rounded track is painted with mPaintFull, then a rounded
 * progress rectangle from 0 to mRight is painted with mPaint, clipped to the track's rounded
 * outline. setRight is the property that SpectrumMeter's ObjectAnimator drives by the name
 * "right". setColor swaps only the progress paint.
 */
package com.adobe.spectrum.spectrummeter;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LineDrawable extends Drawable {

  private final int mWidth, mHeight, mBorderRadius;
  public final Paint mPaint = new Paint();
  /**
   * Pixel x of the progress end; 0 until set, which draws only the track.
   */
  private int mRight;
  public final Paint mPaintFull = new Paint();

  public LineDrawable(int mWidth, int mHeight, int trackColor, int mProgressColor, int mCornerRadius) {
    this.mWidth = mWidth;
    this.mHeight = mHeight;
    this.mBorderRadius = mCornerRadius;
    mPaint.setColor(mProgressColor);
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setStrokeWidth(mHeight);
    mPaintFull.setColor(trackColor);
    mPaintFull.setStyle(Paint.Style.FILL);
    mPaintFull.setStrokeWidth(mHeight);
  }

  /**
   * invalidateSelf reaches only a callback set on this drawable; SpectrumMeter sets none and
   * instead invalidates itself.
   */
  public void setRight(int right) {
    this.mRight = right;
    invalidateSelf();
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect r = new Rect(0, 0, mRight, mHeight);
    Rect rFull = new Rect(0, 0, mWidth, mHeight);
    // Full progress path
    RectF rectFFull = new RectF(rFull);
    Path fullProgressPath = new Path();
    canvas.drawRoundRect(rectFFull, mBorderRadius, mBorderRadius, mPaintFull);
    fullProgressPath.addRoundRect(rectFFull, mBorderRadius, mBorderRadius, Path.Direction.CW);
    // The clip keeps the progress rectangle inside the track's rounded shape; restoreToCount
    // removes it so later drawing on the canvas is unaffected.
    int saveCount = canvas.save();
    canvas.clipPath(fullProgressPath);

    // Default progress path
    RectF rectF = new RectF(r);
    canvas.drawRoundRect(rectF, mBorderRadius, mBorderRadius, mPaint);
    fullProgressPath.addRoundRect(rectF, mBorderRadius, mBorderRadius, Path.Direction.CW);
    canvas.restoreToCount(saveCount);
  }

  @Override
  public void setAlpha(@IntRange(from = 0L, to = 255L) int i) {
    /* not used */
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    /* not used */
  }

  @Override
  public int getOpacity() {
    // Rounded corners leave transparent pixels, so the drawable is reported as translucent.
    return PixelFormat.TRANSLUCENT;
  }

  public float getHeight() {
    return mHeight;
  }

  /**
   * Does not redraw; the caller must invalidate.
   */
  public void setColor(int mProgressColor) {
    mPaint.setColor(mProgressColor);
  }
}
