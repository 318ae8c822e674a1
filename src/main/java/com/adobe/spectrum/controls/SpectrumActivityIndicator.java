/*
 * Draws an activity indicator as one of three variants: three pulsing dots, a horizontal line, or
 * a circular arc. Changing the variant, size or indeterminate flag rebuilds the drawable and its
 * animators through initDots, initLine or initRadial, and each of those first cancels the
 * animators held in mAnimations. onMeasure sizes the view from values those init methods computed.
 * onDraw paints the current drawable and immediately requests another frame. Animators running at
 * detach are cancelled and remembered, then restarted on reattach; setProgress moves the line's
 * right edge or the arc's sweep directly.
 */
package com.adobe.spectrum.controls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an Activity Indicator.
 */
public class SpectrumActivityIndicator extends View {

  /**
   * Read by initLine and initRadial to choose a looping animation or a one-shot fill; initDots
   * does not consult it.
   */
  private boolean mIndeterminate;
  /**
   * Default variant, built by init when no attribute has already produced a drawable.
   */
  private SpectrumActivityIndicatorVariant mSpectrumActivityIndicatorVariant = SpectrumActivityIndicatorVariant.RADIAL;
  private SpectrumActivityIndicatorSize mSize = SpectrumActivityIndicatorSize.S;
  /**
   * Reassigned by every init method (800, 600 or 900 ms), so a value stored through
   * setAnimationDuration lasts only until the next rebuild.
   */
  public int mAnimationDuration;
  /**
   * Fraction of the duration between successive dots' starts: with 800 ms, dot 2 starts at 280 ms
   * and dot 3 at 560 ms.
   */
  public static final double START_DELAY_FACTOR = 0.35;
  /**
   * Filled only by initDots, one entry per dot.
   */
  private ArrayList<DotDrawable> mDrawables = new ArrayList<>();
  /**
   * Animators owned by the current variant; cancelled and cleared on each rebuild and scanned on
   * detach.
   */
  private final List<Animator> mAnimations = new ArrayList<>();
  /**
   * Animators that were running at detach, restarted and cleared by onAttachedToWindow.
   */
  private final List<Animator> mStoppedAnimations = new ArrayList<>();
  /**
   * Measured size of the dots variant, set at the end of initDots.
   */
  private float maxWidth, maxHeight;
  private int mLineWidth;
  private int mLineHeight;
  private LineDrawable mLineDrawable;
  private int mRadialRadius;
  private RadialDrawable mRadialDrawable;

  /**
   * Constructor
   *
   * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
   */
  public SpectrumActivityIndicator(Context context) {
    this(context, null);
  }

  /**
   * Constructor
   *
   * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
   * @param attrs   The attributes of the XML tag that is inflating the view.
   */
  public SpectrumActivityIndicator(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Constructor
   *
   * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
   * @param attrs   The attributes of the XML tag that is inflating the view.
   */
  public SpectrumActivityIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init(attrs);
  }

