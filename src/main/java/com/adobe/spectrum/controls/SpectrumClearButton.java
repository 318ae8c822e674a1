/*
 * Image button whose icon tint changes with the pressed, hovered, focused and enabled states. When
 * the overcolor pressed-state attribute is set, the constructor reads the icon from android:src
 * and builds a state list. That list takes the pressed, hovered and enabled colors from
 * android:tint and uses the overcolor value for focus, then both icon and tint are applied.
 * Without that attribute, neither the icon nor the tint is applied here.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class SpectrumClearButton extends AppCompatImageButton  {

    /**
     * Color used for the focused state; it stays transparent when the attribute is absent.
     */
    public int mColor = Color.TRANSPARENT;
    private Drawable mIcon;
    public SpectrumClearButton(Context context) {
        this(context, null);
    }

    public SpectrumClearButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.adobe_spectrum_clearbutton);
    }

    public SpectrumClearButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpectrumClearButton, defStyle, 0);
        try {
           if (typedArray.hasValue(R.styleable.SpectrumClearButton_android_src)) {
                mIcon = typedArray.getDrawable(R.styleable.SpectrumClearButton_android_src);
            }
            if(typedArray.hasValue(R.styleable.SpectrumClearButton_overcolor_pressed_state_icon_color)){
                mColor = typedArray.getColor(R.styleable.SpectrumClearButton_overcolor_pressed_state_icon_color,Color.TRANSPARENT);
                setCloseIconColor(mColor);
                // A missing tint becomes a fully transparent list, so the pressed, hovered and
                // enabled entries resolve to transparent.
                ColorStateList clos=typedArray.getColorStateList(R.styleable.SpectrumClearButton_android_tint);
                if (clos == null) {
                    clos = ColorStateList.valueOf(Color.TRANSPARENT);
                }
                // ColorStateList picks the first state set that matches, so pressed wins over
                // hovered, hovered over focused, and focused over enabled.
                ColorStateList colorStateList=new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_pressed},
                                new int[]{android.R.attr.state_hovered},
                                new int[]{android.R.attr.state_focused},
                                new int[]{android.R.attr.state_enabled},
                        },
                        new int[]{
                                clos.getColorForState(new int[]{android.R.attr.state_pressed}, Color.TRANSPARENT),
                                clos.getColorForState(new int[]{android.R.attr.state_hovered}, Color.TRANSPARENT),
                                mColor,
                                clos.getColorForState(new int[]{android.R.attr.state_enabled}, Color.TRANSPARENT),
                        }
                );

                setImageDrawable(mIcon);
                setImageTintList(colorStateList);
            }
        } finally {
            // Recycled in finally so the pooled array is returned even if reading an attribute
            // throws.
            typedArray.recycle();
        }
    }

    public void setCloseIconColor(int color){

    }

}
