/*
 * Draws a square gradient with one RGB channel held at a fixed level and the other two varying,
 * vertically and horizontally, plus a circular handle that shows and picks the color under it.
 * init builds the pixel array and bitmap once both a size and a channel name ("red", "green" or
 * "blue") are known, either from setStaticColor or from the global layout callback. Touches move
 * the handle within the padded area and call the view listener. updateColor rewrites the fixed
 * channel in every pixel. getColor, getX and getY map the handle position back to 0–255 values, so
 * mCurrentX, mCurrentY, mProgress and mColorValue drive both drawing and reporting.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

/**
 * Renders and manages a Spectrum color area component.
 */
public class SpectrumColorArea extends View implements SpectrumColorAreaUpdateListener {
    private final Context mContext;
    private final View mView;
    private Paint mInnerBorder;
    private Paint mInnerColor;
    private Paint mOuterBorder;
    private int mPadding;
    private Bitmap mBitmap;
    private int mWidth;
    private int mHeight;
    /**
     * ARGB gradient pixels stored row by row, with a row stride equal to the padded inner width.
     */
    private int[] mPixels;
    /**
     * Name of the fixed channel; the switches below match only "red", "green" and "blue", and any
     * other value leaves rgb and color at 0.
     */
    private String mColorValue;
    /**
     * Handle centre in view pixels; the touch handler keeps it between mPadding and the view size
     * minus mPadding.
     */
    private float mCurrentX = 0;
    private float mCurrentY = 0;
    /**
     * Level 0–255 of the fixed channel, set by updateColor and read by getColor.
     */
    private int mProgress;
    private SpectrumColorAreaViewListener mUpdateViewListener;

    public SpectrumColorArea(Context context) {
        this(context, null);
    }

