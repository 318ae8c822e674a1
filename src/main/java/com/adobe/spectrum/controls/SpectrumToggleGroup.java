package com.adobe.spectrum.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A row of SpectrumToggleButtons of which one is checked at a time. A button disabled inside it
 * hides and disables the whole group.
 */
public class SpectrumToggleGroup extends RadioGroup {
    public SpectrumToggleGroup(Context context) {
        super(context);
    }

    public SpectrumToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
