/*
 * Draws a horizontal meter whose filled part is a LineDrawable painted over the view, sized in
 * pixels from a percentage. Construction runs in three steps. It first reads the view's own
 * attributes (size variant, starting percent, width). It then reads the theme's four semantic
 * styles for the track and fill colors. Last, it builds the drawable and animates its fill from
 * zero to the starting percent. setProgress turns a percent into a pixel right edge on that same
 * drawable, and setSemanticVariant swaps its fill color among the colors read at construction.
 */
package com.adobe.spectrum.controls;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

public class SpectrumMeter extends View {
    private int mResId = R.attr.adobe_spectrum_meter_default;
    public SpectrumMeterSemanticVariant spectrumMeterSemanticVariant = SpectrumMeterSemanticVariant.DEFAULT;
    public Context mContext;
    private int mHeight; //height of the progress bar
    private int mWidth; //width of the progress bar
    private int mSmallHeight;
    private int mLargeHeight;
    private int mCornerRadius;
    private int mSmallRadius;
    private int mLargeRadius;
    /**
     * Starting fill in percent, read from cpv_progress as a float and truncated, so 42.9 becomes
     * 42; only the opening animation in initLine reads it.
     */
    private int mRight;
    private int mAnimDuration = 600;
    private LineDrawable mLineDrawable;
    private int trackColor;
    private int progressColorDefault;
    private int progressColorPositive;
    private int progressColorWarning;
    private int progressColorCritical;

    public SpectrumMeter(Context context) {
        this(context, null);
    }

