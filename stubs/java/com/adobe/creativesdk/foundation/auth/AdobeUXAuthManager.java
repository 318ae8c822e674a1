// Stand-in of the sign-in SDK's public auth manager (not served): it answers with the profile that
// the restricted manager holds, so both report one sign-in state.
package com.adobe.creativesdk.foundation.auth;

import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;

public class AdobeUXAuthManager {

    private static final AdobeUXAuthManager shared = new AdobeUXAuthManager();

    public static AdobeUXAuthManager getSharedAuthManager() {
        return shared;
    }

    /** Null until a sign-in completes. */
    public AdobeAuthUserProfile getUserProfile() {
        return AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted().getUserProfile();
    }
}
