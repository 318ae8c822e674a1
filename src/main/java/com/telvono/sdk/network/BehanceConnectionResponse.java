/*
 * Mutable holder pairing an HTTP status code with a body of type T; BehanceHttpsConnection fills
 * it with a String body after each request.
 */
package com.telvono.sdk.network;

/** An HTTP answer: its status code and its body. */
public class BehanceConnectionResponse<T> {

    /**
     * Stays 0 until setResponseCode is called.
     */
    private int responseCode;
    private T responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public T getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(T responseObject) {
        this.responseObject = responseObject;
    }
}
