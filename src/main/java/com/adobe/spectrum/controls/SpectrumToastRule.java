package com.adobe.spectrum.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Represents custom Toast Rule Component.
 *
 */

public class SpectrumToastRule extends AppCompatImageView {

    /**
     * Default constructor
     * @param context
     */
    public SpectrumToastRule(Context context) {
        // This constructor calls super directly, so it neither applies the spectrum_toast_rule
        // style nor clears the image.
        super(context);
    }
    /**
     * Default constructor
     * @param context
     */
    public SpectrumToastRule(Context context, AttributeSet attributeSet ) {
        this(context,attributeSet, R.attr.spectrum_toast_rule);
    }
    /**
     * Default constructor
     * @param context
     */
    public SpectrumToastRule(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        // The defStyleAttr argument is not used; the default style always comes from
        // spectrum_toast_rule.
        super(context, attributeSet, R.attr.spectrum_toast_rule);

        // clear the image
        setImageDrawable(null);
    }
}
