/*
 * Drives a browser sign-in. handleRedirect scans the query parameters of a redirect URL, checks
 * the URL against the configured redirect URI, and passes any auth code or device token to the
 * subclass hooks. A subclass starts the token exchange with a callback from createCallback, which
 * records the auth context, calls onSignedIn and then ends through fail. Every outcome reaches
 * finishWithError, which reports to the attached activity or, with none attached, statically to
 * AdobeAuthSignInActivity. saveState parks an opaque object and sets pending; resume hands that
 * object to restoreState once an activity is attached.
 */
package app.auth.signin;

import android.net.UrlQuerySanitizer;

import androidx.annotation.NonNull;

import app.auth2.AuthException;
import app.auth2.R;

import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;
import com.adobe.creativesdk.foundation.internal.auth.AdobeAuthSignInActivity;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

abstract public class SignInHandler {
    private Object state;
    /**
     * Set only in debug builds when the return host is one of the allowed hosts. Nothing here
     * clears it, so once set it stays true for this handler and selects the mismatch message in
     * handleRedirect.
     */
    private boolean redirectMismatch = false;
    public AdobeAuthSignInActivity activity;
    /**
     * Cleared by fail; subclasses set it when an exchange starts.
     */
    public boolean inProgress = false;
    private boolean pending = false;

    private boolean matchesRedirectUri(String retURI) {
        AuthConfig config = AuthConfig.getInstance();
        boolean result = false;

        try {
            // get our redirect URI to compare against the return URI
            String strRedirect = config.getRedirectUri();
            URI ourURI = new URI(strRedirect);
            String ourScheme = ourURI.getScheme();
            String ourHost = ourURI.getHost();

            // get the complete return URI to compare
            URI theirURI = new URI(retURI);
            String theirScheme = theirURI.getScheme();
            String theirHost = theirURI.getHost();

            boolean allow = false;
            if ("www.adobe.com".equals(theirHost) || "adobe.com".equals(theirHost) || "complete".equals(theirHost)) {
                allow = true;
            }

            FileEditOperation fileEditOperationInstance = FileEditOperation.getInstance();
            boolean isDebug = !fileEditOperationInstance.isProduction() && !fileEditOperationInstance.isStaging() && !fileEditOperationInstance.isPrerelease();

            if (isDebug && allow) {
                redirectMismatch = true;
            } else if (theirHost != null && theirScheme != null
                    && ourHost != null && ourScheme != null) {
                // compare with what we have
                if ((theirHost.equals(ourHost) && theirScheme.equals(ourScheme))
                        || theirHost.equals("www.adobe.com")
                        || theirHost.equals("adobe.com")
                        || theirHost.equals("fake.domain.adobe.com")
                        || theirHost.equals("complete")) {

                    result = true;
                }
            }
        } catch (URISyntaxException ex) {
            Logger.log(LogLevel.ERROR, "doesMatchWithRedirectURI failure", ex.getMessage());
        }

        return result;
    }

    // keeps only the known identity provider names, anything else becomes empty
    private String normalizeProvider(String provider) {
        // A null provider makes the string switch throw NullPointerException.
        switch (provider) {
            case "google":
                return "google";

            case "facebook":
                return "facebook";

            default:
                return "";
        }
    }

