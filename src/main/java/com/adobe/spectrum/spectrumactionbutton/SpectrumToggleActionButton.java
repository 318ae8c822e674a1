/*
 * A toggle built on a radio button, so it carries a checked state that its state-list background
 * can respond to, with the same icon tint, fill and border handling as the plain action button.
 * The constructor reads the styled attributes, tints and sizes the start icon, and passes the fill
 * and border values to setCustomBackgroundColor and setCustomBorderColor. Those two setters walk
 * the children of a StateListDrawable background, and each reapplies the value the other stored.
 * setTint flips the icon between the tint list and no tint, and setDrawable swaps the icon under
 * the same sizing and tint.
 */
package com.adobe.spectrum.spectrumactionbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.adobe.spectrum.R;

import java.util.Objects;

public class SpectrumToggleActionButton extends AppCompatRadioButton {
  /**
   * Start icon; setTint, sizing and attaching apply only once it is non-null.
   */
  private Drawable mDrawable;
  /**
   * Starts null, so without android:tint a call to setTint(false) leaves the icon untinted.
   */
  private ColorStateList mColorStateList = null;
  private ColorStateList mBackgroundColorStateList;
  /**
   * true after any setTint call made while an icon is present, whatever its argument.
   */
  private boolean mIsTintSet = false;
  /**
   * Stored border colour; 0 stands for unset and stops setCustomBackgroundColor from drawing a
   * stroke.
   */
  private int mBorderColor;

  public SpectrumToggleActionButton(Context context) {
    this(context, null);
  }

