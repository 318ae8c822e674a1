/*
 * Thin Java front for native system controls, where each public method forwards its arguments to a
 * matching static native method, so every instance drives the same native state. The native
 * library loads when the class initializes. Enums are turned into ints before they cross, and
 * methods that take a Managers.CompletionCallback pass it to native code to call back.
 */
package com.adobe.aero.managers;

public class SystemManagerWrapper {
    static { System.loadLibrary("native-lib"); }

    /**
     * HORIZONTAL_AND_VERTICAL's index 3 equals 1 | 2, the two single indices combined.
     */
    public enum SurfaceType {
        HORIZONTAL(1),
        VERTICAL(2),
        HORIZONTAL_AND_VERTICAL(3);

        private int index;

        SurfaceType(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Forwards to clearCacheComponentsNative, and the native symbol must match that spelling
     * rather than the Java method's name.
     */
    public void clearCachedComponents() {
        clearCacheComponentsNative();
    }

    private static native void clearCacheComponentsNative();

    /**
     * Sends the surface type as its index along with the flag; a null type throws
     * NullPointerException.
     */
    public void detectSurfaces(SurfaceType type, boolean value) {
        detectSurfacesNative(type.getIndex(), value);
    }

    private static native void detectSurfacesNative(int type, boolean value);

    public void imageTracking() {
        imageTrackingNative();
    }

    private static native void imageTrackingNative();

    public void logAppInfo(String info) {
        logAppInfoNative(info);
    }

    private static native void logAppInfoNative(String info);

    public void manualStateRestore() {
        manualStateRestoreNative();
    }

    private static native void manualStateRestoreNative();

    public void pause() {
        pauseNative();
    }

    private static native void pauseNative();

    public void play() {
        playNative();
    }

    private static native void playNative();

    /**
     * The callback goes to native code unchanged, and native code decides whether and when it is
     * invoked.
     */
    public void prepareScene(Managers.CompletionCallback callback) {
        prepareSceneNative(callback);
    }

    private static native void prepareSceneNative(Managers.CompletionCallback callback);

    public void renderDebugInfo(boolean value) {
        renderDebugInfoNative(value);
    }

    private static native void renderDebugInfoNative(boolean value);

    public void rerunTracking(boolean value) {
        rerunTrackingNative(value);
    }

    private static native void rerunTrackingNative(boolean value);

    public void setAllowLitPlanes(boolean value) {
        setAllowLitPlanesNative(value);
    }

    private static native void setAllowLitPlanesNative(boolean value);

    /**
     * The orientation string is passed unchecked, and the callback is handed to native code as in
     * prepareScene.
     */
    public void setDeviceOrientation(String orientation, Managers.CompletionCallback callback) {
        setDeviceOrientationNative(orientation, callback);
    }

    private static native void setDeviceOrientationNative(String orientation, Managers.CompletionCallback callback);

    public void setEditMode(boolean value) {
        setEditModeNative(value);
    }

    private static native void setEditModeNative(boolean value);

    public void setImageTracking(boolean value) {
        setImageTrackingNative(value);
    }

    private static native void setImageTrackingNative(boolean value);

    public void setProUserPerformance(boolean value) {
        setProUserPerformanceNative(value);
    }

    private static native void setProUserPerformanceNative(boolean value);

    public void setRelocalizationEnabled(boolean value) {
        setRelocalizationEnabledNative(value);
    }

    private static native void setRelocalizationEnabledNative(boolean value);

    public void worldTracking() {
        worldTrackingNative();
    }

    private static native void worldTrackingNative();
}
