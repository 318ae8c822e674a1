package com.telvono.sdk;

/** A community user's profile as the SDK hands it to the host. */
public class BehanceSDKUserProfile {
}
