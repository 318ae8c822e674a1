/*
 * A radio button that applies a text color from its styled attributes and, unless single-line is
 * turned off there, resets its layout height to a fixed dimension after each draw.
 */
package com.adobe.spectrum.spectrumradiobutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.adobe.spectrum.R;

public class SpectrumRadioButton extends AppCompatRadioButton {
    private Boolean singleLine = true;

    public SpectrumRadioButton(Context context) {
        this(context, null);
    }

    public SpectrumRadioButton(Context context, AttributeSet attrs) {
        // Passes the theme's default radio button style attribute, so attributes not set in the
        // layout come from that style.
        this(context, attrs, R.attr.defaultStyleRadioButton);
    }

    public SpectrumRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SpectrumRadioButton, defStyleAttr, 0);

        try {
            if(array.hasValue(R.styleable.SpectrumRadioButton_android_textColor)) {
                this.setTextColor(array.getColorStateList(R.styleable.SpectrumRadioButton_android_textColor));
                // Single-line is read only when a text color is present; otherwise it keeps its
                // default of true.
                this.singleLine = array.getBoolean(R.styleable.SpectrumRadioButton_android_singleLine, true);
            }
        } finally {
            array.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ViewGroup.LayoutParams params = this.getLayoutParams();

        if(this.singleLine) {
            // getDimension returns pixels as a float and the cast truncates, e.g. 40.5 becomes 40.
            params.height = (int) getContext().getResources().getDimension(R.dimen.spectrum_radio_default_dimensions_height);
        }

        this.setLayoutParams(params);
    }
}
