/*
 * Holds the settings for one sign-in request: the Activity or Context to run it from, a request
 * code, mode, scopes, listener, force-login flag, timeout and an optional error code. Values are
 * gathered on the nested Builder. Its build() rejects a builder that has neither an Activity nor a
 * Context, creates an AuthConfig with its own defaults, and then overwrites every field through
 * the static setters in applyTo. When the Builder's methods are used, setting the Activity clears
 * the Context and setting the Context clears the Activity, so a built config carries at most one
 * of them.
 */
package app.auth2;

import android.app.Activity;
import android.content.Context;

import app.auth.LoginListener;

import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;

public class AuthConfig {
    private String[] scopes;
    private AdobeAuthErrorCode errorCode;
    private int mode;
    private Context context;
    private Activity activity;
    private LoginListener callback;
    private String scope;
    private int requestCode;
    private boolean forceLogin;
    private int timeout;

    /**
     * Uses the same defaults as the Builder: request code 2002, mode 0, timeout -1 and force login
     * off, with the object references null. scope is not assigned here and keeps Java's null
     * default.
     */
    public AuthConfig() {
        this.activity = null;
        this.context = null;
        this.requestCode = 2002;
        this.mode = 0;
        this.scopes = null;
        this.errorCode = null;
        this.forceLogin = false;
        this.timeout = -1;
    }

    public AdobeAuthErrorCode getErrorCode() {
        return this.errorCode;
    }

    public int getMode() {
        return this.mode;
    }

    /**
     * Returns the stored Activity widened to Context, so a caller needs a cast before making
     * Activity-only calls.
     */
    public Context getActivity() {
        return this.activity;
    }

    public Context getContext() {
        return this.context;
    }

    public LoginListener getCallback() {
        return this.callback;
    }

    /**
     * The single scope and the scopes array are stored side by side, and nothing in this class
     * merges one into the other.
     */
    @Deprecated
    public String getScope() {
        return this.scope;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    @Deprecated
    public String[] getScopes() {
        return this.scopes;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public boolean isForceLogin() {
        return this.forceLogin;
    }

    /**
     * Each static setter assigns one field of the given config and returns the value it just
     * assigned. applyTo uses them to copy builder state into a config.
     */
    public static int setMode(final AuthConfig authConfig, final int mode) {
        return authConfig.mode = mode;
    }

    public static int setRequestCode(final AuthConfig authConfig, final int requestCode) {
        return authConfig.requestCode = requestCode;
    }

    public static Activity setActivity(final AuthConfig authConfig, final Activity activity) {
        return authConfig.activity = activity;
    }

    public static Context setContext(final AuthConfig authConfig, final Context context) {
        return authConfig.context = context;
    }

    public static String[] setScopes(final AuthConfig authConfig, final String[] scopes) {
        return authConfig.scopes = scopes;
    }

    public static AdobeAuthErrorCode setErrorCode(final AuthConfig authConfig, final AdobeAuthErrorCode errorCode) {
        return authConfig.errorCode = errorCode;
    }

    public static String setScope(final AuthConfig authConfig, final String scope) {
        return authConfig.scope = scope;
    }

    public static LoginListener setCallback(final AuthConfig authConfig, final LoginListener listener) {
        return authConfig.callback = listener;
    }

    public static boolean setForceLogin(final AuthConfig authConfig, final boolean forceLogin) {
        return authConfig.forceLogin = forceLogin;
    }

    public static int setTimeout(final AuthConfig authConfig, final int timeout) {
        return authConfig.timeout = timeout;
    }

    /**
     * A mutable collector with public fields. The setX methods return nothing and the withX
     * methods return this for chaining, but both write the same fields.
     */
    public static class Builder {
        public String[] scopes;
        public AdobeAuthErrorCode errorCode;
        public LoginListener callback;
        public boolean forceLogin;
        public int mode;
        public Activity activity;
        public Context context;
        public int requestCode;
        public String scope;
        public int timeout;

        /**
         * Starts from the same defaults as the AuthConfig constructor, so any field left untouched
         * keeps that default after applyTo.
         */
        public Builder() {
            this.activity = null;
            this.context = null;
            this.requestCode = 2002;
            this.mode = 0;
            this.scopes = null;
            this.scope = null;
            this.callback = null;
            this.forceLogin = false;
            this.timeout = -1;
        }

        public void setScopes(final String[] scopes) {
            this.scopes = scopes;
        }

        public void setErrorCode(final AdobeAuthErrorCode errorCode) {
            this.errorCode = errorCode;
        }

        public void setMode(final int mode) {
            this.mode = mode;
        }

        /**
         * The last call among setActivity, setContext, withActivity and withContext decides which
         * of the two references build passes on.
         */
        public void setActivity(final Activity activity) {
            this.activity = activity;
            this.context = null;
        }

        public void setContext(final Context context) {
            this.context = context;
            this.activity = null;
        }

        public void setRequestCode(final int requestCode) {
            this.requestCode = requestCode;
        }

        /**
         * Copies every builder field onto the config, nulls included, so an existing config is
         * fully overwritten rather than merged. Unlike build, this method does not check that an
         * Activity or Context is present.
         */
        public void applyTo(final AuthConfig authConfig) {
            AuthConfig.setMode(authConfig, this.mode);
            AuthConfig.setRequestCode(authConfig, this.requestCode);
            AuthConfig.setActivity(authConfig, this.activity);
            AuthConfig.setContext(authConfig, this.context);
            AuthConfig.setScopes(authConfig, this.scopes);
            AuthConfig.setErrorCode(authConfig, this.errorCode);
            AuthConfig.setScope(authConfig, this.scope);
            AuthConfig.setCallback(authConfig, this.callback);
            AuthConfig.setForceLogin(authConfig, this.forceLogin);
            AuthConfig.setTimeout(authConfig, this.timeout);
        }

        public AuthConfig build() {
            // Example: new Builder().withMode(1).build() throws, because both references are still
            // null. Adding withContext(ctx) before build lets it pass.
            if (this.context == null && this.activity == null) {
                throw new IllegalArgumentException("activity or context must be defined");
            }
            final AuthConfig config = new AuthConfig();
            this.applyTo(config);
            return config;
        }

        public Builder withActivity(final Activity activity) {
            this.activity = activity;
            this.context = null;
            return this;
        }

        public Builder withContext(final Context context) {
            this.context = context;
            this.activity = null;
            return this;
        }

        @Deprecated
        public Builder withScopes(final String[] scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withErrorCode(final AdobeAuthErrorCode errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder withForceLogin(final boolean forceLogin) {
            this.forceLogin = forceLogin;
            return this;
        }

        public Builder withMode(final int mode) {
            this.mode = mode;
            return this;
        }

        public Builder withTimeout(final int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder withCallback(final LoginListener listener) {
            this.callback = listener;
            return this;
        }

        @Deprecated
        public Builder withScope(final String scope) {
            this.scope = scope;
            return this;
        }

        public Builder withRequestCode(final int requestCode) {
            this.requestCode = requestCode;
            return this;
        }
    }
}
