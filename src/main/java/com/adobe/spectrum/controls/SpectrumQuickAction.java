/*
 * Lays out a row of action buttons in a LinearLayout and spaces them with a right margin read from
 * the internalPadding style attribute. The constructors chain to the three-argument one, which
 * reads that padding once into val. onMeasure then applies it to every child except the last,
 * after the normal measure pass.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A Spectrum quick action group control.
 */

public class SpectrumQuickAction extends LinearLayout {

    public int val;

    public SpectrumQuickAction(Context context) {
        this(context, null);
    }

    public SpectrumQuickAction(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.adobe_spectrum_iconQuickActionStyle);
    }

    public SpectrumQuickAction(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpectrumQuickAction, defStyleAttr, 0);
        // getDimension returns pixels as a float and the cast truncates it, so 10.5 becomes 10; a
        // missing attribute gives 0.
        val = (int) typedArray.getDimension(R.styleable.SpectrumQuickAction_internalPadding, 0);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int totalChild = getChildCount();
        for (int i = 0; i < totalChild - 1; i++) {
            // Every child except the last must be a SpectrumActionButton or this cast throws; with
            // zero or one child the loop does not run.
            SpectrumActionButton view = (SpectrumActionButton) getChildAt(i);
            ViewGroup.MarginLayoutParams layout = (MarginLayoutParams) view.getLayoutParams();
            layout.setMargins(0, 0, val, 0);
            view.setLayoutParams(layout);
        }
    }


}
