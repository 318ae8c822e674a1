/*
 * Draws a circular loader that is either a determinate arc filled to progress/max or an
 * indeterminate spinning arc. It renders through a CircleDrawable whose angles are driven by
 * property animators. The constructors read XML attributes for size variant, colors, progress,
 * max, mode and animation duration. initRadial then rebuilds the drawable and its animator, and it
 * runs again on each size change and each setIndeterminate call. onDraw pushes thickness and the
 * current colors into the drawable every frame, the progress and max setters write the sweep
 * directly, and registered listeners hear about progress updates and mode switches.
 */
package com.adobe.spectrum.controls;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class SpectrumCircleLoader extends View {

    /**
     * Rebuilt by initRadial, so it stays null until a variant attribute, a size change or a mode
     * switch creates it.
     */
    private CircleDrawable mCircleDrawable;
    /**
     * The running animator for the current drawable; it is cancelled before each rebuild and by
     * the determinate progress and max setters.
     */
    private Animator mAnimator;
    /**
     * The enabled-state colors are kept here so setDisabled(false) can restore them after disabled
     * colors overwrite trackColor and progressColor.
     */
    private int mProgressColor;
    private int mTrackColor;
    /**
     * These are the colors actually pushed into the drawable on each draw, holding either the
     * enabled colors or the theme's disabled colors.
     */
    public int trackColor;
    public int progressColor;
    private float mCurrentProgress;
    private float mMaxProgress;
    private boolean mIsIndeterminate;
    private boolean mIsDisabled;
    /**
     * Length in milliseconds of one fill animation or one indeterminate cycle.
     */
    private int mAnimDuration;
    /**
     * Half the variant's height dimension, truncated to whole pixels; together with mThickness it
     * fixes the measured size.
     */
    private int mRadialRadius;
    private int mThickness;
    private List<SpectrumCircleLoaderListener> listeners;

    private SpectrumActivityIndicatorSize mVariant = SpectrumActivityIndicatorSize.S;

    public SpectrumCircleLoader (Context context) {
        this(context, null);
    }

    public SpectrumCircleLoader (Context context, AttributeSet attrs) {
        super(context, attrs);
        final int defStyle = R.attr.adobe_spectrum_circle_loader;
        init(attrs, defStyle);
    }

    public SpectrumCircleLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    // ---------------------------------------------------------------------------------------------
    // Initialization
    // ---------------------------------------------------------------------------------------------

    private void init (AttributeSet attrs, int defStyle) {

        listeners = new ArrayList<>();

        initAttributes(attrs, defStyle);
    }

    /**
     * Progress, max, mode and duration fall back to resource defaults when their attributes are
     * absent, while the colors and variant keep their previous values. The TypedArray is recycled
     * at the end because instances are pooled.
     */
    private void initAttributes (AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SpectrumCircleLoader, defStyle, 0);
        System.out.println("typed array" + typedArray);
        final Resources res = getResources();

        // Applying the variant here already builds a drawable and starts an animation through
        // initRadial.
        if (typedArray.hasValue(R.styleable.SpectrumCircleLoader_radial_size)) {
            setVariant(typedArray.getInt(R.styleable.SpectrumCircleLoader_radial_size, 0));
        }

        if (typedArray.hasValue(R.styleable.SpectrumCircleLoader_android_tint)) {
            trackColor = typedArray.getColor(R.styleable.SpectrumCircleLoader_android_tint, 0);
            mTrackColor = trackColor;
        }

        if ( typedArray.hasValue(R.styleable.SpectrumCircleLoader_android_progressTint)) {
            progressColor = typedArray.getColor(R.styleable.SpectrumCircleLoader_android_progressTint, 0);
            mProgressColor = progressColor;
        }

        mCurrentProgress = typedArray.getFloat(R.styleable.SpectrumCircleLoader_cpv_progress, res.getInteger(R.integer.cpv_default_progress));
        mMaxProgress = typedArray.getFloat(R.styleable.SpectrumCircleLoader_cpv_maxProgress, res.getInteger(R.integer.cpv_default_max_progress));
        mIsIndeterminate = typedArray.getBoolean(R.styleable.SpectrumCircleLoader_cpv_indeterminate, res.getBoolean(R.bool.cpv_default_is_indeterminate));
        mAnimDuration = typedArray.getInteger(R.styleable.SpectrumCircleLoader_cpv_animDuration, res.getInteger(R.integer.adobe_spectrum_circleloader_large_animation_animation_spin_duration));

        typedArray.recycle();
    }

    /**
     * Replaces the drawable rather than reusing it, so any angle set through setProgress is
     * discarded and a determinate fill animates again from zero.
     */
    private void initRadial () {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mIsIndeterminate) {
            // Indeterminate arcs begin at angle 0 with a 60-degree sweep until the animators take
            // over.
            mCircleDrawable = new CircleDrawable(getContext(),
                    mRadialRadius,
                    0f,
                    60f);

            // Complex animation merging infinite sweep animation with infinite startAngle animation
            AnimatorSet animatorSet = new AnimatorSet();

            // ObjectAnimator drives setSweepAngle by property name; the arc grows from 90 to 270
            // degrees and shrinks back to 90 in every cycle, so repeats join without a jump.
            ObjectAnimator sweepAnimation = ObjectAnimator.ofFloat(mCircleDrawable, "sweepAngle", 90f, 270f, 90f);
            sweepAnimation.setDuration(mAnimDuration);
            sweepAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            sweepAnimation.setRepeatCount(ObjectAnimator.INFINITE);

            // The start angle advances a full 360 degrees per cycle (270 to 630), and 630 points
            // the same way as 270, so each repeat continues smoothly while the sweep animation
            // stretches and shrinks the arc.
            ObjectAnimator startAnimation = ObjectAnimator.ofFloat(mCircleDrawable, "startAngle", 270f, 360f, 630f);
            startAnimation.setDuration(mAnimDuration);
            startAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            startAnimation.setRepeatCount(ObjectAnimator.INFINITE);

            animatorSet.playTogether(sweepAnimation, startAnimation);
            mAnimator = animatorSet;
            animatorSet.start();

        }
        else {
            mCircleDrawable = new CircleDrawable(getContext(),
                    mRadialRadius,
                    270f,
                    0f);

            // Simple animation of fill set from 0% to progress
            final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mCircleDrawable, "sweepAngle", 0f, 360f * (getProgress() / getMaxProgress()));
            // Example: progress 25 of max 100 animates the sweep from 0 to 90 degrees, starting at
            // 270, over one duration.
            objectAnimator.setDuration(mAnimDuration);
            mAnimator = objectAnimator;
            objectAnimator.start();
        }

    }

    /**
     * Changes the radial size and thickness based on the variant type
     */
    private void setVariant (int variant) {
        // The integer is an ordinal into SpectrumActivityIndicatorSize, so a value outside its
        // range throws ArrayIndexOutOfBoundsException.
        mVariant = SpectrumActivityIndicatorSize.values()[variant];

        switch (mVariant) {
            // Default shares the S branch, so any unmatched constant falls through to the small
            // sizes.
            default:
            case S:
                mRadialRadius = (int) (getResources().getDimension(R.dimen.adobe_spectrum_circleloader_small_dimensions_height)/2);
                mThickness = (int) getResources().getDimension(R.dimen.adobe_spectrum_circleloader_small_dimensions_border_size);

                break;

            case M:
                mRadialRadius = (int) (getResources().getDimension(R.dimen.adobe_spectrum_circleloader_medium_dimensions_height)/2);
                mThickness = (int) getResources().getDimension(R.dimen.adobe_spectrum_circleloader_medium_dimensions_border_size);
                break;

            case L:
                mRadialRadius = (int) (getResources().getDimension(R.dimen.adobe_spectrum_circleloader_large_dimensions_height)/2);
                mThickness = (int) getResources().getDimension(R.dimen.adobe_spectrum_circleloader_large_dimensions_border_size);
                break;
        }
        initRadial();
    }

    // ---------------------------------------------------------------------------------------------
    // Getters/Setters
    // ---------------------------------------------------------------------------------------------

    public void addListener (SpectrumCircleLoaderListener listener) {
        // Null listeners are skipped so the notification loops can call every entry; the same
        // listener added twice is notified twice.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Returns the fill color currently applied, which is the disabled fill color while disabled.
     */
    public int getColor () {
        return this.progressColor;
    }

    public float getMaxProgress () {
        return mMaxProgress;
    }

    public float getProgress () {
        return mCurrentProgress;
    }

    public boolean isDisabled () {
        return mIsDisabled;
    }

    public boolean isIndeterminate () {
        return mIsIndeterminate;
    }

    /**
     * Disabled colors come from the style referenced by the theme's disabled circle loader
     * attribute, read at index 0 for the track and 1 for the fill in the order of the attrs array.
     * If the theme lacks it, the flag still flips but the colors stay as they were. Re-enabling
     * restores the saved enabled colors.
     */
    public void setDisabled (boolean disabled) {
        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();

        if (disabled) {
            mIsDisabled = true;
            if (theme.resolveAttribute(R.attr.adobe_spectrum_circle_loader_disabled, typedValue, true)) {
                final int[] attrs = { R.attr.adobe_spectrum_loader_track_disabled, R.attr.adobe_spectrum_loader_track_fill_disabled};
                TypedArray a = getContext().obtainStyledAttributes(typedValue.resourceId, attrs);

                trackColor = a.getColor(0, 0);
                progressColor = a.getColor(1, 0);

                a.recycle();
            }
        } else {
            mIsDisabled = false;

            trackColor = mTrackColor;
            progressColor = mProgressColor;
        }

        this.invalidate();
    }

    /**
     * Rebuilds the drawable and animator even when the mode is unchanged, which restarts the
     * animation. hasChanged holds the previous mode, so listeners are notified only when the mode
     * actually differs.
     */
    public void setIndeterminate (boolean indeterminate) {
        boolean hasChanged = mIsIndeterminate;
        mIsIndeterminate = indeterminate;
        this.initRadial();

        if (hasChanged != indeterminate) {
            for (SpectrumCircleLoaderListener listener : listeners) {
                listener.onModeChanged(indeterminate);
            }
        }
    }

    /**
     * In determinate mode the sweep jumps straight to the new ratio after any running fill
     * animation is stopped. In indeterminate mode only the stored max changes, and it takes effect
     * on the next rebuild.
     */
    public void setMaxProgress(float maxProgress) {
        mMaxProgress = maxProgress;
        if (mCircleDrawable != null && !mIsIndeterminate) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            mCircleDrawable.setSweepAngle(360f * (mCurrentProgress / mMaxProgress));
        }
        this.invalidate();
    }

    /**
     * Listeners hear the new value before the drawable changes. The sweep is the progress ratio of
     * a full turn, for example 50 of max 200 gives 90 degrees. In indeterminate mode the animators
     * are not cancelled and keep updating the same angles.
     */
    public void setProgress (float progress) {
        mCurrentProgress = progress;

        // Update listeners
        for (SpectrumCircleLoaderListener listener : listeners) {
            listener.onProgressUpdate(mCurrentProgress);
        }

        if (mCircleDrawable != null) {
            if (mAnimator != null && !mIsIndeterminate) {
                mAnimator.cancel();
            }
            mCircleDrawable.setStartAngle(270f);
            mCircleDrawable.setSweepAngle(360f * (mCurrentProgress / getMaxProgress()));
        }
    }

    /**
     * Updates both the saved and the applied fill color, so a later setDisabled(false) keeps this
     * color, and while disabled the next draw shows it instead of the disabled one.
     */
    public void setProgressColor (int color) {
        mProgressColor = color;
        progressColor = mProgressColor;

        if (mCircleDrawable != null) {
            mCircleDrawable.setProgressColor(color);
            this.invalidate();
        }
    }

    // ---------------------------------------------------------------------------------------------
    //  Android Lifecycle Method Overrides
    // ---------------------------------------------------------------------------------------------

    /**
     * Android onDraw override
     */
    @Override
    public void onDraw (Canvas canvas) {
        super.onDraw(canvas);

        // Thickness and colors are pushed every frame, so changes from setDisabled and the variant
        // reach the drawable without a rebuild.
        mCircleDrawable.setThickness(mThickness);
        mCircleDrawable.setTrackColor(trackColor);
        mCircleDrawable.setProgressColor(progressColor);

        mCircleDrawable.draw(canvas);
        // Requesting another draw from inside onDraw keeps the view redrawing continuously, so the
        // animated angles appear on screen.
        this.invalidate();
    }

    /**
     * Android onMeasure override
     */
    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The requested specs are ignored, and the view is always a square of diameter plus two
        // thicknesses; for example, radius 16 and thickness 2 give 36 by 36 pixels.
        setMeasuredDimension(mRadialRadius * 2 + mThickness * 2, mRadialRadius * 2 + mThickness * 2);
    }

    /**
     * Called when the size of this view has changed; rebuilds the radial drawable and its animation.
     * @param w - Current width of this view
     * @param h - Current height of this view
     * @param oldw - Old width of this view
     * @param oldh - Old height of this view
     */
    @Override
    public void onSizeChanged (int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size rebuilds the drawable and restarts its animation using the attribute values
        // read in the constructor.
        this.initRadial();
    }

}
