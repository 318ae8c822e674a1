/*
 * Answers whether a user is signed in by asking the foundation's BehanceUserManager singleton on
 * every call; it keeps no state of its own.
 */
package com.telvono.sdk.managers;

import com.telvono.behancefoundation.BehanceUserManager;

/** The SDK's view of the signed-in user. */
public final class BehanceSDKUserManager {

    private static final BehanceSDKUserManager instance = new BehanceSDKUserManager();

    private BehanceSDKUserManager() {
    }

    public static BehanceSDKUserManager getInstance() {
        return instance;
    }

    public boolean isUserLoggedIn() {
        // Delegated each time, so a sign-in or sign-out elsewhere shows up on the next call.
        return BehanceUserManager.getInstance().isUserLoggedIn();
    }
}
