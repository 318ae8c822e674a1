/*
 * Forwards app lifecycle and surface events to native code, and starts the renderer once asset
 * extraction has finished, recording success in initialized.
 */
package com.adobe.aero.managers;

import android.app.Activity;
import android.util.Log;
import android.view.Surface;

import com.adobe.aero.AeroApplication;

public class LifecycleManagerWrapper {

    static {
        System.loadLibrary("native-lib");
    }

    private static native void onBackgroundNative();
    private static native void onCloseNative();
    private static native void onResizeNative(int width, int height);
    private static native void onResumeNative();
    private static native void setNewSurfaceNative(Surface surface, Activity activity);
    private static native void startRendererNative(Surface surface, Activity activity, String scenePath);

    /**
     * This is public and set only by startRenderer after the native start returns; no method here
     * clears it.
     */
    public boolean initialized = false;

    public void onBackground() {
        onBackgroundNative();
    }

    public void onClose() {
        onCloseNative();
    }

    public void onResize(int width, int height) {
        onResizeNative(width, height);
    }

    public void onResume() {
        onResumeNative();
    }

    public void setNewSurface(Surface surface, Activity activity) {
        setNewSurfaceNative(surface, activity);
    }

    public void startRenderer(Surface surface, Activity activity, String scenePath) {
        try {
            // Blocks the calling thread until assetsExtracted is released, so the native renderer
            // starts only after extraction.
            AeroApplication.assetsExtracted.await();
            startRendererNative(surface, activity, scenePath);
            initialized = true;
        } catch ( InterruptedException e) {
            Log.e("LifecycleManagerWrapper", "Interrupted while waiting for asset extraction", e);
            // Restores the interrupt flag that the catch swallowed; the renderer is not started
            // and initialized stays false.
            Thread.currentThread().interrupt();
        }
    }
}