  public SpectrumToggleActionButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SpectrumToggleActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // super runs first so the default node info is kept before the role description is applied.
    ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegateCompat() {
      @Override
      public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Accessibility services read this role text instead of the radio-button role the base
        // class would report.
        info.setRoleDescription("Button");
      }
    });

    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SpectrumActionButtonStyle, defStyleAttr,0);

    try {
      if (attributes.hasValue(R.styleable.SpectrumActionButtonStyle_android_textColor)) {
        setTextColor(attributes.getColorStateList(R.styleable.SpectrumActionButtonStyle_android_textColor));
      }
      if (attributes.hasValue(R.styleable.SpectrumActionButtonStyle_android_tint)) {
        mColorStateList = attributes.getColorStateList(R.styleable.SpectrumActionButtonStyle_android_tint);
        mColorStateList = attributes.getColorStateList(R.styleable.SpectrumActionButtonStyle_android_tint);
      }

      if (attributes.hasValue(R.styleable.SpectrumActionButtonStyle_android_drawableStart)) {
          mDrawable = attributes.getDrawable(R.styleable.SpectrumActionButtonStyle_android_drawableStart);
          // The icon is tinted first, then given the square icon size so it matches icons set
          // later through setDrawable.
          setTint(false);
          //support for tint and resize
          mDrawable.setBounds(0, 0, (int) (getContext().getResources().getDimension(R.dimen.spectrum_action_button_default_dimensions_icon_size)),(int) (getContext().getResources().getDimension(R.dimen.spectrum_action_button_default_dimensions_icon_size)));
          setCompoundDrawablesRelativeWithIntrinsicBounds(mDrawable, null, null, null);
      }

      // The fill is applied before the border; since setCustomBorderColor reapplies the stored
      // fill, both end up on every shape child.
      if (attributes.hasValue(R.styleable.SpectrumActionButtonStyle_spectrum_customBackgroundColor)) {
        mBackgroundColorStateList = attributes.getColorStateList(R.styleable.SpectrumActionButtonStyle_spectrum_customBackgroundColor);
        setCustomBackgroundColor(mBackgroundColorStateList);
      }

      if (attributes.hasValue(R.styleable.SpectrumActionButtonStyle_spectrum_customBorderColor)) {
        mBorderColor = attributes.getColor(R.styleable.SpectrumActionButtonStyle_spectrum_customBorderColor, 0);
        setCustomBorderColor(mBorderColor);
      }

      //On API 25 and below, apply the font family as a typeface manually.
      if (Build.VERSION.SDK_INT <= 25) {
        if (attributes.hasValue(R.styleable.SpectrumActionButtonStyle_android_fontFamily)) {
          int fontFamilyId = attributes.getResourceId(R.styleable.SpectrumActionButtonStyle_android_fontFamily, -1);
          // A system family name is no font resource; the text view applies it itself.
          if (fontFamilyId != -1) {
            setTypeface(ResourcesCompat.getFont(context, fontFamilyId));
          }
        }

      }
    } finally {
      attributes.recycle();
    }
  }

  public ColorStateList getCustomBackgroundColorStateList() {
    return mBackgroundColorStateList;
  }

  public int getCustomBorderColor() {
    return mBorderColor;
  }

  public Drawable getDrawable() {
      return this.mDrawable;
  }

  public boolean isTintSet() {
    return mIsTintSet;
  }

  public void setCustomBackgroundColor(ColorStateList customBackgroundColor) {
    // Only a StateListDrawable background is changed; for any other background the call is ignored
    // and the colour is not stored.
    if (getBackground() instanceof StateListDrawable && getBackground() != null) {
      mBackgroundColorStateList = customBackgroundColor;
      // mutate detaches this background from the shared constant state, so the change stays local
      // to this view.
      StateListDrawable sld = (StateListDrawable) getBackground().mutate();

      DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) sld.getConstantState();
      Objects.requireNonNull(drawableContainerState);
      Drawable[] children = drawableContainerState.getChildren();

      for (int i = 0; i < drawableContainerState.getChildCount(); i++) {
        GradientDrawable stroke;
        if (children[i] instanceof LayerDrawable) {
          // Layer index 1 of a layered child is taken as the shape to colour; children that are
          // neither layered nor shapes are skipped.
          stroke = (GradientDrawable) ((LayerDrawable) children[i]).getDrawable(1);

          if (stroke != null) {
            // The child takes the whole list and is coloured for the state it is drawn in.
            stroke.setColor(customBackgroundColor);
            // A stroke is drawn only when a non-zero border colour is stored; the width is the
            // border dimension cut to whole pixels.
            if (getCustomBorderColor() != 0) {
              stroke.setStroke((int) getResources().getDimension(R.dimen.spectrum_action_button_emphasized_states_default_border_size), getCustomBorderColor());
            }
          }

        } else if (children[i] instanceof GradientDrawable) {
          stroke = (GradientDrawable) children[i];

          if (stroke != null) {
            stroke.setColor(customBackgroundColor);
            if (getCustomBorderColor() != 0) {
              stroke.setStroke((int) getResources().getDimension(R.dimen.spectrum_action_button_emphasized_states_default_border_size), getCustomBorderColor());
            }
          }
        }
      }

      // Assigning the mutated drawable back makes the view show the updated children.
      setBackground(sld);
    }
  }

  public void setCustomBorderColor(int borderColor) {
    if (getBackground() instanceof StateListDrawable && getBackground() != null) {
      // The colour is stored only when the background qualifies, just as in
      // setCustomBackgroundColor.
      mBorderColor = borderColor;
      StateListDrawable sld = (StateListDrawable) getBackground().mutate();
      DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) sld.getConstantState();
      Objects.requireNonNull(drawableContainerState);
      Drawable[] children = drawableContainerState.getChildren();

      for (int i = 0; i < drawableContainerState.getChildCount(); i++) {
        GradientDrawable stroke;
        if (children[i] instanceof LayerDrawable) {
          stroke = (GradientDrawable) ((LayerDrawable) children[i]).getDrawable(1);

          if (stroke != null) {
            // The fill is set again alongside the stroke, so a border change does not lose a fill
            // set earlier.
            if (getCustomBackgroundColorStateList() != null) {
              stroke.setColor(getCustomBackgroundColorStateList());
            }
            // Unlike the fill path, the stroke here uses the given colour even when it is 0.
            stroke.setStroke((int) getResources().getDimension(R.dimen.spectrum_action_button_emphasized_states_default_border_size), borderColor);
          }

        } else if (children[i] instanceof GradientDrawable) {
          stroke = (GradientDrawable) children[i];

          if (stroke != null) {
            if (getCustomBackgroundColorStateList() != null) {
              stroke.setColor(getCustomBackgroundColorStateList());
            }
            stroke.setStroke((int) getResources().getDimension(R.dimen.spectrum_action_button_emphasized_states_default_border_size), borderColor);
          }
        }
      }

      setBackground(sld);
    }
  }

  public void setDrawable(Drawable drawable) {
    // A null drawable is ignored, which leaves the current icon and its tint in place.
    if(drawable != null) {
        this.mDrawable = drawable;
        setTint(false);
        this.mDrawable.setBounds(0, 0, (int)(getContext().getResources().getDimension(R.dimen.spectrum_action_button_default_dimensions_icon_size)
        ), (int)(getContext().getResources().getDimension(R.dimen.spectrum_action_button_default_dimensions_icon_size))
        );

        setCompoundDrawablesRelativeWithIntrinsicBounds(mDrawable, null, null, null);
    }
  }

  /**
   * Passing true removes the icon tint; false applies the tint list, which may itself be null.
   */
  public void setTint(boolean isOn) {
    if (mDrawable != null) {
      mIsTintSet = true;
      // Above API 23 the tint is set on the drawable itself; otherwise DrawableCompat wraps it to
      // apply the tint list.
      if (Build.VERSION.SDK_INT > 23) {
        mDrawable.setTintList(!isOn ? mColorStateList : null);
      } else {
        Drawable wrapDrawable = DrawableCompat.wrap(mDrawable).mutate();
        DrawableCompat.setTintList(wrapDrawable, !isOn ? mColorStateList : null);
      }
    }
  }
}
