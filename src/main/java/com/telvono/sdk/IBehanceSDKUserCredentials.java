package com.telvono.sdk;

/** Who the SDK calls the community API as. */
public interface IBehanceSDKUserCredentials {

    String getUserBehanceAccountId();

    String getUserAdobeAccountId();

    String getClientId();
}
