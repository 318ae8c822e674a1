/*
 * Built from either a message or a wrapped cause, one per constructor.
 */
package com.telvono.sdk.exception;

/** Why an SDK flow failed. */
public class BehanceSDKException extends Exception {

    public BehanceSDKException(String message) {
        super(message);
    }

    public BehanceSDKException(Throwable cause) {
        super(cause);
    }
}