    public SpectrumMeter(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.adobe_spectrum_meter);
    }

    /**
     * The three steps must run in this order. initLine builds the drawable from the mWidth,
     * mHeight and mCornerRadius that init sets, and from the colors that initAttributes sets.
     * Calling it earlier would build a zero-sized meter with transparent colors.
     */
    public SpectrumMeter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        init(attrs, defStyle);
        initAttributes();
        initLine();
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray typedArray = mContext.obtainStyledAttributes(
                attrs, R.styleable.SpectrumMeter, defStyle, 0);

        try {
            // Without meter_size, mHeight and mCornerRadius stay 0. Without meter_width, mWidth
            // stays 0, so onMeasure reports a zero size and every progress value maps to 0 pixels.
            if (typedArray.hasValue(R.styleable.SpectrumMeter_meter_size)) {
                int meterVariant = typedArray.getInt(R.styleable.SpectrumMeter_meter_size, 0);
                setVariant(meterVariant);
            }
            if (typedArray.hasValue(R.styleable.SpectrumMeter_cpv_progress)) {
                mRight = (int) typedArray.getFloat(R.styleable.SpectrumMeter_cpv_progress, 0);
            }
            if (typedArray.hasValue(R.styleable.SpectrumMeter_meter_width)) {
                mWidth = (int) typedArray.getDimension(R.styleable.SpectrumMeter_meter_width, 0);
            }
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            typedArray.recycle();
        }
    }

    private void initAttributes() {
        int[] layoutAttrs;
        int default_style = R.attr.adobe_spectrum_meter_default,
                positive_style = R.attr.adobe_spectrum_meter_positive,
                warning_style = R.attr.adobe_spectrum_meter_warning,
                critical_style = R.attr.adobe_spectrum_meter_critical;

        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();

        // Each semantic style is resolved from the theme in turn. A style missing from the theme
        // is skipped and leaves its progress color at 0, which is transparent. All four blocks
        // write trackColor, so the last style that resolves and defines either attribute decides
        // the track color.
        if (theme.resolveAttribute(default_style, typedValue, true)) {
            layoutAttrs = new int[]{
                    android.R.attr.tint,
                    android.R.attr.progressTint,
                    R.attr.spectrum_bar_loader_small_height,
                    R.attr.spectrum_bar_loader_large_height,
                    R.attr.spectrum_bar_loader_small_corner_radius,
                    R.attr.spectrum_bar_loader_large_corner_radius,
            };

            // Index 0 is tint, used for the track, and index 1 is progressTint, used for the fill,
            // following the order of layoutAttrs.
            TypedArray appearance = getContext().obtainStyledAttributes(typedValue.resourceId, layoutAttrs);
            // getIndexCount counts only the listed attributes the style actually defines. A style
            // with neither attribute leaves both colors unchanged, while a style with just one
            // reads the other as the default 0.
            if (appearance.getIndexCount() > 0) {
                trackColor = appearance.getColor(0, 0);
                progressColorDefault = appearance.getColor(1, 0);
            }
            appearance.recycle();
        }

        if (theme.resolveAttribute(positive_style, typedValue, true)) {

            layoutAttrs = new int[]{
                    android.R.attr.tint,
                    android.R.attr.progressTint,
            };

            TypedArray appearance = getContext().obtainStyledAttributes(typedValue.resourceId, layoutAttrs);
            if (appearance.getIndexCount() > 0) {
                trackColor = appearance.getColor(0, 0);
                progressColorPositive = appearance.getColor(1, 0);
            }
            appearance.recycle();
        }

        if (theme.resolveAttribute(warning_style, typedValue, true)) {

            layoutAttrs = new int[]{
                    android.R.attr.tint,
                    android.R.attr.progressTint,
            };

            TypedArray appearance = getContext().obtainStyledAttributes(typedValue.resourceId, layoutAttrs);
            if (appearance.getIndexCount() > 0) {
                trackColor = appearance.getColor(0, 0);
                progressColorWarning = appearance.getColor(1, 0);
            }
            appearance.recycle();
        }

        if (theme.resolveAttribute(critical_style, typedValue, true)) {

            layoutAttrs = new int[]{
                    android.R.attr.tint,
                    android.R.attr.progressTint,
            };

            TypedArray appearance = getContext().obtainStyledAttributes(typedValue.resourceId, layoutAttrs);
            if (appearance.getIndexCount() > 0) {
                trackColor = appearance.getColor(0, 0);
                progressColorCritical = appearance.getColor(1, 0);
            }
            appearance.recycle();
        }


    }

    private void initLine() {

        mLineDrawable = new LineDrawable(getContext(), mWidth, mHeight, trackColor,
                progressColorDefault, mCornerRadius);

        // ObjectAnimator drives the drawable's "right" property through setRight, from 0 to the
        // starting progress (mRight percent of mWidth) over mAnimDuration ms (600 by default).
        // This runs once, at construction.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(mLineDrawable, "right", 0, (int) (mRight * 0.01 * mWidth));
        progressAnimator.setDuration(mAnimDuration);
        progressAnimator.start();
    }

    /**
     * Pixel sizes come from dimension resources truncated to int; only height and corner radius
     * depend on the variant, never width.
     */
    private void setVariant(int meterVariant) {
        Resources res = mContext.getResources();

        // 1 selects the large size, every other value the small one
        switch (meterVariant) {
            case 1:
                mHeight = (int) res.getDimension(R.dimen.spectrum_bar_large_height);
                mCornerRadius = (int) res.getDimension(R.dimen.spectrum_bar_large_border_radius);
                break;

            default:
                mHeight = (int) res.getDimension(R.dimen.spectrum_bar_small_height);
                mCornerRadius = (int) res.getDimension(R.dimen.spectrum_bar_small_border_radius);
                break;
        }
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        // The drawable is painted after the view's own drawing, so it sits on top of any
        // background.
        mLineDrawable.draw(canvas);
    }

    /**
     * Returns the drawable's right edge, which setProgress and the opening animation set as a
     * pixel offset (percent × 0.01 × mWidth), not the percent passed to setProgress.
     */
    public int getProgress() {
        return mLineDrawable.getRight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The result of super.onMeasure is replaced at once, so the parent's measure specs and
        // layout parameters have no effect on the final size.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * i is a percent of mWidth: i = 50 with mWidth = 300 gives a right edge of 150 pixels. Values
     * outside 0..100 are not clamped here. invalidate schedules a redraw so the new edge appears.
     */
    public void setProgress(int i) {
        mLineDrawable.setRight((int) (i * 0.01 * mWidth));
        invalidate();
    }

    private void setSemanticVariantColor() {
    }


    /**
     * Only the fill color changes; the track color stays as read at construction. Any value other
     * than POSITIVE, WARNING or CRITICAL falls back to the default color, and a null argument
     * makes the switch throw NullPointerException.
     */
    public void setSemanticVariant(SpectrumMeterSemanticVariant spectrumMeterSemanticVariant) {
        if(mLineDrawable == null)
            throw new IllegalStateException("Meter is not created yet");

        switch(spectrumMeterSemanticVariant){
            case POSITIVE:
                mLineDrawable.setColor(progressColorPositive);
                break;
            case WARNING:
                mLineDrawable.setColor(progressColorWarning);
                break;
            case CRITICAL:
                mLineDrawable.setColor(progressColorCritical);
                break;
            default:
                mLineDrawable.setColor(progressColorDefault);
                break;
        }

        setSemanticVariantColor();
    }
}
