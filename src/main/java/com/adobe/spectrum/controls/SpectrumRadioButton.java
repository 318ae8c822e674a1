/*
 * Radio button whose text color and button tint switch between a normal and an error theme style,
 * and whose height is pinned to a dimension resource. The constructor applies the error look when
 * the XML error attribute is true, then sets wrap-content width and the fixed height. onDraw
 * reapplies that height, and showAsError swaps the colors from the theme.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

/**
 * A Spectrum radio button control.
 */
public class SpectrumRadioButton extends AppCompatRadioButton {

    private boolean mError;

    public SpectrumRadioButton(Context context) {
        this(context, null);
    }

    public SpectrumRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.adobe_spectrum_radioButtonStyle);
    }

    public SpectrumRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpectrumRadioButton, defStyleAttr, 0);
        try {
            // mError starts false, so only a true value needs a call; showAsError(false) would
            // return at once.
            if (typedArray.getBoolean(R.styleable.SpectrumRadioButton_adobe_spectrum_radiobutton_error, false) == true) {
                showAsError(true);
            }
        } finally {
            typedArray.recycle();
        }

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.spectrum_radio_btn_height)));
    }

    public boolean isShownAsError() {
        return mError;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // restore the fixed height on each draw pass
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = (int) this.getContext().getResources().getDimension(R.dimen.spectrum_radio_btn_height);
        this.setLayoutParams(params);
    }

    public void showAsError(boolean error) {
        // skip if no change
        if (mError == error) {
            return;
        }
        // mError is stored before the theme lookup, so isShownAsError reports the requested state
        // even when the theme lacks the style attribute and no colors change.
        mError = error;

        int resid;
        if (error) {
            resid = R.attr.adobe_spectrum_radioButtonErrorStyle;
        } else {
            resid = R.attr.adobe_spectrum_radioButtonStyle;
        }

        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();
        if (theme.resolveAttribute(resid, typedValue, true)) {
            // Index 0 of the result is textColor and index 1 is buttonTint, following the order of
            // this array.
            TypedArray attrsArray = getContext().obtainStyledAttributes(typedValue.resourceId,
                    new int[]{android.R.attr.textColor, android.R.attr.buttonTint});

            int count = attrsArray.getIndexCount();

            // getIndexCount counts only the attributes the style defines, so a style that defines
            // neither leaves the colors as they were.
            if (count > 0) {
                this.setTextColor(attrsArray.getColorStateList(0));

                final ColorStateList buttonTint = attrsArray.getColorStateList(1);
                CompoundButtonCompat.setButtonTintList(this, buttonTint);

                Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this);
                // Skips the drawable's state transition so the new tint shows at once.
                buttonDrawable.jumpToCurrentState();
            }
            attrsArray.recycle();
        }
    }
}
