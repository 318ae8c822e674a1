package com.adobe.spectrum.controls;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wraps a button's lead icon so that it sits at the top of the text (after the given top padding)
 * instead of at the vertical centre where a TextView puts compound drawables.
 */
public class GravityCompoundDrawable extends Drawable {
    private final Drawable mDrawable;
    private final int mTopPadding;

    public GravityCompoundDrawable(Drawable drawable, int topPadding) {
        mDrawable = drawable;
        mTopPadding = topPadding;
    }

    @Override
    public int getIntrinsicWidth() {
        return mDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The view centres this drawable; move it up to the top padding line, never down.
        int shift = Math.min(0, mTopPadding - (canvas.getHeight() - getBounds().height()) / 2);
        canvas.save();
        canvas.translate(0, shift);
        mDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
