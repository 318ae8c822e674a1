/*
 * Sets the environment on the shared AuthConfig, then copies the client ID, redirect URI, secret
 * and extra scopes from the application context into it when that context implements OAuthConfig.
 */
package thirdparty.sdk.foundation.core.internal.setup;

import android.content.Context;

import app.auth.signin.AuthConfig;
import app.auth.signin.ImsEnvironment;
import app.auth2.OAuthConfig;

/**
 * Fills the AuthConfig singleton from the application, which supplies the client credentials
 * as an OAuthConfig.
 */
public class AuthInitializer {

    public static void init(Context context, ImsEnvironment environment) {
        AuthConfig config = AuthConfig.getInstance();
        config.setEnvironment(environment);
        Context app = context.getApplicationContext();
        // Otherwise only the environment is changed.
        if (app instanceof OAuthConfig) {
            OAuthConfig oauth = (OAuthConfig) app;
            // The three endpoints are read from the config and passed back unchanged, so only the
            // client ID and redirect URI are replaced.
            config.updateClient(oauth.getClientID(), oauth.getRedirectURI(), config.getAuthEndpoint(),
                    config.getTokenEndpoint(), config.getLogoutEndpoint());
            config.setClientSecret(oauth.getClientSecret());
            config.setScopes(oauth.getAdditionalScopesList());
        }
    }
}
