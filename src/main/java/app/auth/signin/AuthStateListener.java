/*
 * Extends RequestCallback with notifications for sign-in start, cancellation and finish.
 */
package app.auth.signin;

import network.request.RequestCallback;

public interface AuthStateListener extends RequestCallback {
	void onSignInStarted();

	void onSignInCancelled();

	void onSignInFinished();
}
