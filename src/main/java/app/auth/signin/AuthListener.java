/*
 * Callbacks for account info, an access and refresh token pair, or an auth error.
 */
package app.auth.signin;

import app.auth2.AuthException;

public interface AuthListener {
    void onAccountInfo(AuthFailure info);
    void onCredentials(String accessToken, String refreshToken);
    void onError(AuthException exception);
}
