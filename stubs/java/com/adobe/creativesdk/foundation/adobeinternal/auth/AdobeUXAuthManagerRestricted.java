// Stand-in of the sign-in SDK's auth manager (not served): keeps its settings in memory.
package com.adobe.creativesdk.foundation.adobeinternal.auth;

import com.adobe.creativesdk.foundation.auth.AdobeAuthUserProfile;

public class AdobeUXAuthManagerRestricted {

    private static final AdobeUXAuthManagerRestricted shared = new AdobeUXAuthManagerRestricted();
    private static String accessGroupAccountType;

    private String deviceId;
    private String deviceName;
    private AdobeAuthUserProfile userProfile;
    private String accessToken;

    public static AdobeUXAuthManagerRestricted getSharedAuthManagerRestricted() {
        return shared;
    }

    public static void setAccessGroupAccountType(String accountType) {
        accessGroupAccountType = accountType;
    }

    public synchronized void setAdditionalAuthenticationParameters(String clientState, String deviceId,
            String deviceName, String redirectUri, String locale) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }

    /** Null until a sign-in completes. */
    public synchronized AdobeAuthUserProfile getUserProfile() {
        return userProfile;
    }

    public synchronized String getAccessToken() {
        return accessToken;
    }
}
