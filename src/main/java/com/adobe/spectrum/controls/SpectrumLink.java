package com.adobe.spectrum.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for a Spectrum link. It adds no behavior of its own; its look comes from the style it
 * is given.
 */
public class SpectrumLink extends AppCompatTextView {


    /**
     * Basic constructor that does not parse custom XML attributes.
     *
     * @param context sessions context object needed for theming
     */
    public SpectrumLink(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Constructor which parses the custom XML attributes.
     *
     * @param context the context in which this class is being operated with.
     * @param attrs   XML attributes passed in for definition of the link
     */
    public SpectrumLink(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Without an explicit style, the theme's adobe_spectrum_linkDefaultStyle applies.
        this(context, attrs, R.attr.adobe_spectrum_linkDefaultStyle);
    }

    /**
     * Main constructor which applies the given default style
     * @param context context in which this class is being operated
     * @param attrs XML attributes passed in for definition of the link
     * @param defStyle default style for the object being created
     */
    public SpectrumLink(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
