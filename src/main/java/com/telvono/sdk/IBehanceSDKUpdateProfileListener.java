package com.telvono.sdk;

/** Base of the host's listener for the SDK's UpdateProfile flow; the host's interface names the callbacks. */
public interface IBehanceSDKUpdateProfileListener {
}
