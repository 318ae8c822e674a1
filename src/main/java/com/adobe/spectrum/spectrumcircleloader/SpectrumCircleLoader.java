package com.adobe.spectrum.spectrumcircleloader;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.adobe.spectrum.R;

import java.util.ArrayList;
import java.util.List;

/**
 * View that draws a CircleDrawable whose size comes from a variant. Listeners hear about mode
 * changes and progress updates.
 */
public class SpectrumCircleLoader extends View {

    private CircleDrawable mCircleDrawable;
    private AnimatorSet mAnimatorSet;
    private List<SpectrumCircleLoaderListener> listeners;

    // Whether the CPV is disabled or not
    private boolean mIsDisabled;

    // Whether or not this loader is indeterminate
    private boolean mIsIndeterminate;

    // The progress color of the loader
    private int mProgressColor;

    // The track color of the loader
    private int mTrackColor;

    // The current progress
    private float mCurrentProgress;

    // Max size for determinate spinner. The progress corresponds to mCurrentProgress and must not exceed the mMaxProgress.
    private float mMaxProgress;

    // Radial radius for the loader
    private int mRadialRadius;

    // Thickness for the loader
    private int mThickness;

    // Animation duration for the loader
    private int mAnimDuration;

    public int progressColor;
    public int trackColor;

    public SpectrumCircleLoader(Context context) {
        this(context, null);
    }

