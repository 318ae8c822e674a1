package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio-button variant. The setters read the view's current background rather than a stored copy,
 * so a background from the style is recoloured.
 */
public class SpectrumActionButtonToggle extends AppCompatRadioButton {

    /**
     * The drawable to use as the left image of the button.
     */
    private Drawable mDrawable;

    private ColorStateList mColorStateList = null;

    private boolean mIsTintSet = false;

    private int mBorderColor;

    private ColorStateList mBackgroundColorStateList;

    /**
     * A constructor for the SpectrumActionButtonToggle to create an instance of the class in the java file
     *
     * @param context the context in which the view is running, usually passed from the calling Activity
     */
    public SpectrumActionButtonToggle(Context context) {
        this(context, null);
    }

    /**
     * @see #SpectrumActionButtonToggle(Context)
     * @param attrs SpectrumActionButtonToggle attributes if any in xml
     */
    public SpectrumActionButtonToggle(Context context, AttributeSet attrs) {
        this(context,attrs,R.attr.adobe_spectrum_toggle_standardActionButtonStyle);
    }

    /**
     * @see #SpectrumActionButtonToggle(Context)
     * @param attrs SpectrumActionButtonToggle attributes if any in xml
     * @param defStyleAttr reference to a resource that contains default attribute values for this view in xml
     */
    public SpectrumActionButtonToggle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Style defaults come from defStyleAttr only; no style resource is passed.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpectrumActionButtonToggle, defStyleAttr, 0);
        // Order matters. The tint is read before drawableLeft so setTint applies it. The
        // background colour is set before the border so the border step reuses the colour list.
        try {
            //Observe tint changes from XML hierarchy
            if (typedArray.hasValue(R.styleable.SpectrumActionButtonToggle_android_tint)){
                mColorStateList = typedArray.getColorStateList(R.styleable.SpectrumActionButtonToggle_android_tint);
            }

            if (typedArray.hasValue(R.styleable.SpectrumActionButtonToggle_android_drawableLeft)) {
                Drawable drawable = typedArray.getDrawable(R.styleable.SpectrumActionButtonToggle_android_drawableLeft);
                mDrawable = drawable;
                setTint(false);
                this.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            }

            if (typedArray.hasValue(R.styleable.SpectrumActionButtonToggle_customBackgroundColorToggle)) {
                ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.SpectrumActionButtonToggle_customBackgroundColorToggle);
                mBackgroundColorStateList = colorStateList;
                setCustomBackgroundColor(colorStateList);
            }

            if (typedArray.hasValue(R.styleable.SpectrumActionButtonToggle_customBorderColorToggle)) {
                int borderColor = typedArray.getColor(R.styleable.SpectrumActionButtonToggle_customBorderColorToggle, 0);
                mBorderColor = borderColor;
                setCustomBorderColor(mBorderColor);
            }
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Set border color of the action button
     *
     * @param borderColor Border color for button in ColorInt
     */
    public void setCustomBorderColor(int borderColor) {
        // This only acts when the current background is a StateListDrawable, and every child must
        // be a GradientDrawable. Otherwise mBorderColor stays unchanged.
        if (getBackground() != null && getBackground() instanceof StateListDrawable) {
            mBorderColor = borderColor;
            StateListDrawable background = (StateListDrawable) getBackground().mutate();
            DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) background.getConstantState();
            Drawable[] children = drawableContainerState.getChildren();
            for(int index=0; index < drawableContainerState.getChildCount(); index++) {
                    GradientDrawable childDrawable = (GradientDrawable) children[index];
                    if (children[index] != null) {
                        if (getCustomBackgroundColorStateList() != null) {
                            // This reapplies the custom fill so setting a border keeps it.
                            childDrawable.setColor(getCustomBackgroundColorStateList());
                        }
                        childDrawable.setStroke((int) getResources().getDimension(R.dimen.spectrum_action_button_border_size), borderColor);
                    }
                }
                setBackground(background);
        }
    }

    /**
     * Set background color of the action button
     *
     * @param colorStateList Background color for button in ColorStateList
     */
    public void setCustomBackgroundColor(ColorStateList colorStateList) {
        if (getBackground() != null && getBackground() instanceof StateListDrawable) {
            mBackgroundColorStateList = colorStateList;
            StateListDrawable background = (StateListDrawable) getBackground().mutate();
            DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) background.getConstantState();
            Drawable[] children = drawableContainerState.getChildren();
            for(int index=0; index < drawableContainerState.getChildCount(); index++) {
                    GradientDrawable childDrawable = (GradientDrawable) children[index];
                    if (children[index] != null) {
                        childDrawable.setColor(colorStateList);
                        // A border colour of 0 counts as unset and adds no stroke.
                        if (getCustomBorderColor() != 0) {
                            childDrawable.setStroke((int) getResources().getDimension(R.dimen.spectrum_action_button_border_size), getCustomBorderColor());
                        }
                    }
                }
                setBackground(background);
        }
    }

    /**
     * Get background color of the action button
     *
     * @return ColorStateList for button background color
     */
    public ColorStateList getCustomBackgroundColorStateList() {
        return mBackgroundColorStateList;
    }

    /**
     * Get border color of the action button
     *
     * @return Color Int for button border color
     */
    public int getCustomBorderColor() {
        return mBorderColor;
    }

    /**
     * Set leftImage of the action button
     *
     * @param drawable Drawable for button left image
     */
    public void setDrawable(Drawable drawable) {
        // A null drawable is ignored and the current one stays.
        if(drawable != null) {
            mDrawable = drawable;
            setTint(false);
            this.setCompoundDrawablesWithIntrinsicBounds(mDrawable,null,null,null);
        }
    }

    /**
     * Passing true clears the tint; passing false applies the XML tint, if any. mIsTintSet becomes
     * true only when a drawable exists.
     */
    public void setTint(boolean tintRemoved) {
        if (mDrawable != null) {
            mIsTintSet = true;
            mDrawable.setTintList(tintRemoved ? null : mColorStateList);
        }
    }
}
