/*
 * Reports a sign-in as succeeded, or failed with an AuthException.
 */
package app.auth.signin;

import app.auth2.AuthException;

public interface SignInCallback {

    public void onSuccess();
    public void onError(AuthException exception);

}
