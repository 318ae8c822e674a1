/*
 * Spectrum-styled button that reads tint, start icon, text color, background and two "over"
 * highlight colors from XML, then replaces the text color with a state list in which pressed,
 * hovered or focused states can show an override color. The constructor fills the fields that
 * setDrawable, drawableStateChanged and setOverColorText later read: the icon tint must be loaded
 * before the icon so setDrawable can apply it. The original text color list is kept so
 * setOverColorText can rebuild the list at runtime.
 */
package com.adobe.spectrum.spectrumbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatButton;

import com.adobe.spectrum.R;

public class SpectrumButton extends AppCompatButton {
    private Drawable marketDrawable;

    /**
     * Null means the icon is left untinted; when stateful, it is re-resolved against the view
     * state on every drawable state change.
     */
    private ColorStateList marketDrawableTint = null;

    /**
     * Only recorded by setOverColorText and returned by getOverColorText; the constructor never
     * fills it.
     */
    @ColorInt
    private int mOverColorTextColor;
    /**
     * Set only when the pressed-state over color attribute is present, so setOverColorText
     * rebuilds colors only for buttons styled that way.
     */
    private ColorStateList spectrumColorStateList;

    public SpectrumButton(Context context) {
        this(context, null, R.attr.defaultStyleButton);
    }

