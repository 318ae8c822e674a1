/*
 * Single-method callback that delivers one String result.
 */
package app.auth.signin;

public interface StringCallback {
	void onResult(String result);
}
