/*
 * A fixed-size view that draws a loader bar through a BarLoaderDrawable, either filling it to a
 * percentage or sweeping a segment across it in a loop. The constructor reads the size variant,
 * progress, colors and width in init, then builds the drawable and its animation in initLine.
 * initLine runs again on every size change and every indeterminate toggle, replacing the drawable
 * and cancelling any earlier looping set. Colors live in view fields and are pushed into the
 * drawable on every onDraw, which also calls invalidate so drawing repeats each frame.
 */
package com.adobe.spectrum.spectrumbarloader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.adobe.spectrum.R;

/**
 * Spectrum Bar Loader shows determinate or indeterminate progress.
 * Size 1 selects the large variant; any other size selects the small one.
 */
public class SpectrumBarLoader extends View {
    public Context mContext;
    private BarLoaderDrawable mLineDrawable;
    private boolean mIndeterminate;
    /**
     * Width defaults to 200 px unless spectrum_bar_loader_width is set; height and corner radius
     * stay 0 unless the size attribute is present, since setVariant runs only then.
     */
    private int mWidth = 200;
    private int mHeight;
    private int mCornerRadius;
    private int mProgress;
    /**
     * The Copy fields keep the colors read from attributes, because setDisabled(true) overwrites
     * trackColor and progressColor and setDisabled(false) restores from these.
     */
    private int trackColor,trackColorCopy;
    private int progressColor,progressColorCopy;
    private boolean mIsDisabled;
    /**
     * Only the indeterminate branch of initLine stores its set here; the determinate animator is
     * not kept.
     */
    private AnimatorSet mAnimatorSet;

    public SpectrumBarLoader(Context context) {
        this(context, null);
    }

