/*
 * A button that shows a dropdown chevron at its right edge and can switch into an error look with
 * an alert icon. The constructor reads the error, font, text colour and quiet flags from XML, then
 * reads the text colour and chevron from the widget style. Below API 23 it also loads background
 * drawables and builds a layered background in code. Error changes go through setErrorState, whose
 * refreshDrawableState call reruns onCreateDrawableState. That callback merges STATE_ERROR and
 * resets the right padding. initPadding must fill the padding fields before any state refresh
 * reads them.
 */
package com.adobe.spectrum.spectrumdropdownbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.adobe.spectrum.R;
import com.adobe.spectrum.utils.SpectrumFonts;

/**
 * The SpectrumDropDownButton is a UI control that provides a simple and consistent way to show a
 * dropdown button.
 */
public class SpectrumDropDownButton extends AppCompatButton {


  @NonNull private final Context mContext;
  private Typeface mTextFont;
  private ColorStateList mTextColor;
  /**
   * Custom drawable state that is merged in only while mIsError is set, so state-list resources
   * can give the error case its own look.
   */
  private static final int[] STATE_ERROR = new int[] {R.attr.spectrum_dropdownbutton_state_error};

  private boolean mIsError = false;
  private boolean mIsQuiet = false;

  private Drawable mChevron;
  private Drawable mBackgroundQuietDrawable;
  private Drawable mBackgroundDrawable;

  /**
   * Pixel paddings computed once by initPadding; mButtonPaddingError and mButtonPaddingNoError are
   * the two values used as the right padding.
   */
  private int mChevronPaddingX,
      mChevronTopPadding,
      mButtonPaddingX,
      mButtonPaddingNoError,
      mButtonPaddingError,
      mDrawableErrorPadding;

  public SpectrumDropDownButton(@NonNull final Context context) {
    this(context, null, 0);
  }

  public SpectrumDropDownButton(@NonNull final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SpectrumDropDownButton(
      @NonNull final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    mContext = context;
    // Must come before the error attribute below, because setErrorState triggers
    // onCreateDrawableState, which uses these paddings; until this call they are all 0.
    initPadding();
    TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.DropDownButton, defStyle, 0);

    try {
      // This runs before mIsQuiet is read further down.
      if (a.getBoolean(R.styleable.DropDownButton_spectrum_dropdownbutton_state_error, false)) {
        setErrorState(true);
      }
      if (a.hasValue(R.styleable.DropDownButton_android_fontFamily)) {
        mTextFont = SpectrumFonts.fromAttribute(context, a, R.styleable.DropDownButton_android_fontFamily);
        this.setTypeface(mTextFont);
      }
      if (a.hasValue(R.styleable.DropDownButton_spectrum_dropdownbutton_text_color)) {
        mTextColor = a.getColorStateList(R.styleable.DropDownButton_spectrum_dropdownbutton_text_color);
        this.setTextColor(mTextColor);
      }
      if (a.getBoolean(R.styleable.DropDownButton_spectrum_dropdownbutton_quiet, false)) {
        mIsQuiet = true;
      }
    } finally {
      a.recycle();
    }

    // Keeps the label in the case it was given instead of the button default of all caps.
    setAllCaps(false);

    final int[] colorTextAttrs = {
      R.attr.spectrum_dropdownbutton_text_color, R.attr.spectrum_dropdownbutton_chevron
    };
    TypedArray toa =
        getContext()
            .obtainStyledAttributes(R.style.Spectrum_Widget_DropDownButton, colorTextAttrs);
    // Index 0 is the text colour and index 1 the chevron; this only overwrites the mTextColor
    // field, since setTextColor is not called again, so the visible colour stays the one from XML.
    if (toa.getIndexCount() > 0) {
      mTextColor = toa.getColorStateList(0);
      mChevron = toa.getDrawable(1);
    }
    toa.recycle();

    // Below API 23 the background with its chevron is assembled in code.
    if (Build.VERSION.SDK_INT < 23) {
      int[] drawableQuiet = {R.attr.spectrum_dropdownbutton_drawableQuiet};
      TypedArray toa2 =
          getContext()
              .obtainStyledAttributes(R.style.Spectrum_Widget_DropDownButton_Quiet, drawableQuiet);
      if (toa2.getIndexCount() > 0) {
        mBackgroundQuietDrawable = toa2.getDrawable(0);
      }
      toa2.recycle();

      int[] drawable = {R.attr.spectrum_dropdownbutton_drawable, R.attr.spectrum_dropdownbutton_drawableQuiet};
      TypedArray toa3 =
          getContext()
              .obtainStyledAttributes(R.style.Spectrum_Widget_DropDownButton_Quiet, drawable);
      if (toa3.getIndexCount() > 0) {
        mBackgroundDrawable = toa3.getDrawable(0);
      }
      toa3.recycle();

      // Needs mChevron and the background fields loaded above, since they become the layers.
      setDrawable();
    }
  }

