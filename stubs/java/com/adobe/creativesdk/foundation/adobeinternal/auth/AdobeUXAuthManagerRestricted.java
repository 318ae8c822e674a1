// Stand-in of the sign-in SDK's auth manager (not served): a thin front of the project's own
// sign-in (app.auth.signin.AuthManager and AuthConfig), which keep the profile and the tokens in
// memory. Not signed in until a sign-in completes.
package com.adobe.creativesdk.foundation.adobeinternal.auth;

import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;
import com.adobe.creativesdk.foundation.auth.AdobeAuthUserProfile;

import androidx.fragment.app.FragmentActivity;

import app.auth.signin.AuthConfig;
import app.auth.signin.AuthDialogFragment;
import app.auth.signin.AuthManager;
import app.auth.signin.FileEditOperation;
import app.auth2.AuthException;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;

public class AdobeUXAuthManagerRestricted {

    private static final AdobeUXAuthManagerRestricted shared = new AdobeUXAuthManagerRestricted();
    private static String accessGroupAccountType;

    private String deviceId;
    private String deviceName;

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
    public AdobeAuthUserProfile getUserProfile() {
        return AuthManager.getInstance().getProfile();
    }

    /** The signed-in user's id; null when no one is signed in. */
    public String getAdobeID() {
        AdobeAuthUserProfile profile = getUserProfile();
        return profile == null ? null : profile.getAdobeID();
    }

    public String getAccessToken() {
        return AuthConfig.getInstance().getAccessToken();
    }

    /** Whether the user's account reaches a private (enterprise) cloud: never, for the app's own sign-in. */
    public boolean hasPrivateCloudScope() {
        return false;
    }

    public boolean isAuthenticated() {
        return AuthManager.getInstance().isSignedIn();
    }

    public void login(app.auth2.AuthConfig config) {
        AuthManager.getInstance().signIn(config);
    }

    public void logout() {
        AuthManager.getInstance().signOut();
    }

    /** Errors the user can get past on the sign-in page: terms of use, age, e-mail check. */
    public boolean isContinuableError(AdobeAuthErrorCode errorCode) {
        return errorCode == AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_UPDATED_TOU
                || errorCode == AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_AGE_VERIFICATION
                || errorCode == AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_EMAIL_VERIFICATION;
    }

    public void openContinuableAuthenticationEvent(app.auth2.AuthConfig config) {
        AuthManager.getInstance().reportError(config);
    }

    /** The profile once signed in; else the error of signing in (not signed in: USER_CANCELLED). */
    public void requestUserProfile(CompletionCallback<AdobeAuthUserProfile> completion,
                                   ErrorCallback<AuthException> error) {
        if (isAuthenticated()) {
            completion.onCompletion(getUserProfile());
        } else {
            error.onError(new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_USER_CANCELLED));
        }
    }

    /** True when nobody is signed in, after giving the error the not-signed-in error (USER_CANCELLED). */
    public boolean checkAndCallErrorIfNotAuthenticated(ErrorCallback<AuthException> error, String message) {
        if (isAuthenticated()) {
            return false;
        }
        error.onError(new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_USER_CANCELLED));
        return true;
    }

    /** Shows the app's data-usage notice over the config's activity; the listener hears its button. */
    public void launchUserDataConsentNoticeDialog(app.auth2.AuthConfig config,
                                                  AuthDialogFragment.DialogListener listener) {
        AuthDialogFragment.create(listener).show(
                ((FragmentActivity) config.getActivity()).getSupportFragmentManager(), "data_usage_notice");
    }

    /** True until the user accepts the data-usage notice. */
    public boolean shouldPresentDataUsageNotice() {
        return !FileEditOperation.getInstance().isDialogAccepted();
    }
}