    public SpectrumBarLoader(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.defaultStyleBarLoader);
    }

    public SpectrumBarLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // init must run before initLine, because initLine reads the width, height, corner radius,
        // colors and progress that init sets.
        init(attrs, defStyleAttr);
        initLine();
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray attributes = mContext.obtainStyledAttributes(attrs, R.styleable.SpectrumBarLoaderStyle, defStyle, 0);
        try {
            if (attributes.hasValue(R.styleable.SpectrumBarLoaderStyle_spectrum_bar_size)) {
                setVariant(attributes.getInt(R.styleable.SpectrumBarLoaderStyle_spectrum_bar_size, 0));
            }
            if (attributes.hasValue(R.styleable.SpectrumBarLoaderStyle_spectrum_loader_progress_value)) {
                // The float attribute is truncated, so 42.7 becomes 42; mLineDrawable is still
                // null at this point, so setProgress only stores the value and initLine uses it
                // later.
                setProgress((int)attributes.getFloat(R.styleable.SpectrumBarLoaderStyle_spectrum_loader_progress_value, 0));
            }
            if (attributes.hasValue(R.styleable.SpectrumBarLoaderStyle_android_tint)) {
                trackColor=attributes.getColor(R.styleable.SpectrumBarLoaderStyle_android_tint ,0);
                trackColorCopy=attributes.getColor(R.styleable.SpectrumBarLoaderStyle_android_tint ,0);
            }
            if (attributes.hasValue(R.styleable.SpectrumBarLoaderStyle_android_progressTint)) {
                progressColor=attributes.getColor(R.styleable.SpectrumBarLoaderStyle_android_progressTint ,0);
                progressColorCopy=attributes.getColor(R.styleable.SpectrumBarLoaderStyle_android_progressTint ,0);
            }
            if (attributes.hasValue(R.styleable.SpectrumBarLoaderStyle_spectrum_bar_loader_width)) {
                // getDimension converts the attribute's units to pixels, and the cast drops the
                // fraction.
                mWidth=(int)attributes.getDimension(R.styleable.SpectrumBarLoaderStyle_spectrum_bar_loader_width,0);
            }
        } finally {
            attributes.recycle();
        }
    }

    //initLine() - is used to animate the progress bar.
    private void initLine() {
        // The same duration resource is used by both the indeterminate and the determinate
        // animation.
        int INDETERMINATE_DURATION = mContext.getResources().getInteger(R.integer.adobe_spectrum_barloader_small_indeterminate_dimensions_duration);
        // Listeners are removed before cancel because cancelling an AnimatorSet calls
        // onAnimationEnd, which would otherwise restart the old loop.
        if (mAnimatorSet != null) {
            mAnimatorSet.removeAllListeners();
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        if(mIndeterminate) {
            mLineDrawable = new BarLoaderDrawable(getContext(), mWidth, mHeight, trackColor, progressColor, mCornerRadius);
            final int INDETERMINATE_HALF_DURATION = INDETERMINATE_DURATION / 2;
            final AnimatorSet animatorSet = new AnimatorSet();
            mAnimatorSet = animatorSet;
            // right runs 0 to width in half the time that left does, so the segment grows from the
            // start and then shrinks as left catches up; with a 2000 ms duration, right reaches
            // the end at 1000 ms and left at 2000 ms.
            final ObjectAnimator stopLine = ObjectAnimator.ofInt(mLineDrawable, "left", 0, mWidth);
            stopLine.setDuration(INDETERMINATE_DURATION);
            stopLine.setInterpolator(new AccelerateInterpolator());

            final ObjectAnimator runningLine = ObjectAnimator.ofInt(mLineDrawable, "right", 0, mWidth);
            runningLine.setDuration(INDETERMINATE_HALF_DURATION);
            runningLine.setInterpolator(new AccelerateInterpolator());


            // Restarting from onAnimationEnd makes the sweep repeat until initLine cancels it.
            Animator.AnimatorListener mainListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // At the end, start the animation again
                    animatorSet.start();
                }
            };
            animatorSet.addListener(mainListener);
            // after(long) here is a start delay, so each cycle begins with a pause of half the
            // duration, 1000 ms in the 2000 ms example, before both animators run together.
            animatorSet.play(stopLine).with(runningLine).after(INDETERMINATE_HALF_DURATION);
            animatorSet.start();

        } else {
            mLineDrawable = new BarLoaderDrawable(getContext(), mWidth, mHeight, trackColor, progressColor, mCornerRadius);
            // Progress is a percentage of the width: progress 40 with width 200 animates right
            // from 0 to 80 while left stays 0.
            final ObjectAnimator runningLine = ObjectAnimator.ofInt(mLineDrawable, "right", 0, (int)(getProgress() * 0.01 * mWidth));
            runningLine.setDuration(INDETERMINATE_DURATION);
            runningLine.start();

        }
    }

    /**
     * Any size other than 1, including 0 or out-of-range values, selects the small height and
     * corner radius.
     */
    private void setVariant(int size) {
        Resources resources = mContext.getResources();

        switch (size) {
            case 1:
                mHeight = (int) resources.getDimension(R.dimen.spectrum_barloader_large_dimensions_height);
                mCornerRadius = (int) resources.getDimension(R.dimen.spectrum_barloader_large_dimensions_border_radius);
                break;
            default:
                mHeight = (int) resources.getDimension(R.dimen.spectrum_barloader_small_dimensions_height);
                mCornerRadius = (int) resources.getDimension(R.dimen.spectrum_barloader_small_dimensions_border_radius);
                break;
        }
    }


    public int getProgress() {
        return mProgress;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public boolean isDisabled() {
        return  mIsDisabled;
    }

    public boolean isIndeterminate() {
        return mIndeterminate;
    }

    /**
     * Colors are copied into the drawable on every draw so changes from setDisabled appear; the
     * trailing invalidate schedules another draw, which keeps the animated left and right values
     * on screen.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mLineDrawable.setTrackColor(trackColor);
        mLineDrawable.setProgressColor(progressColor);
        mLineDrawable.draw(canvas);
        invalidate();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored: the view always measures as mWidth by mHeight.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew,yNew, xOld, yOld);
        // The drawable and animation are rebuilt after layout gives the view its size, so the
        // determinate fill animates again from 0 to the current progress.
        initLine();
    }

    /** Disable/Enable the progress bar.
     * @param isDisabled state of the ProgressBar
     */
    public void setDisabled(boolean isDisabled) {
        mIsDisabled = isDisabled;
        if (isDisabled) {
            // Disabled colors come from the Spectrum_Loader_Disabled style: index 0 is the track
            // color and index 1 the fill color.
            int[] attrs = new int[]{R.attr.spectrum_loader_track_disabled, R.attr.spectrum_loader_track_fill_disabled};
            TypedArray ta = getContext().obtainStyledAttributes(R.style.Spectrum_Loader_Disabled, attrs);
            // If the style supplies neither attribute, the colors stay as they were.
            if (ta.getIndexCount() > 0) {
                this.trackColor=ta.getColor(0 ,0);
                this.trackColor=ta.getColor(0 ,0);
                this.progressColor=ta.getColor(1 ,0);
                this.progressColor=ta.getColor(1 ,0);
                ta.recycle();
            }
        } else {
            trackColor=trackColorCopy;
            progressColor=progressColorCopy;
        }
        invalidate();
    }

    /**
     * Set the progress bar to be indeterminate or not.
     * @param isIndeterminate state of the ProgressBar true = Indeterminate, false = Determinate
     */
    public void setIndeterminate(boolean isIndeterminate) {
        mIndeterminate = isIndeterminate;
        // Rebuilds the drawable and animation, so switching to determinate animates the fill from
        // 0 to the stored progress.
        initLine();
    }

    public void setProgress(int progress) {
        mProgress=progress;
        // The drawable does not exist yet while attributes are read
        if (mLineDrawable != null) {
            // Unlike initLine this jumps with no animation: progress 25 with width 200 puts the
            // right edge at 50. Values over 100 reach past the width but are cut off by the track
            // clip in draw.
            mLineDrawable.setRight((int)(progress * 0.01 * mWidth));
        }
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor=color;
        // onDraw copies progressColor into the drawable anyway; this direct call needs
        // mLineDrawable, which the constructor creates.
        mLineDrawable.setColor(color);
    }
}
