package com.adobe.spectrum.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Reads the font that a fontFamily attribute names.
 */
public final class SpectrumFonts {

    private SpectrumFonts() {
    }

    /**
     * A font resource is loaded; any other value is a system family name such as "sans-serif",
     * which is no resource and is created by name.
     */
    public static Typeface fromAttribute(Context context, TypedArray attributes, int index) {
        int fontId = attributes.getResourceId(index, -1);
        return fontId != -1 ? ResourcesCompat.getFont(context, fontId)
                : Typeface.create(attributes.getString(index), Typeface.NORMAL);
    }
}
