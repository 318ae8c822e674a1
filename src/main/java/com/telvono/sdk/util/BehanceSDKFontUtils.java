package com.telvono.sdk.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.telvono.sdk.R;

/** Sets the SDK's Adobe Clean font on a text view, in the style that a layout names. */
public final class BehanceSDKFontUtils {

    private BehanceSDKFontUtils() {
    }

    /** The style is "bold" or "italic" (any case); null or any other name gives the regular face. */
    public static void setAdobeCleanFont(Context context, TextView view, String fontStyle) {
        int font = R.font.adobe_clean_regular;
        if ("bold".equalsIgnoreCase(fontStyle)) {
            font = R.font.adobe_clean_bold;
        } else if ("italic".equalsIgnoreCase(fontStyle)) {
            font = R.font.adobe_clean_italic;
        }
        Typeface typeface = ResourcesCompat.getFont(context, font);
        view.setTypeface(typeface);
    }
}
