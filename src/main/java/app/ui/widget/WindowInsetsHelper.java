/*
 * Decides, per activity, whether content fits inside the system bars or draws under a translucent
 * navigation bar, and sizes a toolbar spacer to match. adjustForInsets first has setToolbarHeight
 * make the decision and set the spacer. It then repeats the same decision itself, applies the
 * window flag and fitsSystemWindows, and requests layout. The decision rests on the tablet flag
 * passed in, whether the navigation bar overlaps the bottom of the display, and multi-window mode
 * on API 24 and later.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class WindowInsetsHelper {
    private static void applyWindowInsets(boolean isTranslucent, Activity activity, View contentFrame) {
        // A true value clears FLAG_TRANSLUCENT_NAVIGATION and lets the content frame pad itself
        // for the system bars. False does the reverse.
        if (isTranslucent) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            contentFrame.setFitsSystemWindows(true);
        } else {
            contentFrame.setFitsSystemWindows(false);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    private static boolean isNavigationBarAtBottom(Activity activity) {
        // A bottom bar needs a real overlap, plus either a tablet or portrait orientation. A phone
        // in landscape never counts as having a bottom bar.
        return (getNavigationBarOverlap(activity) > 0) &&
                (isTablet(activity) || activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    // Get the navbar height (0 if none)
    public static int getNavigationBarHeight(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        final String key;
        // Only a device that lacks a permanent menu key or a back key is assumed to have an
        // on-screen bar. The size comes from a platform dimen found by name, and getIdentifier
        // returns 0 for an unknown name, so 0 is returned then.
        if (!hasMenuKey || !hasBackKey) {
            final Resources resources = context.getResources();
            final int orientation = context.getResources().getConfiguration().orientation;
            if (isLargeScreen(context)) {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    key = "navigation_bar_height";
                } else {
                    key = "navigation_bar_height_landscape";
                }
            } else {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    key = "navigation_bar_height";
                } else {
                    // Smaller screens in landscape read the bar's width resource instead of a
                    // height.
                    key = "navigation_bar_width";
                }
            }
            final int resourceId = resources.getIdentifier(key, "dimen", "android");
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
        }

        return 0;
    }

    // Height hidden between the real and the usable display (0 if none or before API 17)
    private static int getNavigationBarOverlap(Activity activity) {
        int overlap = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics display = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(display);
            // The usable height must be saved before getRealMetrics overwrites the same
            // DisplayMetrics. Example: 1920 real minus 1794 usable gives a 126 px overlap.
            int useableHeight = display.heightPixels;
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(display);
            int realHeight = display.heightPixels;
            if (realHeight > useableHeight) {
                overlap = realHeight - useableHeight;
            }
        }
        return overlap;
    }

    public static int getStatusBarHeight(Activity activity) {
        // A new tint manager is built on each call, and its config supplies the status-bar height
        // in pixels.
        com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(activity);
        return tintManager.getConfig().getStatusBarHeight();
    }

    public static void adjustForInsets(Activity activity, int apiLevel, View toolbar, View contentFrame, boolean isTablet) {
        boolean isTranslucent = false;
        setToolbarHeight(activity, apiLevel, toolbar, isTablet);
        // Tablets are always marked true. With a bottom bar, only multi-window mode on API 24+
        // sets it. Otherwise it is set unless the activity is in multi-window mode.
        if (isTablet) {
            isTranslucent = true;
        } else if (isNavigationBarAtBottom(activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
                isTranslucent = true;
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !activity.isInMultiWindowMode()) {
            isTranslucent = true;
        }
        applyWindowInsets(isTranslucent, activity, contentFrame);
        contentFrame.requestLayout();
    }

    private static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // Large screen whose smallest side is at least 600dp
    private static boolean isTablet(Activity activity) {
        if (!isLargeScreen(activity)) {
            return false;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Example: 1200 by 1920 px at density 2 is 600 by 960 dp. The smallest side is 600, so the
        // device counts as a tablet.
        float dpHeight = metrics.heightPixels / metrics.density;
        float dpWidth = metrics.widthPixels / metrics.density;
        float dpSmallestWidth = dpWidth;
        if (dpWidth > dpHeight) {
            dpSmallestWidth = dpHeight;
        }
        return dpSmallestWidth >= 600.0f;
    }

    public static void setToolbarHeight(Activity activity, int apiLevel, View toolbar, boolean isTablet) {
        boolean isTranslucent;
        if (isTablet) {
            toolbar.getLayoutParams().height = 0;
            return;
        } else if (isNavigationBarAtBottom(activity)) {
            // Same rule as in adjustForInsets. True collapses the spacer to 0; false gives it the
            // status-bar height.
            isTranslucent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
        } else {
            isTranslucent = Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !activity.isInMultiWindowMode();
        }
        if (isTranslucent) {
            toolbar.getLayoutParams().height = 0;
        } else {
            toolbar.getLayoutParams().height = getStatusBarHeight(activity);
        }
    }
}
