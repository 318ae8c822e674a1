package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Toggle buttons can be used in toggle button groups to represent a on/off state.
 * By default its only captured by icons but it has the option of using text.
 *
 * A Toggle Button is a stylized radio button. This button can display text and an icon.
 */
public class SpectrumToggleButton extends AppCompatRadioButton {

    private boolean mHasText;

    private Drawable mIconDrawable;

    private boolean mIsEnabled = true;

    /**
     * Delegates with a null AttributeSet, so no XML icon, enabled state or text is read.
     */
    public SpectrumToggleButton(Context context) {
        this(context, null);
    }

    public SpectrumToggleButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.adobe_spectrum_toggleButtonStyle);
    }

    public SpectrumToggleButton(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.SpectrumToggleButton, 0, 0);
        try {
            // setToggleButtonIcon also applies the background through setLayout, using mHasText as
            // it stands at this point.
            if(a.hasValue(R.styleable.SpectrumToggleButton_android_icon)){
               setToggleButtonIcon(a.getDrawable(R.styleable.SpectrumToggleButton_android_icon));
            }
            if(a.hasValue(R.styleable.SpectrumToggleButton_android_enabled)){
                // Only called when the attribute is given; the default true matches mIsEnabled, so
                // setEnabled would return early anyway.
                setEnabled(a.getBoolean(R.styleable.SpectrumToggleButton_android_enabled,true));
            }
            Typeface typeface = ResourcesCompat.getFont(context,R.font.adobe_clean_regular);
            setTypeface(typeface);

            //Checking if the attributeSet includes text
            if(attrs != null) {
                // Reads the raw XML value, not the resolved string, so a resource reference such
                // as "@string/x" also counts as text. With no attrs, mHasText keeps its current
                // value.
                if (TextUtils.isEmpty(attrs.getAttributeValue("http://schemas.android.com/apk/res/android","text"))) {
                    mHasText = false;
                } else {
                    mHasText = true;
                }
            }

        } finally {
            // Recycled in finally so the TypedArray is returned even if an attribute lookup
            // throws.
            a.recycle();
        }
        // Remove the default radio button drawable
        setButtonDrawable(null);

    }

    /**
     * Sets the background and the padding between icon and text,
     * depending on whether the button shows text or only an icon.
     *
     * @param hasText if the button has text or just an icon
     *
     */
    private void setLayout(boolean hasText){
        // Icon-only buttons keep 0 so no gap is left after the icon.
        int padding = 0;

        Resources res = getResources();
        Context context = getContext();

        if(hasText){
            setBackground(res.getDrawable(R.drawable.adobe_spectrum_toggle_btn_text_background,
                    context.getTheme()));
            padding = (int) res.getDimension(R.dimen.adobe_spectrum_toggle_btn_icon_text_padding);
        }else{
            setBackground(res.getDrawable(R.drawable.adobe_spectrum_toggle_btn_background,
                    context.getTheme()));
        }
        //Padding is set between the icon and the text
        setCompoundDrawablePadding(padding);
    }

    /**
     * The icon is stored in an instance variable so that drawableStateChanged()
     * can update its state.
     *
     * On the setLayout(), padding is then set between the icon and the text,
     * also the background is set depending on whether the view has text or not.
     *
     * @param iconDrawable the drawable to show as icon, may be null
     */
    private void setToggleButtonIcon(Drawable iconDrawable){
        // A missing dimension or color resource is logged rather than thrown. The drawable is
        // already stored by then, but it is not set as compound drawable. The finally block always
        // reapplies the background and padding.
        try {
            mIconDrawable = iconDrawable;
            if (iconDrawable != null) {
                mIconDrawable.setBounds(0,0,
                        (int) getResources().getDimension(R.dimen.adobe_spectrum_toggle_btn_icon_width),
                        (int) getResources().getDimension(R.dimen.adobe_spectrum_toggle_btn_icon_height));

                mIconDrawable.setTintList(ContextCompat
                        .getColorStateList(getContext(),R.color.adobe_spectrum_toggle_btn_tint));

            }
            // Uses the bounds set above, not the intrinsic size. A null icon clears the start
            // drawable.
            setCompoundDrawables(mIconDrawable,null,null,null);

        }
        catch (Resources.NotFoundException e){
            Log.e("EXCEPTION",e.getMessage());
        }
        finally {
            setLayout(mHasText);
        }

    }

    /**
     * DrawableStateChanged() must be overridden as it guarantees we will update the icon’s drawable
     * states whenever the states for the button changes. The button’s states will change based on
     * user interaction, like for instance when the user drags their finger on the button.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Set the state of the Drawable
        if (mIconDrawable != null) {
            // Keeps the icon's tint in step with pressed and checked states.
            mIconDrawable.setState(getDrawableState());
        }
    }

    public Drawable getIcon() {
        return mIconDrawable;
    }

    /**
     * The Toggle Button can be enabled or disabled depending on the case.
     *
     * If the button is not enabled it will be hidden entirely,
     * also if it is not enabled inside of a SpectrumToggleGroup,
     * the group that surrounds it will be hidden and disabled.
     *
     * @param enabled this parameter refers to the state of the toggle button,
     *                if set to true, the button will be enabled and, in case
     *                of the button being inside of a SpectrumToggleGroup, the SpectrumToggleGroup
     *                will be shown and set to enabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Return if there is no state change
        if (mIsEnabled == enabled) {
            return;
        }

        // If the view's enabled state will change, update it here
        super.setEnabled(enabled);

        // Set the view's enabled state
        mIsEnabled = enabled;

        //Setting visibility of the view in cases of the view being in a SpectrumToggleGroup
        if(!enabled && getParent() instanceof SpectrumToggleGroup){
            // Disabling a button inside a SpectrumToggleGroup hides and disables the whole group,
            // not just this button.
            SpectrumToggleGroup parent = ((SpectrumToggleGroup) getParent());
            parent.setVisibility(GONE);

            if(parent.isEnabled()){
                parent.setEnabled(false);
            }
        }else if(!mIsEnabled) {
            // Outside a group only this button is hidden.
            setVisibility(GONE);
        }else if(getParent() instanceof SpectrumToggleGroup){
            // Re-enabling inside a group shows and enables the group but leaves this button's own
            // visibility unchanged.
            SpectrumToggleGroup parent = ((SpectrumToggleGroup) getParent());
            parent.setVisibility(VISIBLE);

            if (!parent.isEnabled()) {
                parent.setEnabled(true);
            }

        }else {
            // Outside a group a re-enabled button becomes visible again.
            setVisibility(VISIBLE);
        }

    }

    public void setIcon(Drawable toggleBtnIconDrawable) {
        setToggleButtonIcon(toggleBtnIconDrawable);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Null or empty text switches to the icon-only background with zero padding.
        mHasText = !TextUtils.isEmpty(text);
        setLayout(mHasText);
    }

    @Override
    public void toggle() {
        // Unlike a plain radio button, a checked button unchecks itself. Before checking, a parent
        // RadioGroup's selection is cleared first, so at most one button ends up checked.
        boolean isChecked = true;
        if(this.isChecked()){
            isChecked = false;
        }
        else if(getParent() instanceof RadioGroup){
            ((RadioGroup)getParent()).clearCheck();
        }
        setChecked(isChecked);
    }

}
