/*
 * Static helpers for the tooltip code: finding the Activity behind a Context by unwrapping
 * ContextWrapper layers, a rectangle containment test with an inset margin, logging switched on by
 * SpectrumTooltip.dbg, and a null-tolerant equality check. The class holds no state and cannot be
 * instantiated.
 */
package com.adobe.spectrum.spectrumtooltip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Utils {

    //region Constructor(s)

    private Utils() {
    }

    //endregion

    //region Getters for Android's Context

    @Nullable public static Activity getActivity(@Nullable Context context) {
        if (null == context) {
            return null;
        }
        else if (context instanceof Activity) {
            return (Activity) context;
        }
        else if (context instanceof ContextWrapper) {
            // Recurses one wrapper layer at a time, so a wrapper around an Activity resolves to
            // that Activity after one step.
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        else {
            // A context that is neither an Activity nor a wrapper ends the search with null.
            return null;
        }
    }

    //endregion

    //region Rectangle computations

    public static boolean rectContainsRectWithTolerance(@NonNull Rect firstRect,
            @NonNull Rect secondRect, int tolerance) {
        // Shrinks secondRect by tolerance on every side before testing; with second (10,10,50,50)
        // and tolerance 5, the test is whether firstRect contains (15,15,45,45).
        return firstRect.contains(
                secondRect.left + tolerance,
                secondRect.top + tolerance,
                secondRect.right - tolerance,
                secondRect.bottom - tolerance);
    }

    //endregion

    //region Logging

    public static void log(String tag, int verbosity, String stringFormat, Object... targets) {
        // String.format runs only when debugging is on, so disabled logging skips the formatting
        // work.
        if (SpectrumTooltip.dbg) {
            switch (verbosity) {
                case Log.DEBUG:
                    Log.d(tag, String.format(stringFormat, targets));
                    break;
                case Log.INFO:
                    Log.i(tag, String.format(stringFormat, targets));
                    break;
                case Log.WARN:
                    Log.w(tag, String.format(stringFormat, targets));
                    break;
                case Log.ERROR:
                    Log.e(tag, String.format(stringFormat, targets));
                    break;
                // Any verbosity not listed falls through to verbose output.
                default:
                case Log.VERBOSE:
                    Log.v(tag, String.format(stringFormat, targets));
                    break;
            }
        }
    }

    //endregion

    //region Class Utilities

    public static boolean equals(@Nullable Object a, @Nullable Object b) {
        // Two nulls count as equal; otherwise the result comes from a.equals(b).
        return a == null ? b == null : a.equals(b);
    }

    //endregion
}
