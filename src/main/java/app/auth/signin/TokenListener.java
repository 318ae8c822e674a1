/*
 * Callback that reports a token result as a ResultException, or a failure with no detail.
 */
package app.auth.signin;

import app.ui.widget.ResultException;

public interface TokenListener {
	void onTokenReceived(ResultException response);

	void onTokenFailed();
}
