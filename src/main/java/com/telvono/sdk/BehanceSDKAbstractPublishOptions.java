package com.telvono.sdk;

/** Base of the options a publishing flow of the SDK is started with (the project editor's among them). */
public abstract class BehanceSDKAbstractPublishOptions {
}
