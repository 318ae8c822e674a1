/*
 * Estimates how many grid columns fit across the screen from its physical width in inches.
 */
package app.ui.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import app.sdk.callback.res.ResourceIds;

public class ColumnCounter {
    private static final double SMALL_DENSITY_DIVISOR = 1.5;
    private static final double LARGE_DENSITY_DIVISOR = 1.75;
    private static final int MIN_COLUMNS = 1;

    public static int getColumnCount(Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width in inches is divided by 1.75 on large layouts or 1.5 otherwise, rounded, and kept
        // at least 1. For example, 1080 pixels at 420 xdpi is 2.57 inches, giving 2 columns
        // normally and 1 on large layouts.
        return Math.max(
                MIN_COLUMNS,
                (int) Math.round(((double) dm.widthPixels / dm.xdpi) / (context.getResources().getBoolean(ResourceIds.BoolRes.large_layout) ? LARGE_DENSITY_DIVISOR : SMALL_DENSITY_DIVISOR)));
    }
}
