/*
 * A thin instance facade over static native anchor calls. Each public method forwards its
 * arguments unchanged to a matching private native method and adds no state or checks of its own.
 * The static block loads native-lib when the class is initialized, before any native call can run.
 */
package com.adobe.aero.managers;

public class AnchorManagerWrapper {

    static
    {
        System.loadLibrary("native-lib");
    }

    private static native void anchorPositionInWorldSpaceNative(float[] position);
    private static native void clearImageAnchorNative();
    private static native void commitAnchorNative();
    private static native void createSurfaceAnchorNative();
    private static native void getAnchorDescriptionNative(Managers.StringCompletionCallback completion);
    private static native void previewImageAnchorNative(float scale);
    private static native void previewImageAnchorNativeWithMarker(String marker, float width, float height);
    private static native void revertAnchorNative();
    private static native void setAnchorIndicatorVisibilityNative(boolean visible);
    private static native void switchToSurfaceAnchorNative();

    /**
     * The caller's array is passed by reference, so if native code writes a position into it, the
     * values land in posArray itself rather than in a return value.
     */
    public void anchorPositionInWorldSpace(float[] posArray) {
        anchorPositionInWorldSpaceNative(posArray);
    }

    public void clearImageAnchor() {
        clearImageAnchorNative();
    }

    public void commitAnchor() {
        commitAnchorNative();
    }

    public void createSurfaceAnchor() {
        createSurfaceAnchorNative();
    }

    /**
     * This returns nothing, so any description reaches the caller only through the completion
     * callback handed to native code.
     */
    public void getAnchorDescription(Managers.StringCompletionCallback completion) {
        getAnchorDescriptionNative(completion);
    }

    public void previewImageAnchor(float scale) {
        previewImageAnchorNative(scale);
    }

    /**
     * This overload is routed to a separately named native method, so the marker form and the
     * scale form never share a native entry point.
     */
    public void previewImageAnchor(String marker, float width, float height) {
        previewImageAnchorNativeWithMarker(marker, width, height);
    }

    public void revertAnchor() {
        revertAnchorNative();
    }

    public void setAnchorIndicatorVisibility(boolean visible) {
        setAnchorIndicatorVisibilityNative(visible);
    }

    public void switchToSurfaceAnchor() {
        switchToSurfaceAnchorNative();
    }
}