  /**
   * Reads attributes with R.style.ActivityIndicator as the default style. Indeterminate is read
   * first so that the setSize and setVariant calls below build with it already in place.
   */
  private void init (AttributeSet attrs) {
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SpectrumActivityIndicator, 0, R.style.ActivityIndicator);
    try {
      if (a.hasValue(R.styleable.SpectrumActivityIndicator_adobe_spectrum_activity_indicator_indeterminate)) {
        mIndeterminate = a.getBoolean(R.styleable.SpectrumActivityIndicator_adobe_spectrum_activity_indicator_indeterminate, false);
      }
      if (a.hasValue(R.styleable.SpectrumActivityIndicator_size)) {
        // setSize rebuilds the current (possibly default) variant, and a variant attribute below
        // rebuilds again.
        setSize(a.getInt(R.styleable.SpectrumActivityIndicator_size, 0));
      }
      if (a.hasValue(R.styleable.SpectrumActivityIndicator_adobe_spectrum_activity_indicator_variant)) {
        switch (a.getInt(R.styleable.SpectrumActivityIndicator_adobe_spectrum_activity_indicator_variant, 0)) {
          case 0:
            setVariant(SpectrumActivityIndicatorVariant.DOTS);
            break;
          case 1:
            setVariant(SpectrumActivityIndicatorVariant.LINE);
            break;
          case 2:
            setVariant(SpectrumActivityIndicatorVariant.RADIAL);
            break;
        }
      }
    } finally {
      a.recycle();
    }
    // Covers the case where neither size nor a recognised variant value was given, so onDraw and
    // onMeasure still have a drawable.
    if (mRadialDrawable == null && mLineDrawable == null && mDrawables.isEmpty()) {
      setVariant(mSpectrumActivityIndicatorVariant);
    }
  }

  private void initDots() {

    mAnimationDuration = 800;
    int dotColor = ContextCompat.getColor(getContext(), R.color.adobe_spectrum_activity_indicator_dot_color);
    int dotEndColor = ContextCompat.getColor(getContext(), R.color.adobe_spectrum_activity_indicator_dot_end_color);
    float radius = getResources().getDimension(R.dimen.adobe_spectrum_activity_indicator_dot_radius);
    // Peak radius of the pulse.
    float maxRadius = 1.5f * radius;
    float dotxSpacing = getResources().getDimension(R.dimen.adobe_spectrum_activity_indicator_dot_horizontal_spacing);
    // Horizontal step between dots: one diameter plus the spacing.
    float dotMovement = radius * 2 + dotxSpacing;

    // Re-reads the 800 just assigned, so dots always use 800 ms.
    mAnimationDuration = getAnimationDuration();
    mDrawables.clear();
    // Stops the previous variant's animators before new ones are added.
    cancelAnimations();

    // Trace with radius 4 and spacing 4: maxRadius 6, step 12, giving bounds (2,0,12,12),
    // (14,0,24,12) and (26,0,36,12).
    int x = (int) (maxRadius - radius);
    int y = 0;

    int endX = (int) (maxRadius * 2);
    int endY = endX;

    // 3 dots by implementation
    for (int i = 1; i <= 3; i++) {
      final DotDrawable dot = new DotDrawable(getContext(), dotColor, radius, maxRadius);
      mDrawables.add(dot);

      // The start delay applies only before the first iteration, so the stagger persists across
      // repeats.
      long startDelay = (long) ((i - 1) * (mAnimationDuration * START_DELAY_FACTOR));

      // ObjectAnimator drives the dot's "radius" property by name, growing it to maxRadius and
      // back once per duration.
      ValueAnimator dotAnimation = ObjectAnimator.ofFloat(dot, "radius", new float[]{radius, maxRadius, radius});
      dotAnimation.setDuration(mAnimationDuration);
      dotAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
      dotAnimation.setRepeatCount(ValueAnimator.INFINITE);
      dotAnimation.setStartDelay(startDelay); // offset each delay depending of index

      mAnimations.add(dotAnimation);

      // ArgbEvaluator interpolates each colour channel from the end colour back to the base
      // colour, and the listener pushes each value into the dot.
      ValueAnimator colorAnimation = ValueAnimator.ofInt(dotEndColor, dotColor);
      colorAnimation.setDuration(mAnimationDuration);
      colorAnimation.setEvaluator(new ArgbEvaluator());
      colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
          dot.setColor((Integer) animator.getAnimatedValue());
        }

      });

      colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
      colorAnimation.setStartDelay(startDelay); // offset each delay depending of index

      mAnimations.add(colorAnimation);

      dot.setBounds(x, y, endX, endY);
      x += dotMovement;
      endX += dotMovement;
    }
    maxHeight = maxRadius * 2;
    // With the trace above: 12 * 3 - 4 + 2 * 2 = 36, matching the third dot's right bound.
    maxWidth = dotMovement * 3 - dotxSpacing +
            (maxRadius - radius) * 2;

    // Starts the six animators, two per dot.
    startAnimations();
  }

  private void initLine() {

    cancelAnimations();
    mAnimationDuration = 600;
    mLineWidth = (int) getResources().getDimension(R.dimen.adobe_spectrum_activity_indicator_line_width);
    // Only S and M have their own heights; any other size takes the large height.
    switch (mSize) {
      case S:
        mLineHeight = (int) getResources().getDimension(R.dimen.adobe_spectrum_activity_indicator_line_height_small);
        break;
      case M:
        mLineHeight = (int) getResources().getDimension(R.dimen.adobe_spectrum_activity_indicator_line_height_medium);
        break;
      default:
        mLineHeight = (int) getResources().getDimension(R.dimen.adobe_spectrum_activity_indicator_line_height_large);
    }

    mLineDrawable = new LineDrawable(getContext(), 0, 0, mLineWidth, mLineHeight);
    final LineDrawable line = mLineDrawable;

    if (mIndeterminate) {
      final AnimatorSet animatorSet = new AnimatorSet();
      // The left edge runs 0 to full width over the whole duration, while the right edge covers
      // the same span in half the time. A visible segment therefore grows from the left and is
      // then chased off by the left edge.
      ValueAnimator showAnimation = ObjectAnimator.ofInt(line, "left", 0, mLineWidth);
      showAnimation.setDuration(mAnimationDuration);
      showAnimation.setInterpolator(new AccelerateInterpolator());

      ValueAnimator hideAnimation = ObjectAnimator.ofInt(line, "right", 0, mLineWidth);
      hideAnimation.setDuration(mAnimationDuration / 2);
      hideAnimation.setInterpolator(new AccelerateInterpolator());

      // Loops the set by restarting it on end. mCancelled is reset on every start because a cancel
      // also triggers onAnimationEnd, which must not restart the loop.
      animatorSet.addListener(new AnimatorListenerAdapter() {
        private boolean mCancelled;

        @Override
        public void onAnimationStart(Animator animation) {
          mCancelled = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
          mCancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          if (!mCancelled) {
            animatorSet.start();
          }
        }
      });

      // Both animators start after a half-duration delay: with 600 ms, the right edge moves from
      // 300 to 600 ms and the left edge from 300 to 900 ms.
      animatorSet.play(showAnimation).with(hideAnimation).after(mAnimationDuration / 2);
      animatorSet.start();
      // Registered so that cancelAnimations and detach can stop the loop.
      mAnimations.add(animatorSet);

    } else {
      // Determinate mode fills the line once from 0 to full width over the duration.
      ValueAnimator animation = ObjectAnimator.ofInt(line, "right", 0, mLineWidth);
      animation.setDuration(mAnimationDuration);
      animation.start();
    }

  }

  private void initRadial() {

    cancelAnimations();
    mAnimationDuration = 900;

    switch (mSize) {
      case S:
        mRadialRadius = (int) getResources().getDimension(R.dimen.adobe_spectrum_activity_indicator_radial_radius_small);
        break;
      case M:
        mRadialRadius = (int) getResources().getDimension(R.dimen.adobe_spectrum_activity_indicator_radial_radius_medium);
        break;
      default:
        mRadialRadius = (int) getResources().getDimension(R.dimen.adobe_spectrum_activity_indicator_radial_radius_large);
    }

    if (mIndeterminate) {

      mRadialDrawable = new RadialDrawable(getContext(), mRadialRadius, 0, 60);

      AnimatorSet sweepAngleAnim = new AnimatorSet();
      // Both animators share a duration and interpolator, so they stay in phase. Each cycle ends
      // at start 630 (270 plus a full turn) with sweep 90, the same shape it began with, so the
      // repeat shows no jump.
      ObjectAnimator widthAngleAnimator = ObjectAnimator.ofFloat(mRadialDrawable, "sweepAngle", 90, 270, 90);
      widthAngleAnimator.setDuration(mAnimationDuration);
      widthAngleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      widthAngleAnimator.setRepeatCount(ValueAnimator.INFINITE);

      ObjectAnimator startAngleAnimator = ObjectAnimator.ofFloat(mRadialDrawable, "startAngle", 270, 360, 630);
      startAngleAnimator.setDuration(mAnimationDuration);
      startAngleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      startAngleAnimator.setRepeatCount(ValueAnimator.INFINITE);

      sweepAngleAnim.playTogether(widthAngleAnimator, startAngleAnimator);
      sweepAngleAnim.start();
      mAnimations.add(sweepAngleAnim);

    } else {
      // Determinate mode starts at the top (270) and sweeps a full circle once.
      mRadialDrawable = new RadialDrawable(getContext(), mRadialRadius, 270, 0);
      ValueAnimator sweepAngleAnimator = ObjectAnimator.ofFloat(mRadialDrawable, "sweepAngle", 0, 360);
      sweepAngleAnimator.setDuration(mAnimationDuration);
      sweepAngleAnimator.start();
    }

  }

  private void setSize(int sizeIndex) {
    // The index is used as the enum ordinal; an index outside the enum's range throws
    // ArrayIndexOutOfBoundsException.
    setSize(SpectrumActivityIndicatorSize.values()[sizeIndex]);
  }

  private void startAnimations() {
    for (Animator animator : mAnimations) {
      animator.start();
    }
  }

  private void cancelAnimations() {
    // Clearing this list too stops a rebuild made while detached from restarting the old animators
    // on attach.
    mStoppedAnimations.clear();
    for (Animator animator : mAnimations) {
      animator.cancel();
    }
    mAnimations.clear();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Cancelled animators restart from the beginning, so the dots' start delays stagger them
    // again.
    for (Animator animator : mStoppedAnimations) {
      animator.start();
    }
    mStoppedAnimations.clear();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    mStoppedAnimations.clear();
    for (Animator animator : mAnimations) {
      // Only started animators are remembered. Cancelling an AnimatorSet here sets the listener's
      // mCancelled flag, so the line loop does not restart itself.
      if (animator.isStarted()) {
        mStoppedAnimations.add(animator);
        animator.cancel();
      }
    }
  }

  /**
   * Returns the duration of this Activity Indicator.
   *
   * @return the duration.
   */
  public int getAnimationDuration() {
    return mAnimationDuration;
  }

  /**
   * Returns whether this Activity Indicator is indeterminate.
   *
   * @return {@code true} if this Activity Indicator is indeterminate, {@code false} otherwise.
   */
  public boolean getIndeterminate() {
    return mIndeterminate;
  }

  /**
   * Returns the size of this Activity Indicator.
   *
   * @return the SpectrumActivityIndicatorSize.
   */
  public SpectrumActivityIndicatorSize getSize() {
    return mSize;
  }

  /**
   * Returns the Variant of this Activity Indicator.
   *
   * @return the SpectrumActivityIndicatorVariant.
   */
  public SpectrumActivityIndicatorVariant getVariant() {
    return mSpectrumActivityIndicatorVariant;
  }

  @Override
  public void onDraw(Canvas canvas) {
    switch (mSpectrumActivityIndicatorVariant) {
      case DOTS:
        for (DotDrawable dotDrawable : mDrawables) {
          dotDrawable.draw(canvas);
        }
        break;
      case LINE:
        mLineDrawable.draw(canvas);
        break;
      case RADIAL:
        mRadialDrawable.draw(canvas);
        break;
      default:
        break;
    }

    // Requests a new frame after every draw, so the drawable properties changed by the animators
    // are repainted continuously.
    this.invalidate();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The measured size below ignores the specs; the default branch keeps the result from super.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int height;
    int width;
    int strokeWidth;
    switch (mSpectrumActivityIndicatorVariant) {
      case RADIAL:
        strokeWidth = (int) getResources().getDimension(R.dimen.adobe_spectrum_activity_indicator_radial_stroke);
        // A square of the diameter plus the stroke on each side: radius 10 and stroke 2 give 24 by
        // 24.
        height = 2 * mRadialRadius + 2 * strokeWidth;
        width = height;
        setMeasuredDimension(width, height);
        return;
      case LINE:
        width = mLineWidth;
        height = mLineHeight;
        break;
      case DOTS:
        width = (int) maxWidth;
        height = (int) maxHeight;
        break;
      default:
        return;
    }

    setMeasuredDimension(width, height);
  }

  /**
   * Sets the duration of this Activity Indicator.
   *
   * @param mAnimationDuration the duration.
   */
  public void setAnimationDuration(int mAnimationDuration) {
    // Only stores the value; animators already built keep their own durations.
    this.mAnimationDuration = mAnimationDuration;
  }

  /**
   * Sets whether this Activity Indicator is indeterminate.
   *
   * @param indeterminate {@code true} if this Activity Indicator is indeterminate, {@code false} otherwise.
   */
  public void setIndeterminate(boolean indeterminate) {
    // Rebuilds the current variant so the new mode takes effect at once.
    mIndeterminate = indeterminate;

    switch (mSpectrumActivityIndicatorVariant) {
      case DOTS:
        initDots();
        break;
      case LINE:
        initLine();
        break;
      case RADIAL:
        initRadial();
        break;
      default:
        break;
    }

  }

  /**
   * Sets the progress of the Radial or Line Activity Indicator.
   *
   * @param progress the progress value to show.
   */
  public void setProgress(int progress) {
    // Progress is a percentage and is not clamped. For example, 50 gives a 180-degree sweep
    // starting at the top.
    if (mSpectrumActivityIndicatorVariant == SpectrumActivityIndicatorVariant.RADIAL) {
      mRadialDrawable.setStartAngle(270);
      mRadialDrawable.setSweepAngle(360 * progress * 0.01f);
      this.invalidate();
    } else if (mSpectrumActivityIndicatorVariant == SpectrumActivityIndicatorVariant.LINE) {
      // With a width of 200 and progress 25, the right edge is set to 50.
      mLineDrawable.setRight((int) ((progress * 0.01) * mLineWidth));
      this.invalidate();
    }
  }

  /**
   * Sets the size of this Activity Indicator.
   *
   * @param spectrumActivityIndicatorSize the SpectrumActivityIndicatorSize.
   */
  public void setSize(SpectrumActivityIndicatorSize spectrumActivityIndicatorSize) {
    mSize =  spectrumActivityIndicatorSize;
    // The size takes effect by rebuilding the current variant, which rereads the dimensions for
    // mSize.
    this.setVariant(mSpectrumActivityIndicatorVariant);
  }

  /**
   * Sets the variant of this Activity Indicator.
   *
   * @param spectrumActivityIndicatorVariant the SpectrumActivityIndicatorVariant.
   */
  public void setVariant(SpectrumActivityIndicatorVariant spectrumActivityIndicatorVariant) {

    mSpectrumActivityIndicatorVariant = spectrumActivityIndicatorVariant;
    // The measured size depends on the variant, so layout must run again.
    requestLayout();

    switch (mSpectrumActivityIndicatorVariant) {
      case DOTS:
        initDots();
        break;
      case LINE:
        initLine();
        break;
      case RADIAL:
        initRadial();
        break;
      default:
        break;
    }

  }

}
