/*
 * Keeps a native handle and window helpers for subclass activities. The handle comes from the
 * IMPL_PTR intent extra in onCreate and is saved under the same key. On restore it is reset to 0
 * and reloaded from the bundle, and since restore runs after onCreate, the saved value wins. An
 * always-enabled back callback that does nothing is registered in onCreate and removed in
 * onDestroy, so back presses are swallowed unless a subclass adds a later callback.
 */
package com.adobe.aero.screens;

import android.os.Bundle;
import android.util.TypedValue;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class MBFragmentActivity extends AppCompatActivity {
    private long implPtr = 0;
    private OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public synchronized void handleOnBackPressed() { }
    };

    public long getImplPtr() {
        return implPtr;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("IMPL_PTR")) {
            implPtr = getIntent().getLongExtra("IMPL_PTR", 0);
        }

        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
    }

    public void onDestroy() {
        super.onDestroy();
        onBackPressedCallback.remove();
    }

    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reset first so a bundle without the key leaves 0, not the value taken from the intent.
        implPtr = 0;
        if (savedInstanceState.containsKey("IMPL_PTR")) {
            implPtr = savedInstanceState.getLong("IMPL_PTR");
        }
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("IMPL_PTR", implPtr);
    }

    public void setImplPtr(long implPtr) {
        this.implPtr = implPtr;
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setStatusBarColorWithAttribute(int attr) {
        final TypedValue ty = new TypedValue();
        getTheme().resolveAttribute(attr, ty, true);
        getWindow().setStatusBarColor(ty.data);
    }

    public void setSystemUiVisibility(int flags) {
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
