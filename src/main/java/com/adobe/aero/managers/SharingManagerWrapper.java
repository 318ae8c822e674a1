/*
 * Forwards a deeplink, along with its domain and path, to native code, which reports back through
 * a caller-supplied DeeplinkCallback.
 */
package com.adobe.aero.managers;

@SuppressWarnings("WeakerAccess")
public class SharingManagerWrapper {
    /**
     * Subclass this to receive native results: a manifest, a response, and a final action with an
     * item ID.
     */
    public abstract static class DeeplinkCallback {
        public abstract void gotManifest(String manifest);

        public abstract void gotResponse(String response);

        public abstract void complete(String action, String itemID);
    }

    public void handleDeeplink(String deeplink, String deeplink_domain, String deeplink_path, DeeplinkCallback callback) {
        handleDeeplinkNative(deeplink, deeplink_domain, deeplink_path, callback);
    }

    private static native void handleDeeplinkNative(String deeplink, String deeplink_domain, String deeplink_path, DeeplinkCallback callback);
}
