package com.adobe.spectrum.controls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.ColorRes;

/**
 * Represents a Bar Loader.
 */
public class SpectrumBarLoader extends View {

  private int mHeight;
  /**
   * The default width in pixels when no bar_loader_width attribute is given.
   */
  private int mWidth = 200;
  private int mCornerRadius;

  /**
   * These keep the colors from inflation (setProgressColor changes only the current color).
   * trackColor and progressColor hold the colors actually drawn, which setDisabled swaps.
   */
  private int mTrackColor;
  private int mProgressColor;
  private int trackColor;
  private int progressColor;
  private int mProgress;

  private boolean mIndeterminate;
  private LineDrawable mLineDrawable;
  private AnimatorSet mAnimatorSet;
  private boolean mIsDisabled;
  private final Context mContext;

  /**
   * Constructor
   *
   * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
   */
  public SpectrumBarLoader(Context context) {
    this(context, null);
  }

  /**
   * Constructor
   *
   * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
   * @param attrs   The attributes of the XML tag that is inflating the view.
   */
  public SpectrumBarLoader(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.adobe_spectrum_bar_loader_standard);
  }

  /**
   * Constructor
   *
   * @param context  The Context the view is running in, through which it can access the current theme, resources, etc.
   * @param attrs    The attributes of the XML tag that is inflating the view.
   * @param defStyle An attribute in the current theme that contains a reference to a style resource that supplies default values for the view. Can be 0 to not look for defaults.
   */
  public SpectrumBarLoader(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mContext = context;
    // init must run before initLine, because initLine reads the width, height, corner radius and
    // colors that init sets.
    init(attrs, defStyle);
    initLine();
  }

  private void init(AttributeSet attrs, int defStyle){
    final TypedArray a = mContext.obtainStyledAttributes(
            attrs, R.styleable.SpectrumBarLoader, defStyle, 0);

    // A bar_size of 1 selects large. Any other value falls back to small.
    if (a.hasValue(R.styleable.SpectrumBarLoader_bar_size)) {
      setVariant(a.getInt(R.styleable.SpectrumBarLoader_bar_size, 0));
    } else {
      mHeight = (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_barloader_small_dimensions_height);
      mCornerRadius = (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_barloader_small_dimensions_border_radius);
    }

    if (a.hasValue(R.styleable.SpectrumBarLoader_android_tint)) {
      mTrackColor = a.getColor(R.styleable.SpectrumBarLoader_android_tint, 0);
      trackColor = mTrackColor;
    }

    if (a.hasValue(R.styleable.SpectrumBarLoader_android_progressTint)) {
      mProgressColor = a.getColor(R.styleable.SpectrumBarLoader_android_progressTint, 0);
      progressColor = mProgressColor;
    }

    if (a.hasValue(R.styleable.SpectrumBarLoader_bar_loader_width)) {
      mWidth = (int) a.getDimension(R.styleable.SpectrumBarLoader_bar_loader_width, 0);
    }

    a.recycle();
  }


 private void initLine() {

    // The same duration resource is used for both the indeterminate and determinate modes.
    int duration = mContext.getResources().getInteger(R.integer.adobe_spectrum_barloader_small_indeterminate_dimensions_duration);

    cancelLineAnimation();

   if (mIndeterminate) {

     this.mLineDrawable = new LineDrawable(getContext(), mWidth, mHeight, trackColor, progressColor, mCornerRadius);

     final AnimatorSet animatorSet = new AnimatorSet();
     ValueAnimator showAnimation = ObjectAnimator.ofInt(mLineDrawable, "left", 0, mWidth);
     showAnimation.setDuration(duration);
     showAnimation.setInterpolator(new AccelerateInterpolator());

     ValueAnimator hideAnimation = ObjectAnimator.ofInt(mLineDrawable, "right", 0, mWidth);
     hideAnimation.setDuration(duration / 2);
     hideAnimation.setInterpolator(new AccelerateInterpolator());

     animatorSet.addListener(new AnimatorListenerAdapter() {
       @Override
       public void onAnimationEnd(Animator animation) {
         super.onAnimationEnd(animation);
         animatorSet.start();
       }
     });

     // With duration d, the set waits d/2, then the right edge fills in d/2 and the left edge in
     // d. The listener restarts it, so one cycle lasts 1.5 * d.
     animatorSet.play(showAnimation).with(hideAnimation).after(duration / 2);
     mAnimatorSet = animatorSet;
     animatorSet.start();

   } else {

     mLineDrawable = new LineDrawable(getContext(), mWidth, mHeight, trackColor, progressColor, mCornerRadius);
     // The bar grows once to the current progress. For example, 40 with a width of 200 ends at 80.
     ValueAnimator animation = ObjectAnimator.ofInt(mLineDrawable, "right", 0, (int) ((getProgress() * 0.01) * mWidth));
     animation.setDuration(duration);
     animation.start();

   }

 }

  private void cancelLineAnimation() {
    if (mAnimatorSet != null) {
      mAnimatorSet.removeAllListeners();
      mAnimatorSet.cancel();
      mAnimatorSet = null;
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (mIndeterminate && mAnimatorSet == null) {
      initLine();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    cancelLineAnimation();
    super.onDetachedFromWindow();
  }

  private void setVariant(int barSizeIndex) {
    Resources resources = mContext.getResources();
    switch (barSizeIndex){
      case 1:
        mHeight = (int) resources.getDimension(R.dimen.adobe_spectrum_barloader_large_dimensions_height);
        mCornerRadius = (int) resources.getDimension(R.dimen.adobe_spectrum_barloader_large_dimensions_border_radius);
        break;
      default:
        mHeight = (int) resources.getDimension(R.dimen.adobe_spectrum_barloader_small_dimensions_height);
        mCornerRadius = (int) resources.getDimension(R.dimen.adobe_spectrum_barloader_small_dimensions_border_radius);
        break;
    }
  }

  /**
   * Returns the progress of this Bar Loader.
   *
   * @return the progress.
   */
  public int getProgress() {
    return mProgress;
  }

  /**
   * Returns the progress color of this Bar Loader.
   *
   * @return the progress color.
   */
  public int getProgressColor() {
    return this.progressColor;
  }

  /**
   * Returns whether this Bar Loader is indeterminate.
   *
   * @return {@code true} if this Bar Loader is indeterminate, {@code false} otherwise.
   */
  public boolean isIndeterminate() {
    return mIndeterminate;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The colors are re-applied on every draw, so setDisabled only needs to invalidate.
    mLineDrawable.setTrackColor(trackColor);
    mLineDrawable.setProgressColor(progressColor);
    mLineDrawable.draw(canvas);

    // Invalidating from onDraw keeps the animation frames coming.
    this.invalidate();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // The measure specs are ignored, so the view is always mWidth by mHeight.
    setMeasuredDimension(mWidth, mHeight);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Every size change rebuilds the drawable and restarts its animation.
    initLine();
  }

  /**
   * Sets whether this Bar Loader is disabled.
   *
   * @param disabled {@code true} if this Bar Loader is disabled, {@code false} otherwise.
   */
  public void setDisabled(boolean disabled){
    Resources.Theme theme = getContext().getTheme();
    TypedValue value = new TypedValue();
    if (disabled) {
      mIsDisabled = true;
      // If the theme lacks the disabled style, the colors stay as they are even though the view is
      // marked disabled.
      if (theme.resolveAttribute(R.attr.adobe_spectrum_bar_loader_disabled, value, true)) {
        int[] attrs = {
                R.attr.adobe_spectrum_bar_loader_track_disabled,
                R.attr.adobe_spectrum_bar_loader_track_fill_disabled
        };
        TypedArray a = getContext().obtainStyledAttributes(value.resourceId, attrs);
        trackColor = a.getColor(0, 0);
        progressColor = a.getColor(1, 0);
        a.recycle();
      }
    } else {
      mIsDisabled = false;
      // This restores the colors read at inflation. Each is 0 if its tint attribute was absent.
      trackColor = mTrackColor;
      progressColor = mProgressColor;
    }

    invalidate();
  }

  /**
   * Sets whether this Bar Loader is indeterminate.
   *
   * @param indeterminate {@code true} if this Bar Loader is indeterminate, {@code false} otherwise.
   */
  public void setIndeterminate(boolean indeterminate){
    mIndeterminate = indeterminate;
    initLine();
  }

  /**
   * Sets the progress of this Bar Loader.
   *
   * @param progress the progress value to show.
   */
  public void setProgress(int progress){
    mProgress = progress;
    // 25 with a width of 200 sets the right edge to 50.
    mLineDrawable.setRight((int) ((mProgress * 0.01) * mWidth));
    invalidate();
  }

  /**
   * Sets the progress color of this Bar Loader.
   *
   * @param color the color resource of the progress.
   */
  public void setProgressColor(@ColorRes int color){
    // Only the drawn color changes. Re-enabling after setDisabled(true) restores the color from
    // inflation.
    progressColor = getContext().getResources().getColor(color);
    mLineDrawable.setColor(progressColor);
  }

}
