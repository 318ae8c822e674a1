/*
 * A view that paints a LineDrawable straight onto its canvas as a progress bar. The constructor
 * reads the size variant and width from XML, then the track and progress colours from four
 * semantic styles. It then builds the drawable and starts a 600 ms animation that sweeps the bar
 * from 0 to full width. Its measured size is fixed to those values. setProgress maps a percentage
 * to a pixel end, and setSemanticVariant swaps the progress colour.
 */
package com.adobe.spectrum.spectrummeter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.adobe.spectrum.R;

import java.util.Objects;

/**
 * The SpectrumMeter is a UI control that allows the user to see ambient information data such as
 * a progress tracker.  The SpectrumMeter is strictly a non-time based visual indicator of
 * determinate progress and is meant to be lightweight, direct, and deliberate.
 *
 */
public class SpectrumMeter extends View {

  private final Context mContext;
  private LineDrawable mLineDrawable;
  private int mWidth;
  private int mHeight;
  private int mTrackColor;
  private int mProgressColorDefault;
  private int mProgressColorPositive;
  private int mProgressColorWarning;
  private int mProgressColorCritical;
  /**
   * Null until setSemanticVariant is called.
   */
  private SpectrumMeterSemanticVariant mVariant;
  private int mProgress;
  private int mCornerRadius;


  public SpectrumMeter(final Context context) {
    this(context, null);
  }

  public SpectrumMeter(final Context context, final AttributeSet attrs) {
    this(context, attrs, R.attr.defaultStyleMeter);
  }

  public SpectrumMeter(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    mContext = context;
    init(attrs, defStyle);
    initAttributes();
    // Runs last because LineDrawable copies the width, height, colours and radius when it is
    // built.
    initLine();
  }

  private void init(final AttributeSet attrs, final int defStyle) {
    final TypedArray a =
        mContext.obtainStyledAttributes(attrs, R.styleable.SpectrumMeter, defStyle, 0);

    try {
      // Without this attribute mHeight and mCornerRadius stay 0, giving a zero-height bar.
      if (a.hasValue(R.styleable.SpectrumMeter_spectrum_meter_size)) {
        setVariant(a.getInt(R.styleable.SpectrumMeter_spectrum_meter_size, 0));
      }
      if (a.hasValue(R.styleable.SpectrumMeter_spectrum_meter_width)) {
        mWidth = (int) a.getDimension(R.styleable.SpectrumMeter_spectrum_meter_width, 0);
      }
    } finally {
      a.recycle();
    }
  }

  private void initAttributes() {
    final int colorTextAttrsDefault = R.style.Spectrum_Widget_Meter_Default;
    final int colorTextAttrsPositive = R.style.Spectrum_Widget_Meter_Positive;
    final int colorTextAttrsWarning = R.style.Spectrum_Widget_Meter_Warning;
    final int colorTextAttrsCritical = R.style.Spectrum_Widget_Meter_Critical;

    // Index 0 is the track colour and index 1 the progress colour.
    int[] ids = {
      android.R.attr.tint,
      android.R.attr.progressTint
    };

    // Each style is read in turn, so mTrackColor ends up holding the Critical style's tint;
    // requireNonNull throws if a style lacks either attribute.
    TypedArray toa = getContext().obtainStyledAttributes(colorTextAttrsDefault, ids);
    if (toa.getIndexCount() > 0) {
      mTrackColor = Objects.requireNonNull(toa.getColorStateList(0)).getDefaultColor();
      mProgressColorDefault =
          Objects.requireNonNull(toa.getColorStateList(1)).getDefaultColor();
      mProgressColorDefault =
          Objects.requireNonNull(toa.getColorStateList(1)).getDefaultColor();
      toa.recycle();
    }
    toa = getContext().obtainStyledAttributes(colorTextAttrsPositive, ids);
    if (toa.getIndexCount() > 0) {
      mTrackColor = Objects.requireNonNull(toa.getColorStateList(0)).getDefaultColor();
      mProgressColorPositive =
          Objects.requireNonNull(toa.getColorStateList(1)).getDefaultColor();
      mProgressColorPositive =
          Objects.requireNonNull(toa.getColorStateList(1)).getDefaultColor();
      toa.recycle();
    }
    toa = getContext().obtainStyledAttributes(colorTextAttrsWarning, ids);
    if (toa.getIndexCount() > 0) {
      mTrackColor = Objects.requireNonNull(toa.getColorStateList(0)).getDefaultColor();
      mProgressColorWarning =
          Objects.requireNonNull(toa.getColorStateList(1)).getDefaultColor();
      mProgressColorWarning =
          Objects.requireNonNull(toa.getColorStateList(1)).getDefaultColor();
      toa.recycle();
    }
    toa = getContext().obtainStyledAttributes(colorTextAttrsCritical, ids);
    if (toa.getIndexCount() > 0) {
      mTrackColor = Objects.requireNonNull(toa.getColorStateList(0)).getDefaultColor();
      mProgressColorCritical =
          Objects.requireNonNull(toa.getColorStateList(1)).getDefaultColor();
      mProgressColorCritical =
          Objects.requireNonNull(toa.getColorStateList(1)).getDefaultColor();
      toa.recycle();
    }
  }

