package com.telvono.sdk.exception;

/** A request that needs a signed-in user was made without one. */
public class BehanceSDKUserNotAuthenticatedException extends BehanceSDKException {

    public BehanceSDKUserNotAuthenticatedException(String message) {
        super(message);
    }
}
