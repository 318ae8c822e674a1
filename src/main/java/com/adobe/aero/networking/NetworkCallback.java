/*
 * Wraps a native handle made at construction and forwards error messages or a success signal to
 * native code through that handle.
 */
package com.adobe.aero.networking;

public class NetworkCallback {
    private native long create();
    private native void onErrorNative(long cPtr, String msg);
    private native void onSuccessNative(long cPtr);

    private long cPtr;

    public NetworkCallback() {
        cPtr = create();
    }

    public void onError(String msg) {
        onErrorNative(cPtr, msg);
    }

    public void onSuccess() {
        onSuccessNative(cPtr);
    }
}
