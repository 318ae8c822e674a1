/*
 * Shows an image button whose background, icon and tint come from XML attributes, with the
 * clear-button style as the default style resource.
 */
package com.adobe.spectrum.spectrumtoast;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.adobe.spectrum.R;

public class SpectrumClearButton extends AppCompatImageButton {

    private Drawable background;
    private Drawable mIcon;
    public int mColor = 0;
    public SpectrumClearButton(Context context) {
        this(context, null);
    }

    public SpectrumClearButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpectrumClearButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The Spectrum_Widget_CLearButton style supplies values only for attributes that neither
        // the XML nor defStyle set.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpectrumClearButton, defStyle, R.style.Spectrum_Widget_CLearButton);

        try {
            if (a.hasValue(R.styleable.SpectrumClearButton_android_background)) {
                background = a.getDrawable(R.styleable.SpectrumClearButton_android_background);
            }

            if(a.hasValue(R.styleable.SpectrumClearButton_android_src)) {
                mIcon = a.getDrawable(R.styleable.SpectrumClearButton_android_src);
            }

            // The stored background is applied only when a tint is present, together with that
            // tint list for the image.
            if(a.hasValue(R.styleable.SpectrumClearButton_android_tint)) {
                ColorStateList colorStateList = a.getColorStateList(R.styleable.SpectrumClearButton_android_tint);
                this.setBackground(background);
                this.setImageTintList(colorStateList);
            }
        } finally {
            a.recycle();
        }
    }

    public void setCloseIconColor(int color){

    }
}
