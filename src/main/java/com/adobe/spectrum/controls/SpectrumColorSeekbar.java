/*
 * Turns a seekbar into a track showing a horizontal gradient of one RGB channel from 0 to 255
 * while the other two stay fixed, with a round thumb filled with the color at the current
 * progress. setStaticColor chooses the channel and a black-to-full gradient, and setColor fixes
 * the other two channels. Both rebuild track and thumb through init, which onSizeChanged also
 * reruns once colors exist. The bar listens to itself, recoloring the thumb on every progress
 * change and forwarding the change to an optional outer listener.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.res.ResourcesCompat;

/**
 * Renders and manages a Spectrum colorpicker component.
 */
public class SpectrumColorSeekbar extends AppCompatSeekBar
        implements SeekBar.OnSeekBarChangeListener {
    /**
     * Defaults to "red" so the switches have a channel before setStaticColor is called.
     */
    private String mStaticColor = "red";
    private int[] mColors;
    private SpectrumColorSeekbarListener mOnSeekBarChangeListener;
    /**
     * mColor1 and mColor2 are the two non-static channels in RGB order; for "green" they are red
     * and blue.
     */
    private int mColor1;
    private int mColor2;
    private int mProgress;

    public SpectrumColorSeekbar(Context context) {
        this(context, null);
    }

    public SpectrumColorSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.adobe_spectrum_newColorSlider);
    }

    public SpectrumColorSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnSeekBarChangeListener(this);
    }

    /**
     * Changes the color of the seekbar handle
     */
    private void changeColor(int rgb) {
        // Each call builds a new oval filled with the current color and layers the inner-border
        // drawable on top, so the thumb is replaced rather than edited. E.g. "green" with mColor1
        // 10, mColor2 200 and progress 128 fills the oval with rgb(10, 128, 200).
        Paint paint;
        int id = R.drawable.adobe_spectrum_color_slider_inner_border;
        ShapeDrawable td = new ShapeDrawable(new OvalShape());
        Drawable sec_layer = ResourcesCompat.getDrawable(getResources(), id, getContext().getTheme());
        int dimension =
                (int)
                        getResources()
                                .getDimension(
                                        R.dimen.adobe_spectrum_colorhandle_default_dimensions_inner_border);
        td.setIntrinsicHeight(dimension);
        td.setIntrinsicWidth(dimension);
        switch (getStaticColor()) {
            case "red":
                paint = td.getPaint();
                paint.setColor(Color.rgb(rgb, mColor1, mColor2));
                break;
            case "green":
                paint = td.getPaint();
                paint.setColor(Color.rgb(mColor1, rgb, mColor2));
                break;
            case "blue":
                paint = td.getPaint();
                paint.setColor(Color.rgb(mColor1, mColor2, rgb));
                break;
        }
        td.setBounds(new Rect(0, 0, dimension, dimension));
        setThumb(new LayerDrawable(new Drawable[]{td, sec_layer}));
    }

    /**
     * Returns the static color of the seekbar
     */
    private String getStaticColor() {
        return mStaticColor;
    }

    /**
     * Builds the gradient track and the thumb
     */
    private void init() {
        // The gradient spans the measured width minus the thumb width, and CLAMP repeats the end
        // colors past that, so a thumb and a measured size are needed for a sensible track.
        Shader rectShader =
                new LinearGradient(
                        0,
                        0,
                        getMeasuredWidth() - getThumb().getIntrinsicWidth(),
                        0,
                        mColors,
                        null,
                        Shader.TileMode.CLAMP);
        int radius =
                (int)
                        getContext()
                                .getResources()
                                .getDimension(
                                        R.dimen.adobe_spectrum_colorslider_default_dimensions_border_radius);
        // Four corners, each with an x and a y radius, give the eight equal values a
        // RoundRectShape expects.
        float[] arr = new float[]{
                radius, radius, radius, radius, radius, radius, radius, radius
        };
        ShapeDrawable sd = new ShapeDrawable(new RoundRectShape(arr, null, null));
        Paint paint = sd.getPaint();
        paint.setShader(rectShader);
        // getLayoutParams() is dereferenced, so init needs the view to have layout params.
        getLayoutParams().height =
                (int)
                        getContext()
                                .getResources()
                                .getDimension(
                                        R.dimen.adobe_spectrum_colorslider_default_dimensions_height);
        setProgressDrawable(sd);
        // Rebuilds the thumb from the stored progress so a new gradient and thumb stay in step.
        changeColor(mProgress);
    }

    /**
     * As the seekbar progress is changed, update the thumb color
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The outer listener, when set, gets every progress change.
        changeColor(progress);
        // Stored so that init can recolor the thumb after a size or color change.
        mProgress = progress;
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onUpdateProgress(seekBar, progress, fromUser);
        }
    }

    /**
     * Updates the seekbar when size is changed
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mColors stays null until setColor or setStaticColor runs, so no track is built before a
        // gradient exists.
        if (mColors != null) {
            init();
        }
    }

    /**
     * Empty, as the SeekBar listener interface requires; touch start and stop need no handling.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Sets color values of seekbar
     */
    public void setColor(float color1, float color2) {
        // The two fixed channels are truncated to int. E.g. "red" with 40.7 and 90 gives a track
        // from rgb(0, 40, 90) to rgb(255, 40, 90). A channel name the switch does not match leaves
        // both entries 0.
        mColors = new int[2];
        switch (getStaticColor()) {
            case "red":
                mColors[0] = Color.rgb(0, (int) color1, (int) color2);
                mColors[1] = Color.rgb(255, (int) color1, (int) color2);
                break;
            case "blue":
                mColors[0] = Color.rgb((int) color1, (int) color2, 0);
                mColors[1] = Color.rgb((int) color1, (int) color2, 255);
                break;
            case "green":
                mColors[0] = Color.rgb((int) color1, 0, (int) color2);
                mColors[1] = Color.rgb((int) color1, 255, (int) color2);
                break;
        }
        mColor1 = (int) color1;
        mColor2 = (int) color2;
        init();
    }

    /**
     * Sets listeners
     */
    public void setOnSeekBarListener(SpectrumColorSeekbarListener onSeekBarListener) {
        mOnSeekBarChangeListener = onSeekBarListener;
    }

    /**
     * Sets the values for what colors to use as a gradient when moving the seekbar
     */
    public void setStaticColor(String staticColor) {
        // Resets the gradient to black-to-full for the new channel and rebuilds the track and
        // thumb.
        mStaticColor = staticColor;
        mColors = new int[2];
        switch (staticColor) {
            case "red":
                mColors[0] = Color.rgb(0, 0, 0);
                mColors[1] = Color.rgb(255, 0, 0);
                break;
            case "green":
                mColors[0] = Color.rgb(0, 0, 0);
                mColors[1] = Color.rgb(0, 255, 0);
                break;
            case "blue":
                mColors[0] = Color.rgb(0, 0, 0);
                mColors[1] = Color.rgb(0, 0, 255);
                break;
        }
        init();
    }
}