    public SpectrumColorArea(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        mView = this;
        // Runs after each layout pass and records the size; init is called only while mPixels is
        // still null, so a successful init happens once and an init that returned early for lack
        // of size is retried.
        mView.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mHeight = mView.getHeight();
                                mWidth = mView.getWidth();
                                if (mPixels == null && mColorValue != null && mWidth > 0 && mHeight > 0) {
                                    init();
                                }
                            }
                        });
    }

    /**
     * Changes and sets the color of the area to the requested color and hex values
     */
    private void changeColor(
            int width,
            int height,
            int[] pixels,
            String colorValue,
            int value,
            boolean generateNew) {
        // A value outside one byte would spill into the neighbouring channel bits, so it is
        // rejected before any pixel changes.
        if (value < 0 || value > 255) {
            throw new IllegalArgumentException(
                    "color value must be between 0 and 255, was " + value);
        }
        int rgb = 0;
        if (generateNew) {
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    switch (colorValue) {
                        case "red":
                            // The fixed channel goes in the red byte, the vertical term (255 near
                            // the bottom, up to 256 at the top) in green and the horizontal term
                            // in blue; e.g. height 100, width 200, x 100, y 25 gives green
                            // 75*256/100 = 192 and blue 100*256/200 = 128.
                            rgb = (value << 16) | ((height - y) * 256 / height << 8) | (x * 256 / width);
                            break;
                        case "green":
                            rgb = (value << 8) | ((height - y) * 256 / height << 16) | (x * 256 / width);
                            break;
                        case "blue":
                            rgb = value | ((height - y) * 256 / height << 16) | ((x * 256 / width) << 8);
                            break;
                    }

                    // Row-major index: pixel (x, y) sits at x + y * width.
                    int index = x + y * width;
                    // In the top row the vertical term equals 256, one past a byte; every pixel of
                    // that row except the first is set to 0, which is fully transparent.
                    if (y == 0 && x != 0) {
                        pixels[index] = 0;
                    } else {
                        pixels[index] = 0xff000000 | rgb;
                    }
                }
            }
            // A freshly generated gradient puts the handle back at the top-left corner of the
            // padded area.
            mCurrentX = mPadding;
            mCurrentY = mPadding;
            invalidate();
        } else {
            // The incremental path moves value to its channel's bit position (red ×65536, the same
            // as shifting by 16; green ×256; blue unchanged), then masks out only that byte in
            // every pixel. Alpha and the other two channels are kept. For example, red 128 becomes
            // 0x800000. width and height are not read here; the whole array length is walked.
            switch (colorValue) {
                case "red":
                    value *= 65536;
                    break;
                case "green":
                    value *= 256;
                    break;
            }
            for (int x = 0; x < pixels.length; x++) {
                switch (colorValue) {
                    case "red":
                        pixels[x] = pixels[x] & 0xff00ffff | value;
                        break;
                    case "green":
                        pixels[x] = pixels[x] & 0xffff00ff | value;
                        break;
                    case "blue":
                        pixels[x] = pixels[x] & 0xffffff00 | value;
                        break;
                }
            }
        }
    }

    /**
     * Returns the color value of the selection
     */
    private String getColorValue() {
        return mColorValue;
    }

    /**
     * Initializes the view
     */
    private void init() {

        // The sizes come from the layout params, or from the laid-out size when those are not
        // exact pixel values; until a size is known, init runs again after layout.
        mWidth = mView.getLayoutParams().width;
        mHeight = mView.getLayoutParams().height;
        if (mWidth <= 0 || mHeight <= 0) {
            mWidth = mView.getWidth();
            mHeight = mView.getHeight();
        }
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }
        // Margin in pixels around the gradient: the bitmap is drawn offset by it and the handle is
        // clamped to it.
        mPadding =
                (int)
                        mContext.getResources()
                                .getDimension(
                                        R.dimen.adobe_spectrum_colorhandle_default_dimensions_padding);
        mPixels = new int[mWidth * mHeight - mPadding * 2];
        mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        getColor();
        // Builds the full gradient for the inner size (view size minus padding on both sides),
        // with the fixed channel at 0.
        changeColor(
                mWidth - mPadding * 2,
                mHeight - mPadding * 2,
                mPixels,
                getColorValue(),
                0,
                true);
        // Copies the pixels into the bitmap's top-left corner, using the inner width as the row
        // stride.
        mBitmap.setPixels(
                mPixels, 0, mWidth - mPadding * 2, 0, 0, mWidth - mPadding * 2, mHeight - mPadding * 2);
        mOuterBorder = new Paint();
        mInnerBorder = new Paint();
        mInnerColor = new Paint();
        mOuterBorder.setStyle(Paint.Style.STROKE);
        mInnerBorder.setStyle(Paint.Style.STROKE);
        mInnerColor.setStyle(Paint.Style.FILL);
        mOuterBorder.setStrokeWidth(
                mContext
                        .getResources()
                        .getDimension(
                                R.dimen.adobe_spectrum_colorhandle_default_dimensions_outer_border_size));
        mInnerBorder.setStrokeWidth(
                mContext
                        .getResources()
                        .getDimension(
                                R.dimen.adobe_spectrum_colorhandle_default_dimensions_inner_border_size));
        mOuterBorder.setColor(
                ContextCompat.getColor(
                        mContext,
                        R.color.spectrum_lightest_colorhandle_default_states_default_outer_border_color));
        mInnerBorder.setColor(
                ContextCompat.getColor(
                        mContext,
                        R.color.spectrum_lightest_colorhandle_default_states_default_inner_border_color));
        mInnerColor.setColor(getColor());
        // Installed only after init gets a size, so the Paints used by onDraw and the touch path
        // exist before any touch arrives.
        mView.setOnTouchListener(
                new OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {

                        mCurrentX = event.getX();
                        mCurrentY = event.getY();
                        // Clamps the touch to the padded area; e.g. a view 300 wide with padding
                        // 10 turns x = -5 into 10 and x = 320 into 290.
                        if (mCurrentX < mPadding) {
                            mCurrentX = mPadding;
                        } else if (mCurrentX > (mView.getWidth() - mPadding)) {
                            mCurrentX = (mView.getWidth() - mPadding);
                        }
                        if (mCurrentY < mPadding) {
                            mCurrentY = mPadding;
                        } else if (mCurrentY > (mView.getHeight() - mPadding)) {
                            mCurrentY = (mView.getHeight() - mPadding);
                        }
                        if (mCurrentX > 0
                                && mCurrentX < mView.getWidth()
                                && mCurrentY < mView.getHeight()
                                && mCurrentY > 0) {

                            // DOWN and UP fall through to MOVE, so all three invalidate; other
                            // actions skip only this invalidate and still notify the listener
                            // below.
                            switch (event.getAction()) {

                                case MotionEvent.ACTION_DOWN:

                                case MotionEvent.ACTION_UP:

                                case MotionEvent.ACTION_MOVE:
                                    invalidate();
                                    break;
                            }
                            // The listener is called with no null check, so setViewListenener must
                            // be called before the first touch lands inside the view.
                            mUpdateViewListener.setViewColor();
                            postInvalidate();
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
    }

    /**
     * Returns the color under the color area handle
     */
    @Override
    public int getColor() {
        // Rescales the padded range to 0..width, then to 0..255. E.g. a view 300 wide with padding
        // 10 and the handle at 150 gives x = 300*140/280 = 150 and, when mWidth is 300, ix = 127.
        // iy is inverted so the top is 255. The channel order matches the gradient built in
        // changeColor.
        float x =
                (mView.getWidth())
                        * (mCurrentX - mPadding)
                        / ((mView.getWidth()) - mPadding * 2);
        float y =
                (mView.getHeight())
                        * (mCurrentY - mPadding)
                        / ((mView.getHeight()) - mPadding * 2);
        int ix = (int) (x * 255 / mWidth);
        int iy = (int) ((mHeight - y) * 255 / mHeight);
        int color = 0;
        switch (getColorValue()) {
            case "red":
                color = Color.rgb(mProgress, iy, ix);
                break;
            case "green":
                color = Color.rgb(iy, mProgress, ix);
                break;
            case "blue":
                color = Color.rgb(iy, ix, mProgress);
                break;
        }
        return color;
    }

    /**
     * Returns the x-value of the color area handle
     */
    @Override
    public float getX() {
        // Same horizontal mapping as getColor, returned as a whole number from 0 to 255 in a
        // float.
        float x =
                (mView.getWidth())
                        * (mCurrentX - mPadding)
                        / ((mView.getWidth()) - mPadding * 2);
        int ix = (int) (x * 255 / mWidth);
        return ix;
    }

    /**
     * Returns the y-value of the color area handle
     */
    @Override
    public float getY() {
        // Same vertical mapping as getColor: 255 at the top of the padded area, 0 at the bottom.
        float y =
                (mView.getHeight())
                        * (mCurrentY - mPadding)
                        / ((mView.getHeight()) - mPadding * 2);
        int iy = (int) ((mHeight - y) * 255 / mHeight);
        return iy;
    }

    /**
     * Draws the color area and the handle
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The pixels are copied into the bitmap on every draw, so changes made through updateColor
        // and the touch handler appear on the next frame.
        mInnerColor.setColor(getColor());
        mBitmap.setPixels(
                mPixels,
                0,
                mWidth - mPadding * 2,
                0,
                0,
                mWidth - mPadding * 2,
                mHeight - mPadding * 2);
        canvas.drawBitmap(mBitmap, mPadding, mPadding, null);
        // Three concentric circles follow: outer border, inner border, then the fill. Each is
        // drawn over the one before, with a radius of half its dimension resource.
        canvas.drawCircle(
                mCurrentX,
                mCurrentY,
                (int) getContext().getResources().getDimension(
                        R.dimen.adobe_spectrum_colorhandle_default_dimensions_size) / 2,
                mOuterBorder);
        canvas.drawCircle(
                mCurrentX,
                mCurrentY,
                (int) getContext().getResources().getDimension(
                        R.dimen.adobe_spectrum_colorhandle_default_inner_dimensions_size) / 2,
                mInnerBorder);
        canvas.drawCircle(
                mCurrentX,
                mCurrentY,
                (int) getContext().getResources().getDimension(
                        R.dimen.adobe_spectrum_colorhandle_default_inner_color) / 2,
                mInnerColor);

    }

    /**
     * Recreates the bitmap when the view size changes
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new bitmap is blank at the full view size; mPixels is not rebuilt here, and onDraw
        // copies the existing pixels into it.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        invalidate();
    }

    /**
     * Sets the color of the static value
     */
    public void setStaticColor(String staticColor) {
        // init returns early while no size is known, and the layout callback then retries it.
        mColorValue = staticColor;
        init();
    }

    /**
     * Sets listeners
     */
    public void setViewListenener(SpectrumColorAreaViewListener viewListener) {
        mUpdateViewListener = viewListener;
    }

    /**
     * Updates the color area when the color is changed in the seekbar
     */
    @Override
    public void updateColor(int hue) {
        // hue must be 0–255, or changeColor throws. mInnerColor is dereferenced, so init must
        // already have completed.
        mProgress = hue;
        mInnerColor.setColor(getColor());
        // Invalidates only while the handle lies inside the view.
        if ((mCurrentX < mWidth && mCurrentY < mHeight) && (mCurrentX >= 0 && mCurrentY > 0)) {
            mView.invalidate();
        }
        // Passes false, so only the fixed channel of the existing pixels is rewritten and the
        // handle stays where it is.
        changeColor(
                mWidth,
                mHeight,
                mPixels,
                getColorValue(),
                hue,
                false);
        // Copies the updated pixels into the bitmap with the same inner stride that init uses.
        mBitmap.setPixels(
                mPixels,
                0,
                mWidth - mPadding * 2,
                0,
                0,
                mWidth - mPadding * 2,
                mHeight - mPadding * 2);
        getColor();
    }
}
