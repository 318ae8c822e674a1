/*
 * Image view drawn as a divider rule using the large rule style attribute.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A Spectrum rule control.
 */

public class SpectrumRule extends AppCompatImageView {

    public SpectrumRule(Context context) {
        super(context);
    }

    public SpectrumRule(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.adobe_spectrum_rule_large);
    }

    public SpectrumRule(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed on; the large rule style is always used.
        super(context, attrs, R.attr.adobe_spectrum_rule_large);

        // Clears any image set from the attributes.
        setImageDrawable(null);
    }

}
