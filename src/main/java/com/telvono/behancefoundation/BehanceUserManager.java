package com.telvono.behancefoundation;

import android.content.Context;

import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;
import com.adobe.creativesdk.foundation.auth.AdobeAuthUserProfile;
import com.adobe.creativesdk.foundation.auth.AdobeUXAuthManager;
import com.telvono.behancefoundation.data.dto.BehanceUserDTO;
import com.telvono.behancefoundation.utils.BehanceUserPersistenceManager;

import app.context.AppContextProvider;

/**
 * The signed-in community user: the one BehanceUserPersistenceManager keeps in the preferences,
 * and the sign-in SDK's profile for the Adobe account.
 */
public final class BehanceUserManager {

    private static final BehanceUserManager instance = new BehanceUserManager();

    private BehanceUserManager() {
    }

    public static BehanceUserManager getInstance() {
        return instance;
    }

    /** The persisted user, or null when no one is signed in or there is no application context. */
    public BehanceUserDTO getUserDTO() {
        Context context = AppContextProvider.getInstance().getContext();
        return context == null ? null : BehanceUserPersistenceManager.getInstance().getBehanceUserDetails(context);
    }

    public boolean isUserLoggedIn() {
        return getUserDTO() != null;
    }

    public boolean isUserAuthenticatedWithAdobe() {
        return AdobeUXAuthManager.getSharedAuthManager().getUserProfile() != null;
    }

    public String getAdobeUserId() {
        AdobeAuthUserProfile profile = AdobeUXAuthManager.getSharedAuthManager().getUserProfile();
        return profile == null ? null : profile.getAdobeID();
    }

    /** The signed-in Adobe account's access token, or null. */
    public String getAccessToken() {
        return AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted().getAccessToken();
    }
}