  private void initLine() {
    mLineDrawable =
        new LineDrawable(mWidth, mHeight, mTrackColor, mProgressColorDefault, mCornerRadius);
    // ObjectAnimator calls setRight through reflection. The sweep always ends at mWidth, whatever
    // mProgress is.
    ObjectAnimator animation = ObjectAnimator.ofInt(mLineDrawable, "right", 0, mWidth);
    animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animator) {
        // Invalidates the meter because the drawable has no callback set to trigger a redraw
        // itself.
        invalidate();
      }
    });
    animation.setDuration(600);
    animation.start();
  }

  // 1 selects the large size, any other value the small size
  private void setVariant(int variant) {
    Resources resources = mContext.getResources();
    switch (variant) {
      case 1:
        mHeight = (int) resources.getDimension(R.dimen.spectrum_meter_large_dimensions_height);
        mCornerRadius =
            (int) resources.getDimension(R.dimen.spectrum_meter_large_dimensions_border_radius);
        break;
      case 0:
      default:
        mHeight = (int) resources.getDimension(R.dimen.spectrum_meter_small_dimensions_height);
        mCornerRadius =
            (int) resources.getDimension(R.dimen.spectrum_meter_small_dimensions_border_radius);
        break;
    }
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    super.draw(canvas);
    // Drawn at the view's origin, on top of whatever super.draw painted.
    mLineDrawable.draw(canvas);
  }

  public int getProgress() {
    return mProgress;
  }

  public SpectrumMeterSemanticVariant getSemanticVariant() {
    return mVariant;
  }

  @Override
  public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Replaces the measured size with mWidth by mHeight whatever the parent allows.
    setMeasuredDimension(mWidth, mHeight);
  }

  @Override
  public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

  public void setProgress(int progress) {
    mProgress = progress;
    // Treats progress as a percentage: 40 with width 300 gives 0.4 * 300 = 120 px. No clamping is
    // done, so 150 gives 450 px.
    mLineDrawable.setRight((int) ((progress * 0.01) * mWidth));
    invalidate();
  }

  public void setSemanticVariant(SpectrumMeterSemanticVariant variant) {
    // The constructor always builds mLineDrawable, so this guards only against use before
    // construction finishes.
    if (mLineDrawable == null) {
      throw new IllegalStateException("Meter is not created yet");
    }
    mVariant = variant;
    int color;
    // A null variant throws a NullPointerException here, because a switch on an enum dereferences
    // it.
    switch (variant) {
      case POSITIVE:
        color = mProgressColorPositive;
        break;
      case WARNING:
        color = mProgressColorWarning;
        break;
      case CRITICAL:
        color = mProgressColorCritical;
        break;
      default:
        color = mProgressColorDefault;
        break;
    }
    mLineDrawable.setColor(color);
    // Needed because LineDrawable.setColor does not redraw.
    invalidate();
  }
}
