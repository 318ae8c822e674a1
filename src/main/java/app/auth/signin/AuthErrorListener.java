/*
 * Callback that receives one AuthException to report an authentication error.
 */
package app.auth.signin;

import app.auth2.AuthException;

public interface AuthErrorListener {
	void onError(AuthException error);
}
