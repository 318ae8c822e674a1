/*
 * Supplies the OAuth client ID, secret, redirect URI and any extra scopes.
 */
package app.auth2;

public interface OAuthConfig {
    String getClientID();

    String[] getAdditionalScopesList();

    String getClientSecret();

    String getRedirectURI();
}
