/*
 * Forwards selection, touch and rotation requests from Java to the native scene. Each public
 * method passes its arguments unchanged to a private static native method and keeps no state of
 * its own. The static block loads native-lib when the class is first initialized, and loading the
 * same library again from another class is ignored.
 */
package com.adobe.aero.managers;

public class InteractionManagerWrapper {

    static
    {
        System.loadLibrary("native-lib");
    }

    private static native void beginMultiselectNative();
    private static native void clearRotationNative();
    private static native void clearSelectionNative();
    private static native void commitMultiselectNative();
    private static native void getSelectedObjectLocationNative();
    private static native void getSelectionNative(String[][] selection);
    private static native void hideSelectionUINative();
    private static native void onTouchEndedNative(float x, float y);
    private static native void onTouchMovedNative(float x, float y);
    private static native void onTouchStartNative(float x, float y);
    private static native void revertMultiselectNative();
    private static native void rotateOnXNative(float rotAmount);
    private static native void rotateOnYNative(float rotAmount);
    private static native void rotateOnZNative(float rotAmount);
    private static native void setSelectedRotationOnXNative(float rotAmount);
    private static native void setSelectedRotationOnYNative(float rotAmount);
    private static native void setSelectedRotationOnZNative(float rotAmount);
    private static native void showSelectionUINative();

    public void beginMultiselect() {
        beginMultiselectNative();
    }

    public void clearRotation() {
        clearRotationNative();
    }

    public void clearSelection() {
        clearSelectionNative();
    }

    public void commitMultiselect() {
        commitMultiselectNative();
    }

    /**
     * There is no return value or output array, so this call itself hands no location back to the
     * caller.
     */
    public void getSelectedObjectLocation() {
        getSelectedObjectLocationNative();
    }

    /**
     * The two-dimensional array is passed by reference, so node IDs can reach the caller only by
     * native code writing into an array the caller has allocated.
     */
    public void getSelection(String[][] selectedNodeIds) {
        getSelectionNative(selectedNodeIds);
    }

    public void hideSelectionUI() {
        hideSelectionUINative();
    }

    public void onTouchEnded(float x, float y) {
        onTouchEndedNative(x, y);
    }

    public void onTouchMoved(float x, float y) {
        onTouchMovedNative(x, y);
    }

    /**
     * Coordinates pass through as floats with no conversion, so the caller decides their space.
     */
    public void onTouchStart(float x, float y) {
        onTouchStartNative(x, y);
    }

    public void revertMultiselect() {
        revertMultiselectNative();
    }

    /**
     * The parameter is named degrees here but is forwarded as the native rotAmount with no unit
     * conversion.
     */
    public void rotateOnX(float degrees) {
        rotateOnXNative(degrees);
    }

    public void rotateOnY(float degrees) {
        rotateOnYNative(degrees);
    }

    public void rotateOnZ(float degrees) {
        rotateOnZNative(degrees);
    }

    public void setSelectedRotationOnX(float degrees) {
        setSelectedRotationOnXNative(degrees);
    }

    public void setSelectedRotationOnY(float degrees) {
        setSelectedRotationOnYNative(degrees);
    }

    public void setSelectedRotationOnZ(float degrees) {
        setSelectedRotationOnZNative(degrees);
    }

    public void showSelectionUI() {
        showSelectionUINative();
    }
}
