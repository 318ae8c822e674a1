/*
 * Same success-or-AuthException contract as SignInCallback, declared as its own interface.
 */
package app.auth.signin;

import app.auth2.AuthException;

public interface SignInResultCallback {

    public void onSuccess();
    public void onError(AuthException exception);

}