    public SpectrumCircleLoader(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.defaultStyleCircleLoader);
    }

    public SpectrumCircleLoader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        listeners = new ArrayList<>();
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Applies the small variant so the radius, thickness and drawable always exist. It runs
        // before the mode and duration are read, so this drawable uses the field defaults.
        setVariant(SpectrumCircleLoaderSize.S.ordinal());
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SpectrumCircleLoaderStyle, defStyle, 0);
        System.out.println("typed array" + a);

        Resources resources = getResources();

        // ProgressView density
        int size = R.styleable.SpectrumCircleLoaderStyle_spectrum_radial_size;
        if (a.hasValue(size)) {
            // The attribute is an ordinal into SpectrumCircleLoaderSize. It rebuilds the drawable,
            // still before the mode is read.
            setVariant(a.getInt(size, 0));
        }

        // Tint color
        int trackColorId = R.styleable.SpectrumCircleLoaderStyle_android_tint;
        if (a.hasValue(trackColorId)) {
            this.trackColor = a.getColor(trackColorId, 0);
            // mTrackColor keeps the enabled color for setDisabled(false); trackColor is the one
            // onDraw uses.
            mTrackColor = trackColor = a.getColor(trackColorId, 0);
        }

        // Progress tint color
        int progressColorId = R.styleable.SpectrumCircleLoaderStyle_android_progressTint;
        if (a.hasValue(progressColorId)) {
            this.progressColor = a.getColor(progressColorId, 0);
            mProgressColor = progressColor =  a.getColor(progressColorId, 0);
        }

        // Progress
        size = R.styleable.SpectrumCircleLoaderStyle_spectrum_cpv_progress;
        mCurrentProgress = a.getFloat(size, resources.getInteger(R.integer.cpv_default_progress));

        // Max Progress
        size = R.styleable.SpectrumCircleLoaderStyle_spectrum_cpv_maxProgress;
        mMaxProgress = a.getFloat(size, resources.getInteger(R.integer.cpv_default_max_progress));

        // Indeterminate
        size = R.styleable.SpectrumCircleLoaderStyle_spectrum_cpv_indeterminate;
        mIsIndeterminate = a.getBoolean(size, resources.getBoolean(R.bool.cpv_default_is_indeterminate));

        // Animation Duration
        size = R.styleable.SpectrumCircleLoaderStyle_spectrum_cpv_animDuration;
        mAnimDuration = a.getInteger(size, resources.getInteger(R.integer.spectrum_circleloader_large_animation_animation_spin_duration));

        initRadial();

        a.recycle();
    }

    /**
     * Provide the initial radial spinner
     */
    private void initRadial() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        if (mIsIndeterminate) {
            mCircleDrawable = new CircleDrawable(mRadialRadius, 0, 60);

            // The sweep grows from 90 to 270 and back while the start moves 270 to 630. 630 is 270
            // plus a full turn, so each repeat begins where the last ended. The property names
            // must match CircleDrawable's setters.
            ObjectAnimator sweepAnimator = ObjectAnimator.ofFloat(mCircleDrawable, "sweepAngle", 90, 270, 90);
            sweepAnimator.setDuration(mAnimDuration);
            sweepAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);

            ObjectAnimator startAnimator = ObjectAnimator.ofFloat(mCircleDrawable, "startAngle", 270, 360, 630);
            startAnimator.setDuration(mAnimDuration);
            startAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            startAnimator.setRepeatCount(ValueAnimator.INFINITE);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(sweepAnimator, startAnimator);
            set.start();
            mAnimatorSet = set;
        } else {
            mCircleDrawable = new CircleDrawable(mRadialRadius, 270, 0);
            // Animates from 0 up to progress/max of a full turn, starting at 270 (top). Example:
            // 25 of 100 gives 90 degrees. A max of 0 gives a non-finite angle.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mCircleDrawable, "sweepAngle", 0, (getProgress() / getMaxProgress()) * 360);
            animator.setDuration(mAnimDuration);
            animator.start();
        }
    }

    /**
     * Provide custom density radius
     *
     * @param variant Integer for the radius size
     */
    private void setVariant(int variant) {

        // A variant below 0 or past the last size throws. Anything other than L or M gets the
        // small dimensions.
        SpectrumCircleLoaderSize density = SpectrumCircleLoaderSize.values()[variant];
        switch (density) {
            case L:
                // The radius is half the height dimension, truncated to whole pixels.
                this.mRadialRadius = (int) (getResources().getDimension(R.dimen.spectrum_circleloader_large_dimensions_height) / 2f);
                mThickness = (int) getResources().getDimension(R.dimen.spectrum_circleloader_large_dimensions_border_size);
                break;
            case M:
                this.mRadialRadius = (int) (getResources().getDimension(R.dimen.spectrum_circleloader_medium_dimensions_height) / 2f);
                mThickness = (int) getResources().getDimension(R.dimen.spectrum_circleloader_medium_dimensions_border_size);
                break;
            default:
                this.mRadialRadius = (int) (getResources().getDimension(R.dimen.spectrum_circleloader_small_dimensions_height) / 2f);
                mThickness = (int) getResources().getDimension(R.dimen.spectrum_circleloader_small_dimensions_border_size);

        }

        // Every size change replaces the drawable and starts new animators.
        initRadial();
    }

    public void addListener(SpectrumCircleLoaderListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public int getColor() {
        return progressColor;
    }

    /**
     * Return the max progress
     *
     * @return float value for the max progress value
     */
    public float getMaxProgress() {
        return mMaxProgress;
    }

    /**
     * Return the current progress
     *
     * @return float value for the current progress amount
     */
    public float getProgress() {
        return mCurrentProgress;
    }

    /**
     * Return the value for whether the circle is indeterminate
     *
     * @return boolean true if the circle is indeterminate
     */
    public boolean isIndeterminate() {
        return mIsIndeterminate;
    }

    public boolean isDisabled() {
        return mIsDisabled;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Thickness and colors are pushed every frame, so setDisabled only has to swap the two
        // color fields.
        mCircleDrawable.setThickness(mThickness);
        mCircleDrawable.setTrackColor(trackColor);
        mCircleDrawable.setProgressColor(progressColor);
        mCircleDrawable.draw(canvas);

        // The animators change only the drawable's angles and never invalidate this view.
        // Requesting the next frame here keeps the motion on screen.
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored: size is the diameter plus one thickness per side, the box
        // CircleDrawable draws in. Radius 10 and thickness 2 give 24 px.
        setMeasuredDimension(mRadialRadius * 2 + mThickness * 2, mRadialRadius * 2 + mThickness * 2);
    }

    public void setDisabled(boolean disabled) {
        if (disabled) {
            mIsDisabled = true;

            // Disabled colors come from a fixed style: index 0 is the track, index 1 the progress.
            // mTrackColor and mProgressColor stay untouched for re-enabling.
            int[] attrs = {R.attr.adobe_spectrum_circleloader_track_disabled, R.attr.adobe_spectrum_circleloader_track_fill_disabled};
            TypedArray a = getContext().obtainStyledAttributes(R.style.Spectrum_Widget_CircleLoader_Disabled, attrs);

            if (a.getIndexCount() > 0) {
                trackColor = a.getColor(0, 0);
                trackColor = a.getColor(0, 0);
                progressColor = a.getColor(1, 0);
                progressColor = a.getColor(1, 0);
            }
            a.recycle();
        } else {
            mIsDisabled = false;
            trackColor = mTrackColor;
            progressColor = mProgressColor;
        }

        invalidate();
    }

    /**
     * Set the mode for the CPV.
     * <p>
     * indeterminate - false (default)
     * determinate mode is useful when knowing how long a process will take is important.
     * <p>
     * indeterminate - true
     * indeterminate mode is useful when the delay of an operation cannot be known.
     *
     * @param indeterminate boolean for indeterminate or determinate loader
     */
    public void setIndeterminate(boolean indeterminate) {
        // The drawable and animation are rebuilt even when the mode is unchanged. Listeners are
        // told only on a real change.
        boolean current = mIsIndeterminate;

        mIsIndeterminate = indeterminate;
        initRadial();

        if (current != indeterminate) {
            for (SpectrumCircleLoaderListener listener : listeners) {
                listener.onModeChanged(indeterminate);
            }
        }
    }

    /**
     * Set the max progress
     *
     * @param progress float for the max progress
     */
    public void setMaxProgress(float progress) {
        // The sweep is not recomputed here; the new max shows after the next setProgress or
        // initRadial.
        mMaxProgress = progress;
        invalidate();
    }

    /**
     * Set the current progress for the CPV. If the CPV is not indeterminate then something must be passed.
     *
     * @param value float for the progress amount
     */
    public void setProgress(float value) {
        mCurrentProgress = value;
        // Listeners run on every call, even for an unchanged value, and before the angle changes.
        for (SpectrumCircleLoaderListener listener : listeners) {
            listener.onProgressUpdate(mCurrentProgress);
        }
        if (mCircleDrawable != null) {
            // Jumps straight to the new sweep without animating, measured from the top of the
            // circle.
            mCircleDrawable.setStartAngle(270);
            mCircleDrawable.setSweepAngle((mCurrentProgress / getMaxProgress()) * 360.0f);
        }
    }

    /**
     * Set the progress color
     *
     * @param value int for the progress color
     */
    public void setProgressColor(int value) {
        // Also stored as the enabled color, so it survives a disable/enable cycle. Set while
        // disabled, it shows at once.
        mProgressColor = value;
        this.progressColor = mProgressColor;

        if (mCircleDrawable != null) {
            mCircleDrawable.setProgressColor(value);
            invalidate();
        }
    }
}
