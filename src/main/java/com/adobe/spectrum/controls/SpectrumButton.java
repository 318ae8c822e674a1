/*
 * Builds a button whose text and icon colours follow its view state. The constructor reads styled
 * attributes once: a drawable tint, and optionally an "over" colour for the pressed, hovered and
 * focused states or only the focused state, merged with the disabled and enabled colours of the
 * styled text colour. setDrawable installs a left icon tinted from the stored tint list and
 * adjusts padding, and drawableStateChanged re-tints that icon on every state change.
 * setOverColorText rebuilds the text colour list at runtime with the same state order.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatButton;

public class SpectrumButton extends AppCompatButton {

    /**
     * Icon set by setDrawable, and null until it is called with a non-null drawable;
     * drawableStateChanged skips tinting while it is null.
     */
    private Drawable mDrawable;
    /**
     * mColorStateList holds the drawableTint attribute and stays null when that attribute is
     * absent; mTextColor holds the styled text colour and is read only when the pressed-state over
     * colour is present.
     */
    private ColorStateList mColorStateList = null, mTextColor;

    public SpectrumButton(Context context) {
        this(context, null);
    }

    public SpectrumButton(Context context, AttributeSet attrs) {
        // Falls back to the theme's secondary button style when no style is given.
        this(context, attrs, R.attr.adobe_spectrum_secondaryButtonStyle);
    }

    public SpectrumButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SpectrumButton, defStyleAttr, 0);

        try {
            // Stored rather than applied here, because no icon exists yet; setDrawable and
            // drawableStateChanged apply it later.
            if (attributes.hasValue(R.styleable.SpectrumButton_android_drawableTint)) {
                mColorStateList = attributes.getColorStateList(R.styleable.SpectrumButton_android_drawableTint);
            }
            if (attributes.hasValue(R.styleable.SpectrumButton_overcolor_pressed_state_color)) {
                int color = attributes.getColor(R.styleable.SpectrumButton_overcolor_pressed_state_color, getCurrentTextColor());
                mTextColor = attributes.getColorStateList(R.styleable.SpectrumButton_android_textColor);
                // A ColorStateList returns the colour of the first state set that matches, so
                // order decides priority. A pressed, enabled button matches the pressed entry
                // first and gets the over colour. A disabled, focused button matches the disabled
                // entry before the focused one and keeps the disabled text colour.
                ColorStateList colorStateList = new ColorStateList(
                        // Each state should be defined as an array of int.
                        // Multiple states can be defined for the same set of colors.
                        new int[][]{{
                                android.R.attr.state_pressed
                        }, {
                                android.R.attr.state_hovered
                        }, {               // Disabled
                                -android.R.attr.state_enabled
                        }, {
                                android.R.attr.state_focused
                        }, {               // Enabled
                                android.R.attr.state_enabled
                        }},                // Set of colors for the states above.
                        // Colors should be specified in the same order as states above.
                        new int[]{
                                color,
                                color,
                                mTextColor.getColorForState(new int[]{-android.R.attr.state_enabled}, 0),
                                color,
                                mTextColor.getColorForState(new int[]{android.R.attr.state_enabled}, 0)
                        }

                );
                // Replaces any text colour that super set from the same attributes.
                setTextColor(colorStateList);
            }
            if (attributes.hasValue(R.styleable.SpectrumButton_quiet_overcolor_focused_state_color)) {
                int overcolor = attributes.getColor(R.styleable.SpectrumButton_quiet_overcolor_focused_state_color, getCurrentTextColor());
                ColorStateList ogTextColor = attributes.getColorStateList(R.styleable.SpectrumButton_android_textColor);
                // Unlike the pressed variant, only the focused entry takes the over colour.
                // Pressed, hovered, disabled and enabled keep what the styled text colour gives
                // for those states, and fall back to 0 (transparent) where it has no matching
                // entry.
                ColorStateList colorStateList = new ColorStateList(
                        // Each state should be defined as an array of int.
                        // Multiple states can be defined for the same set of colors.
                        new int[][]{{
                                android.R.attr.state_pressed
                        }, {
                                android.R.attr.state_hovered
                        }, {               // Disabled
                                -android.R.attr.state_enabled
                        }, {
                                android.R.attr.state_focused
                        }, {               // Enabled
                                android.R.attr.state_enabled
                        }},                // Set of colors for the states above.
                        // Colors should be specified in the same order as states above.
                        new int[]{
                                ogTextColor.getColorForState(new int[]{android.R.attr.state_pressed}, 0),
                                ogTextColor.getColorForState(new int[]{android.R.attr.state_hovered}, 0),
                                ogTextColor.getColorForState(new int[]{-android.R.attr.state_enabled}, 0),
                                overcolor,
                                ogTextColor.getColorForState(new int[]{android.R.attr.state_enabled}, 0)
                        }

                );
                setTextColor(colorStateList);
            }
        } finally {
            // Always runs, even if a colour lookup throws, so the TypedArray goes back to the
            // pool.
            attributes.recycle();
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        int color;
        // Only a stateful list can differ between states; a non-stateful tint was already applied
        // once in setDrawable.
        if (mColorStateList != null && mColorStateList.isStateful() && mDrawable != null) {
            // getDrawableState holds the view's current states, such as pressed or focused, so the
            // icon colour follows them in step with the text.
            color = mColorStateList.getColorForState(getDrawableState(), 0);
            mDrawable.setTint(color);
        }
    }

    /**
     * Returns null when no drawableTint attribute was styled.
     */
    public ColorStateList getmColorStateList() {
        return mColorStateList;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The space key moves focus here first, so the focused colours apply; super then handles
        // the key as usual.
        if (i == KeyEvent.KEYCODE_SPACE) {
            requestFocus();
        }
        return super.onKeyDown(i, keyEvent);
    }

    public void setDrawable(Drawable drawable) {
        if (drawable != null) {
            mDrawable = drawable;
            mDrawable.setTintList(mColorStateList);
            // Left padding becomes the icon padding and top and bottom become the vertical
            // padding. The right padding is kept.
            int padding = (int) (getContext().getResources().getDimension(R.dimen.spectrum_button_secondary_dimensions_icon_padding_left));
            setPadding(padding, (int) (getContext().getResources().getDimension(R.dimen.adobe_spectrum_button_padding_v_material)), getPaddingRight(), (int) (getContext().getResources().getDimension(R.dimen.adobe_spectrum_button_padding_v_material)));

            // The icon is sized to a square of the workflow icon size on both axes before it is
            // installed.
            mDrawable.setBounds(0, 0, (int) (getContext().getResources().getDimension(R.dimen.spectrum_button_alias_workflow_icon_size)), (int) (getContext().getResources().getDimension(R.dimen.spectrum_button_alias_workflow_icon_size)));
            setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);

            // Wraps the icon together with the vertical padding value.
            GravityCompoundDrawable layerDrawable = new GravityCompoundDrawable(mDrawable, (int) (getContext().getResources().getDimension(R.dimen.adobe_spectrum_button_padding_v_material)));

            mDrawable.setBounds(0, 0, (int) (getContext().getResources().getDimension(R.dimen.spectrum_button_alias_workflow_icon_size)), (int) (getContext().getResources().getDimension(R.dimen.spectrum_button_alias_workflow_icon_size)));
            layerDrawable.setBounds(0, 0, (int) (getContext().getResources().getDimension(R.dimen.spectrum_button_alias_workflow_icon_size)), (int) (getContext().getResources().getDimension(R.dimen.spectrum_button_alias_workflow_icon_size)));
            // setCompoundDrawables uses the bounds already set on the drawable, unlike the
            // intrinsic-bounds call above, which is why the wrapper's bounds are set just before
            // it.
            setCompoundDrawables(layerDrawable, null, null, null);
        } else {
            // Clearing the icon restores only the default left padding; top, right and bottom stay
            // as they are.
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            setPadding((int) (getContext().getResources().getDimension(R.dimen.spectrum_button_padding_x_default)), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    /**
     * Uses mTextColor, which the constructor sets only when overcolor_pressed_state_color is
     * present, and otherwise the current text colours. Disabled and enabled colours come from that list.
     */
    public void setOverColorText(int overcolor) {
        ColorStateList textColor = mTextColor != null ? mTextColor : getTextColors();

        // Same priority order as the constructor's lists: pressed, hovered and focused take the
        // over colour, while disabled and enabled come from the chosen list.
        ColorStateList colorStateList = new ColorStateList(
                // Each state should be defined as an array of int.
                // Multiple states can be defined for the same set of colors.
                new int[][]{{
                        android.R.attr.state_pressed
                }, {
                        android.R.attr.state_hovered
                }, {               // Disabled
                        -android.R.attr.state_enabled
                }, {
                        android.R.attr.state_focused
                }, {               // Enabled
                        android.R.attr.state_enabled
                }},                // Set of colors for the states above.
                // Colors should be specified in the same order as states above.
                new int[]{
                        overcolor,
                        overcolor,
                        textColor.getColorForState(new int[]{-android.R.attr.state_enabled}, 0),
                        overcolor,
                        textColor.getColorForState(new int[]{android.R.attr.state_enabled}, 0)
                }

        );
        setTextColor(colorStateList);
    }
}