  /**
   * getDimension returns pixels as a float, truncated by the cast; with padding 12, chevron 24,
   * alert padding 8 and alert 18, the error padding is 12+24+16+18 = 70 and the no-error padding
   * is 12+24+12 = 48.
   */
  private void initPadding() {
    mButtonPaddingX =
        (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_dropdown_padding_x);
    mChevronPaddingX =
        (int) mContext.getResources().getDimension(R.dimen.spectrum_dropdown_chevron_width);
    final int alertCircleSize =
        (int) mContext.getResources().getDimension(R.dimen.spetrum_dropdown_alert_size);
    mDrawableErrorPadding =
        (int) mContext.getResources().getDimension(R.dimen.spectrum_dropdown_alert_padding);

    mChevronTopPadding =
        (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_dropdown_top_padding);

    mButtonPaddingError =
        mButtonPaddingX + mChevronPaddingX + (2 * mDrawableErrorPadding) + alertCircleSize;

    mButtonPaddingNoError = mButtonPaddingX + mChevronPaddingX + mButtonPaddingX;
  }

  /**
   * Stacks the background and the chevron and measures the view with UNSPECIFIED specs to get its
   * natural width. That width positions the chevron through its left inset: width + paddingLeft +
   * mButtonPaddingX when quiet without error, otherwise width + paddingLeft - mChevronPaddingX.
   * For example 100 + 12 - 24 = 88. Top and bottom insets use mChevronTopPadding, and non-quiet
   * layers keep mButtonPaddingX on the right.
   */
  private void setDrawable() {

    LayerDrawable layerDrawable;
    if (mIsQuiet) {
      if (!mIsError) {
        layerDrawable = new LayerDrawable(new Drawable[]{mBackgroundQuietDrawable, mChevron});
        // measure must run before getMeasuredWidth, or the width read is stale or 0.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layerDrawable.setLayerInset(1, getMeasuredWidth() + getPaddingLeft() + mButtonPaddingX, mChevronTopPadding, 0, mChevronTopPadding);
      } else {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layerDrawable = new LayerDrawable(new Drawable[]{mBackgroundQuietDrawable, mChevron});
        layerDrawable.setLayerInset(1, getMeasuredWidth() + getPaddingLeft() - mChevronPaddingX, mChevronTopPadding, 0, mChevronTopPadding);
      }
    } else {
      if (!mIsError) {
        layerDrawable = new LayerDrawable(new Drawable[]{mBackgroundDrawable, mChevron});
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layerDrawable.setLayerInset(1, getMeasuredWidth() + getPaddingLeft() - mChevronPaddingX, mChevronTopPadding, mButtonPaddingX, mChevronTopPadding);
      } else {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layerDrawable = new LayerDrawable(new Drawable[]{mBackgroundDrawable, mChevron});
        layerDrawable.setLayerInset(1, getMeasuredWidth() + getPaddingLeft() - mChevronPaddingX, mChevronTopPadding, mButtonPaddingX, mChevronTopPadding);
      }
    }

    // Replaces any background set earlier.
    this.setBackground(layerDrawable);
  }

  public boolean getErrorState() {
    return mIsError;
  }

  /**
   * Asks for one extra slot so mergeDrawableStates has room for STATE_ERROR. The right padding is
   * reapplied each time the drawable state is rebuilt.
   */
  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

    if (mIsError) {
      mergeDrawableStates(drawableState, STATE_ERROR);
      setPadding(mButtonPaddingX, 0, mButtonPaddingError, 0);
    } else {
      setPadding(mButtonPaddingX, 0, mButtonPaddingNoError, 0);
    }

    return drawableState;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    setErrorState(false);
  }

  /**
   * Sets the error state of the {@link SpectrumDropDownButton} when set true. The button will have
   * a different outline stroke and a warning icon next to it letting the user
   * know it has an input error.
   *
   * @param isError UI button state of the {@link SpectrumDropDownButton}.
   */
  public void setErrorState(boolean isError) {
    // Stores the flag, then leaves the final padding and merged state to onCreateDrawableState
    // through refreshDrawableState at the end.
    int i = Build.VERSION.SDK_INT;
    mIsError = isError;
    final Drawable alertIcon = getContext().getResources().getDrawable(R.drawable.ic_spectrum_negative);
    alertIcon.setBounds(
            0,
            0,
            (int) getContext().getResources().getDimension(R.dimen.spectrum_button_alias_workflow_icon_size),
            (int) getContext().getResources().getDimension(R.dimen.spectrum_button_alias_workflow_icon_size));
    setCompoundDrawablePadding(mDrawableErrorPadding);

    if (isError) {
      // Below API 23 the alert appears as a right compound drawable, sized to the workflow icon
      // dimension.
      if (i < 23) {
        final Drawable errorIcon = getContext().getResources().getDrawable(R.drawable.ic_spectrum_negative);
        errorIcon.setBounds(
                0,
                0,
                (int) getContext()
                        .getResources()
                        .getDimension(R.dimen.spectrum_button_alias_workflow_icon_size),
                (int) getContext()
                        .getResources()
                        .getDimension(R.dimen.spectrum_button_alias_workflow_icon_size));

        this.setCompoundDrawablesWithIntrinsicBounds(null, null, errorIcon, null);
        setCompoundDrawablePadding(mDrawableErrorPadding);
      } else {
        // On API 23 and above only the padding is set here; the refresh below then applies the
        // error padding.
        setPadding(mButtonPaddingX, 0, mButtonPaddingNoError, 0);
      }
    } else {
      if (i < 23) {
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      } else {
        setPadding(mButtonPaddingX, 0, mButtonPaddingNoError, 0);
      }
    }
    // Reruns onCreateDrawableState so the state and padding match mIsError.
    refreshDrawableState();
  }
}
