package com.telvono.sdk.network;

/** A request parameter or header: a name and its value. */
public class BehanceNameValuePair {

    private final String name;
    private final String value;

    public BehanceNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