    public SpectrumButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.defaultStyleButton);
    }

    public SpectrumButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.SpectrumButtonStyle,
                defStyle,
                0);
        try {
            // Read before the icon because setDrawable applies marketDrawableTint when it stores
            // the drawable.
            if (a.hasValue(R.styleable.SpectrumButtonStyle_android_tint)) {
                marketDrawableTint = a.getColorStateList(R.styleable.SpectrumButtonStyle_android_tint);
            }

            if (a.hasValue(R.styleable.SpectrumButtonStyle_android_drawableStart)) {
                setDrawable(a.getDrawable(R.styleable.SpectrumButtonStyle_android_drawableStart));
                marketDrawable.setTintList(marketDrawableTint);
            }

            if (a.hasValue(R.styleable.SpectrumButtonStyle_android_textColor)) {
                setTextColor(a.getColorStateList(R.styleable.SpectrumButtonStyle_android_textColor));
            }

            if (a.hasValue(R.styleable.SpectrumButtonStyle_android_background)) {
                setBackground(a.getDrawable(R.styleable.SpectrumButtonStyle_android_background));
            }

            if (a.hasValue(R.styleable.SpectrumButtonStyle_over_background_pressed_state_color)) {
                int overColor = a.getColor(R.styleable.SpectrumButtonStyle_over_background_pressed_state_color, getCurrentTextColor());
                spectrumColorStateList = a.getColorStateList(R.styleable.SpectrumButtonStyle_android_textColor);
                // ColorStateList picks the first entry whose states all match, so order matters: a
                // pressed enabled button matches the first row and gets overColor, while a
                // disabled focused one matches the disabled row before the focused row and keeps
                // the disabled text color; plain enabled is the last fallback.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_hovered},
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_enabled}
                };
                int[] colors = new int[]{
                        overColor,
                        overColor,
                        spectrumColorStateList.getColorForState(new int[]{-android.R.attr.state_enabled}, 0),
                        overColor,
                        spectrumColorStateList.getColorForState(new int[]{android.R.attr.state_enabled}, 0)
                };
                setTextColor(new ColorStateList(states, colors));
            }

            // Only the focused row takes the override here; the other rows copy the XML text
            // colors. Because this block runs second, its list replaces the pressed-state list
            // when both attributes are set.
            if (a.hasValue(R.styleable.SpectrumButtonStyle_quiet_over_background_focused_state_color)) {
                int overColor = a.getColor(R.styleable.SpectrumButtonStyle_quiet_over_background_focused_state_color, getCurrentTextColor());
                ColorStateList textColors = a.getColorStateList(R.styleable.SpectrumButtonStyle_android_textColor);
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_hovered},
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_enabled}
                };
                int[] colors = new int[]{
                        textColors.getColorForState(new int[]{android.R.attr.state_pressed}, 0),
                        textColors.getColorForState(new int[]{android.R.attr.state_hovered}, 0),
                        textColors.getColorForState(new int[]{-android.R.attr.state_enabled}, 0),
                        overColor,
                        textColors.getColorForState(new int[]{android.R.attr.state_enabled}, 0)
                };
                setTextColor(new ColorStateList(states, colors));
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * A stateful tint is collapsed to the single color for the current drawable state, so the icon
     * follows pressed, disabled or focused changes.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (marketDrawableTint != null && marketDrawableTint.isStateful()) {
            if (marketDrawable != null) {
                // Zero (transparent) is the fallback when no tint entry matches the current state.
                marketDrawable.setTint(marketDrawableTint.getColorForState(getDrawableState(), 0));
            }
        }
    }

    /**
     * A non-null drawable gets the tint, icon start padding and text top/bottom padding, keeping
     * end padding; null removes the icon and restores the plain horizontal start padding.
     */
    public void setDrawable(Drawable drawable) {
        if (drawable != null) {
            marketDrawable = drawable;
            marketDrawable.setTintList(marketDrawableTint);
            setPaddingRelative(
                    (int)getContext().getResources().getDimension(R.dimen.spectrum_button_cta_dimensions_icon_padding_left),
                    (int)getContext().getResources().getDimension(R.dimen.spectrum_button_cta_dimensions_text_padding_top),
                    getPaddingEnd(),
                    (int)getContext().getResources().getDimension(R.dimen.spectrum_button_cta_dimensions_text_padding_bottom));
            // The icon is sized to a square of spectrum_button_icon_size.
            marketDrawable.setBounds(0, 0, (int)getContext().getResources().getDimension(R.dimen.spectrum_button_icon_size), (int)getContext().getResources().getDimension(R.dimen.spectrum_button_icon_size));
            setCompoundDrawablesRelativeWithIntrinsicBounds(marketDrawable, null, null, null);
            // The wrapper gets the icon, the top text padding and the tint; it is what the button
            // actually draws.
            Drawable g = new GravityCompoundDrawable(marketDrawable, (int)getContext().getResources().getDimension(R.dimen.spectrum_button_cta_dimensions_text_padding_top), marketDrawableTint);
            // Needed again because the intrinsic-bounds call above resets the icon to its
            // intrinsic size.
            marketDrawable.setBounds(0, 0, (int)getContext().getResources().getDimension(R.dimen.spectrum_button_icon_size), (int)getContext().getResources().getDimension(R.dimen.spectrum_button_icon_size));
            g.setBounds(0, 0, (int)getContext().getResources().getDimension(R.dimen.spectrum_button_icon_size), (int)getContext().getResources().getDimension(R.dimen.spectrum_button_icon_size));
            // Unlike the intrinsic-bounds variant, this keeps the bounds just set on the wrapper.
            setCompoundDrawablesRelative(g, null, null, null);
        } else {
            marketDrawable = null;
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            setPaddingRelative((int)getContext().getResources().getDimension(R.dimen.spectrum_button_cta_dimensions_padding_x),
                    getPaddingTop(),
                    getPaddingEnd(),
                    getPaddingBottom());
        }

    }

    public Drawable getDrawable() {
        return marketDrawable;
    }

    /**
     * The color is always stored, but text colors change only when spectrumColorStateList exists;
     * pressed, hovered and focused take the new color while enabled and disabled keep the original
     * XML colors.
     */
    public void setOverColorText(int color) {
        mOverColorTextColor = color;
        if (spectrumColorStateList != null) {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_hovered},
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{android.R.attr.state_focused},
                    new int[]{android.R.attr.state_enabled}
            };
            int[] colors = new int[]{
                    color,
                    color,
                    spectrumColorStateList.getColorForState(new int[]{-android.R.attr.state_enabled}, 0),
                    color,
                    spectrumColorStateList.getColorForState(new int[]{android.R.attr.state_enabled}, 0)
            };
            setTextColor(new ColorStateList(states, colors));
        }
    }

    public int getOverColorText() {
        return mOverColorTextColor;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Space moves focus to the button first, then normal key handling continues.
        if (keyCode == KeyEvent.KEYCODE_SPACE) requestFocus();
        return super.onKeyDown(keyCode, event);
    }

}
