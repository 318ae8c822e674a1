package com.adobe.spectrum.controls;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Non-view related utilities.
 */
public final class Utils {

  /**
   * The private constructor keeps this class static-only, so it cannot be instantiated.
   */
  private Utils() {}

  /**
   * Returns <code>true</code> if <code>o1</code> and <code>o2</code> are both {@code null} or
   * if <code>o1.equals(o2)</code>.
   *
   * @param o1 an <code>Object</code> to be compared for equality
   * @param o2 the <code>Object</code> to be compared for equality with <code>o1</code>
   * @return <code>true</code> if the supplied objects are both {@code null} or equal
   */
  public static boolean equals(@Nullable Object o1, @Nullable Object o2) {
    return (o1 == null) ? o2 == null : o1.equals(o2);
  }

  /**
   * Return the parent activity for this context.
   * @param context The context.
   * @return The activity, or null if not in an activity.
   */
  @Nullable
  public static Activity getActivity(@Nullable Context context) {
    // A null context has no activity, so this returns null rather than throwing.
    if (context == null) {
      return null;
    }
    else if (context instanceof Activity) {
      return (Activity) context;
    }
    else if (context instanceof ContextWrapper) {
      // Unwraps one ContextWrapper layer per call until an Activity turns up. A chain that ends in
      // a context that is not a wrapper returns null.
      return getActivity(((ContextWrapper) context).getBaseContext());
    }
    return null;
  }

  public static void log(String tag, int priority, String template, Object... args) {
    // Output is gated on Tooltip.dbg. While that is off, the template is never formatted, so
    // format errors in it only surface with debugging on.
    if (!Tooltip.dbg) {
      return;
    }

    switch (priority) {
      case Log.VERBOSE:
        Log.v(tag, String.format(template, args));
        break;
      case Log.DEBUG:
        Log.d(tag, String.format(template, args));
        break;
      case Log.INFO:
        Log.i(tag, String.format(template, args));
        break;
      case Log.WARN:
        Log.w(tag, String.format(template, args));
        break;
      case Log.ERROR:
        Log.e(tag, String.format(template, args));
        break;
      // Unknown priorities are logged as verbose.
      default:
        Log.v(tag, String.format(template, args));
    }
  }

  /**
   * Helper to see if Rect contains other Rect within tolerance
   */
  public static boolean rectContainsRectWithTolerance(@NonNull Rect rect, @NonNull Rect rect2, int tolerance) {
    // Shrinks rect2 by tolerance on every side first, so rect2 may overhang rect by up to
    // tolerance. For example, rect (0,0,100,100), rect2 (-5,-5,105,105) and tolerance 5 test
    // (0,0,100,100), which gives true.
    return rect.contains(
      rect2.left + tolerance,
      rect2.top + tolerance,
      rect2.right - tolerance,
      rect2.bottom - tolerance
    );
  }
}
