/*
 * Carries a native handle across fragment recreation and offers static helpers that set an
 * activity's status bar color, from a raw value or a theme attribute, and its system UI flags. The
 * handle is read from saved state, otherwise from fragment arguments under IMPL_PTR, and stays 0
 * when neither holds it.
 */
package com.adobe.aero.screens;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class MBFragment extends Fragment {
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setStatusBarColorWithAttribute(Activity activity, int attr) {
        // resolveAttribute follows references, and ty.data is then used directly as the color.
        final TypedValue ty = new TypedValue();
        activity.getTheme().resolveAttribute(attr, ty, true);
        activity.getWindow().setStatusBarColor(ty.data);
    }
    public static void setSystemUiVisibility(Activity activity, int flags) {
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    private long implPtr = 0;

    public long getImplPtr() {
        return implPtr;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments, so a value set with setImplPtr survives recreation even
        // when the arguments hold another.
        if (savedInstanceState != null && savedInstanceState.containsKey("IMPL_PTR")) {
            implPtr = savedInstanceState.getLong("IMPL_PTR");
        } else if (getArguments() != null && getArguments().containsKey("IMPL_PTR")) {
            implPtr = getArguments().getLong("IMPL_PTR");
        }
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putLong("IMPL_PTR", implPtr);
        super.onSaveInstanceState(outState);
    }

    public void setImplPtr(long implPtr) {
        this.implPtr = implPtr;
    }
}
