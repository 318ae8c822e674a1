/*
 * Shows status text with a left compound drawable that changes with the enabled state. The
 * constructor reads the font, the italic flag, the enabled and disabled drawables and the drawable
 * padding from styled attributes. It then calls setEnabled with android:enabled, default true,
 * which installs the matching drawable; later setEnabled calls swap it the same way.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

public class SpectrumStatusLight extends AppCompatTextView {

    /**
     * Public, so callers may replace these drawables; a change shows on the next setEnabled call.
     */
    public Drawable defaultDrawable;
    public Drawable disabledDrawable;
    /**
     * Stays 0 without android:drawablePadding; setEnabled applies it each time.
     */
    public int padding;

    public SpectrumStatusLight(Context context) {
        this(context, null);
    }
    public SpectrumStatusLight(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.adobe_spectrum_statusLight_negative);
    }
    public SpectrumStatusLight(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);


        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SpectrumStatusLight, defStyleAttr, 0);
        int fontId;

        try {
           if (typedArray.hasValue(R.styleable.SpectrumStatusLight_android_fontFamily)) {
                fontId = typedArray.getResourceId(R.styleable.SpectrumStatusLight_android_fontFamily, -1);
                Typeface typeface = ResourcesCompat.getFont(context, fontId);
                setTypeface(typeface);
            }
           // Read after fontFamily, so italic true replaces any font set above with the italic
           // face.
           if (typedArray.getBoolean(R.styleable.SpectrumStatusLight_italic, false)) {
                Typeface typeface = ResourcesCompat.getFont(context, R.font.adobe_clean_italic);
                setTypeface(typeface);
            }

            if (typedArray.hasValue(R.styleable.SpectrumStatusLight_android_drawableLeft)) {
                defaultDrawable = typedArray.getDrawable(R.styleable.SpectrumStatusLight_android_drawableLeft);
            }
            if (typedArray.hasValue(R.styleable.SpectrumStatusLight_spectrum_status_light_disabled_drawable)) {
                disabledDrawable = typedArray.getDrawable(R.styleable.SpectrumStatusLight_spectrum_status_light_disabled_drawable);
            }
            if (typedArray.hasValue(R.styleable.SpectrumStatusLight_android_drawablePadding)) {
                padding = (int) typedArray.getDimension(R.styleable.SpectrumStatusLight_android_drawablePadding, 0);
            }

            // Runs after every field above is read and before recycle, so the first drawable
            // choice sees them.
            setEnabled(typedArray.getBoolean(R.styleable.SpectrumStatusLight_android_enabled, true));


        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // When disabled and no disabled drawable was given, null leaves no left drawable.
        setCompoundDrawablesWithIntrinsicBounds(enabled ? defaultDrawable : disabledDrawable, null, null, null);
        setCompoundDrawablePadding(padding);
    }
}
