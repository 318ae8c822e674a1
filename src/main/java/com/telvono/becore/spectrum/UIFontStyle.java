package com.telvono.becore.spectrum;

import android.content.Context;
import android.graphics.Typeface;

import com.telvono.becore.BeCore;
import com.telvono.becore.UIStyle;

/** The typefaces of the current UI style; Spectrum texts use the sans-serif family. */
public final class UIFontStyle {

    private UIFontStyle() {
    }

    public static Typeface getFontStyle(Context context) {
        return BeCore.Companion.getComponentStyle() == UIStyle.UIStyleSpectrum ? Typeface.SANS_SERIF : Typeface.DEFAULT;
    }

    public static Typeface getBoldFontStyle(Context context) {
        return Typeface.create(getFontStyle(context), Typeface.BOLD);
    }
}
