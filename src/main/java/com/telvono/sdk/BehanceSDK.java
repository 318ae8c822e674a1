package com.telvono.sdk;

import android.content.Context;

import com.telvono.sdk.network.BehanceNameValuePair;

import app.auth.signin.ImsEnvironment;

/** The SDK's settings: the caller's credentials, its sign-in environment and an extra request header. */
public final class BehanceSDK {

    private static final BehanceSDK instance = new BehanceSDK();

    private IBehanceSDKUserCredentials credentials;
    private ImsEnvironment environment;
    private BehanceNameValuePair header;
    private Context context;

    private BehanceSDK() {
    }

    public static BehanceSDK getInstance() {
        return instance;
    }

    public void initialize(IBehanceSDKUserCredentials credentials, Context context, ImsEnvironment environment,
            BehanceNameValuePair header) {
        this.credentials = credentials;
        this.context = context.getApplicationContext();
        this.environment = environment;
        this.header = header;
    }

    /** Null until initialize runs. */
    public String getClientId() {
        return credentials == null ? null : credentials.getClientId();
    }

    public ImsEnvironment getEnvironment() {
        return environment;
    }

    /** The header sent with every SDK request, or null. */
    public BehanceNameValuePair getHeader() {
        return header;
    }

    public IBehanceSDKUserCredentials getCredentials() {
        return credentials;
    }
}
