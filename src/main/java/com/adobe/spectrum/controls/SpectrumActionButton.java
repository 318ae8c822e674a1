package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A CompoundButton whose left drawable can be tinted and whose StateListDrawable background can be
 * recoloured for each state.
 */
public class SpectrumActionButton extends CompoundButton {

    /**
     * The drawable to use as the left image of the button.
     */
    private Drawable mDrawable;

    /** The drawable background of the button */
    private Drawable mBackground;

    private ColorStateList mColorStateList = null;

    private boolean mIsTintSet = false;

    private int mBorderColor;

    private int mBackgroundTint;

    private ColorStateList mBackgroundColorStateList;

    /**
     * A constructor for the SpectrumActionButton to create an instance of the class in the java file
     *
     * @param context the context in which the view is running, usually passed from the calling Activity
     */
    public SpectrumActionButton(Context context) {
        this(context, null);
    }

    /**
     * @see #SpectrumActionButton(Context)
     * @param attrs SpectrumActionButton attributes if any in xml
     */
    public SpectrumActionButton(Context context, AttributeSet attrs) {
        this(context,attrs,R.attr.adobe_spectrum_standardActionButtonStyle);
    }

    /**
     * @see #SpectrumActionButton(Context)
     * @param attrs SpectrumActionButton attributes if any in xml
     * @param defStyleAttr reference to a resource that contains default attribute values for this view in xml
     */
    public SpectrumActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * @see #SpectrumActionButton(Context)
     * @param attrs SpectrumActionButton attributes if any in xml
     * @param defStyleAttr reference to a resource that contains default attribute values for this view in xml
     * @param defStyleRes the resource identifier of a style resource that supplies default values for the view, used only if defStyleAttr is 0 or can not be found in the theme.
     */
    public SpectrumActionButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr,defStyleRes);
        // Style defaults come from defStyleAttr only; defStyleRes is passed here as 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpectrumActionButton, defStyleAttr, 0);
        // Order matters. The tint is read before drawableLeft so setTint applies it. The
        // background is read before the custom colours because both setters act only on
        // mBackground. The background colour is set before the border so the border step reuses
        // the colour list.
        try {
            //Observe tint changes from XML hierarchy
            if (typedArray.hasValue(R.styleable.SpectrumActionButton_android_tint)){
                mColorStateList = typedArray.getColorStateList(R.styleable.SpectrumActionButton_android_tint);
            }

            if (typedArray.hasValue(R.styleable.SpectrumActionButton_android_drawableLeft)) {
                Drawable drawable = typedArray.getDrawable(R.styleable.SpectrumActionButton_android_drawableLeft);
                mDrawable = drawable;
                setTint(false);
                setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            }

            if (typedArray.hasValue(R.styleable.SpectrumActionButton_android_background)) {
                mBackground = typedArray.getDrawable(R.styleable.SpectrumActionButton_android_background);
            }

            if (typedArray.hasValue(R.styleable.SpectrumActionButton_customBackgroundColor)) {
                ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.SpectrumActionButton_customBackgroundColor);
                mBackgroundColorStateList = colorStateList;
                setCustomBackgroundColor(colorStateList);
            }

            if (typedArray.hasValue(R.styleable.SpectrumActionButton_customBorderColor)) {
                // A missing or zero colour gives 0, which setCustomBackgroundColor treats as no
                // border.
                int borderColor = typedArray.getColor(R.styleable.SpectrumActionButton_customBorderColor, 0);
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
        // This only acts when the XML background is a StateListDrawable; otherwise nothing
        // changes, including mBorderColor. Every child must be a GradientDrawable, or the cast
        // throws.
        Drawable backgroundDrawable = mBackground;
        if (backgroundDrawable instanceof StateListDrawable && backgroundDrawable != null) {
            mBorderColor = borderColor;
            StateListDrawable background = (StateListDrawable) backgroundDrawable.mutate();
            // Children are edited through the container's constant state, so every state entry is
            // recoloured, not just the current one.
            DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) background.getConstantState();
            Drawable[] children = drawableContainerState.getChildren();
            for(int index=0; index < drawableContainerState.getChildCount(); index++) {
                GradientDrawable childDrawable = (GradientDrawable) children[index];
                if (children[index] != null) {
                    if (getCustomBackgroundColorStateList() != null) {
                        // This reapplies the custom fill so setting a border keeps it. Each child
                        // takes the whole list and is coloured for the state it is drawn in.
                        childDrawable.setColor(getCustomBackgroundColorStateList());
                    }
                    // The border width dimension is truncated to whole pixels.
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
        Drawable backgroundDrawable = mBackground;
        if (backgroundDrawable instanceof StateListDrawable && backgroundDrawable != null) {
            mBackgroundColorStateList = colorStateList;
            StateListDrawable background = (StateListDrawable) backgroundDrawable.mutate();
            DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) background.getConstantState();
            Drawable[] children = drawableContainerState.getChildren();
            for(int index=0; index < drawableContainerState.getChildCount(); index++) {
                GradientDrawable childDrawable = (GradientDrawable) children[index];
                if (children[index] != null) {
                    childDrawable.setColor(colorStateList);
                    // A border colour of 0 counts as unset, so a fully transparent black border is
                    // never applied here.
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


    public Drawable getDrawable() {
        return mDrawable;
    }

    public boolean isTintSet(){
        return mIsTintSet;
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
     * Passing true clears the tint. Passing false applies mColorStateList, which is null when
     * android:tint was absent. mIsTintSet becomes true in both cases, provided a drawable exists.
     */
    public void setTint(boolean tintRemoved) {
        if (mDrawable != null) {
            mIsTintSet = true;
            mDrawable.setTintList(tintRemoved ? null : mColorStateList);
        }
    }
}
