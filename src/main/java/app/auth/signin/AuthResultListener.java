/*
 * Callback with one method per sign-in outcome: failure, cancel, redirect, success.
 */
package app.auth.signin;

import app.auth2.AuthException;

public interface AuthResultListener {
	void onFailure(AuthException error);

	void onCancel();

	void onRedirect();

	void onSuccess();
}