    /**
     * Each call returns a new listener bound to this handler. Errors end through fail as they are,
     * and an account-info failure ends as a user cancellation.
     */
    public AuthListener createCallback() {
        return new AuthListener() {
            @Override
            public void onError(AuthException ex) {
                fail(ex);
            }

            @Override
            public void onCredentials(String token, String userProfileString) {
                AuthConfig config = AuthConfig.getInstance();

				/* Use the chosen identity provider, if any, as auth context */

                String authContext = "ims";
                if (config.getIdentityProvider() != null) {
                    final String provider = config.getIdentityProviderName();
                    // The provider choice is cleared right after it is read, so a later sign-in
                    // does not reuse it unless it is set again.
                    config.setIdentityProvider(null);

                    authContext = normalizeProvider(provider);
                }

                config.setAuthContext(authContext);

                onSignedIn(token, userProfileString);

                // Runs after onSignedIn and passes null, so the flow finishes through
                // finishWithError with no error.
                fail(null);
            }

            @Override
            public void onAccountInfo(AuthFailure ex) {
                AuthException exception = new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_USER_CANCELLED);
                fail(exception);
            }

        };
    }

    public void onSignedIn(String token, String userProfileString) { }

    /**
     * Every parameter is checked, so a URL with several recognised parameters can trigger more
     * than one action. The result is true if any code or device token was accepted. Values are
     * compared exactly, so the access_denied error matches only with its trailing '#'.
     */
    public boolean handleRedirect(@NonNull String location, AdobeAuthSignInActivity.SignInFragment redirectHandler)
    {
        boolean completed = false;
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(location);

        List<UrlQuerySanitizer.ParameterValuePair> parameters = sanitizer.getParameterList();
        for (int i=0; i< parameters.size(); i++) {
            UrlQuerySanitizer.ParameterValuePair pair = parameters.get(i);

            if (pair.mParameter.equals("code")) {
                if (matchesRedirectUri(location)) {
                    // successful case
                    onAuthCodeReceived(pair.mValue);
                    redirectHandler.showSigningIn();

                    completed = true;
                } else if (redirectMismatch) {
                    redirectHandler.showError(redirectHandler.getString(R.string.auth_redirect_mismatch_error));
                } else {
                    // we didn't see the redirect mismatch scenario and the redirect is invalid
                    redirectHandler.showDefaultError();
                }
            } else if (pair.mParameter.equals("device_token")) {
                if (matchesRedirectUri(location)) {
                    String deviceToken = pair.mValue;
                    // Keeps only the text before the first '#': "abc#x" gives "abc", while a value
                    // with no '#' passes through whole.
                    String[] deviceTokenArray = deviceToken.split("#");
                    onDeviceTokenReceived(deviceTokenArray[0]);
                    redirectHandler.showSigningIn();

                    completed = true;
                } else if (redirectMismatch) {
                    redirectHandler.showError(redirectHandler.getString(R.string.auth_redirect_mismatch_error));
                } else {
                    // we didn't see the redirect mismatch scenario and the redirect is invalid
                    redirectHandler.showDefaultError();
                }
            } else if (pair.mParameter.equals("error") && pair.mValue.equals("access_denied#")) {
                AuthException exception = new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_USER_CANCELLED);
                fail(exception);
            } else if (pair.mParameter.equals("error") && pair.mValue.equals("invalid_scope")) {
                redirectHandler.showDefaultError();
            }
        }

        return completed;
    }

    public abstract void onDeviceTokenReceived(String deviceToken);

    public abstract void onAuthCodeReceived(String authCode);

    /**
     * Clears inProgress, then reports ex, which is null on success, through finishWithError.
     */
    public void fail(AuthException ex) {
        inProgress = false;
        finishWithError(ex);
    }

    public boolean isPending() {
        return pending;
    }

    public abstract void restoreState(Object state);

    /**
     * Does nothing until an activity is attached. Otherwise it passes the saved state, possibly
     * null, to restoreState and then clears both that state and pending.
     */
    public void resume() {
        if (activity == null) return;

        restoreState(state);
        reset();
    }

    public void reset() {
        pending = false;
        state  = null;
    }

    public void finishWithError(AuthException ex) {

        if (activity == null) {
            // no activity attached, hand the error over statically
            AdobeAuthSignInActivity.finishWithoutActivity(ex);
        } else {
            activity.finishSignIn(ex);
        }
    }

    public void attach(AdobeAuthSignInActivity activity) {
        this.activity = activity;
    }

    /**
     * pending stays true until reset or resume clears it.
     */
    public void saveState(Object state) {
        pending = true;
        this.state = state;
    }
}
