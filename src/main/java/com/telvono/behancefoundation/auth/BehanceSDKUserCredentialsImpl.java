/*
 * Supplies user identity to the SDK by reading the BehanceUserManager singleton on each call, so
 * values follow the current login.
 */
package com.telvono.behancefoundation.auth;

import com.telvono.behancefoundation.BehanceUserManager;
import com.telvono.sdk.IBehanceSDKUserCredentials;

public class BehanceSDKUserCredentialsImpl implements IBehanceSDKUserCredentials {

    @Override
    public String getUserBehanceAccountId() {
        // Throws NullPointerException if getUserDTO returns null.
        return String.valueOf(BehanceUserManager.getInstance().getUserDTO().getId());
    }

    @Override
    public String getUserAdobeAccountId() {
        return BehanceUserManager.getInstance().getAdobeUserId();
    }

    @Override
    public String getClientId() {
        // Fixed string, not read from the user manager.
        return "YOUR_CLIENT_ID";
    }
}
