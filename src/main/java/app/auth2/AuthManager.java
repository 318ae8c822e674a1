/*
 * Wraps the auth library's shared restricted auth manager behind a lazily created singleton. Each
 * public method forwards straight to that delegate: login, logout, profile reads and fetches,
 * continuable-error handling, and the data-usage consent dialog. The delegate is looked up once,
 * in the private constructor, and is the only state kept.
 */
package app.auth2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;
import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;
import com.adobe.creativesdk.foundation.auth.AdobeAuthUserProfile;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.auth.signin.AuthDialogFragment;

public final class AuthManager {

    private static AuthManager instance;
    private AdobeUXAuthManagerRestricted authManager;

    private AuthManager() {
        authManager = AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted();
    }

    /**
     * The first call builds the instance; later calls return that same object, and with it the
     * same delegate.
     */
    public static AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    /**
     * This may return null, so callers must check before use.
     */
    @Nullable
    public AdobeAuthUserProfile getUserProfile() {
        return authManager.getUserProfile();
    }

    public boolean isAuthenticated() {
        return authManager.isAuthenticated();
    }

    public boolean isContinuableError(AdobeAuthErrorCode errorCode) {
        return authManager.isContinuableError(errorCode);
    }

    public void showUserDataConsent(@NonNull final AuthConfig authConfig, @NonNull final AuthDialogFragment.DialogListener dialogListener) {
        authManager.launchUserDataConsentNoticeDialog(authConfig, dialogListener);
    }

    public void login(AuthConfig authConfig) {
        authManager.login(authConfig);
    }

    public void logout() {
        authManager.logout();
    }

    /**
     * This pairs with isContinuableError: that method decides whether an error code can be
     * resumed, and this one reopens the authentication flow with the given config.
     */
    public void handleContinuableError(AuthConfig authConfig) {
        authManager.openContinuableAuthenticationEvent(authConfig);
    }

    /**
     * The method returns nothing; the profile or an AuthException is delivered only through one of
     * the two callbacks.
     */
    public void fetchUserProfile(CompletionCallback<AdobeAuthUserProfile> completionCallback, ErrorCallback<AuthException> errorCallback) {
        authManager.requestUserProfile(completionCallback, errorCallback);
    }

    public boolean shouldShowDataUsageNotice() {
        return authManager.shouldPresentDataUsageNotice();
    }
}
