/*
 * Reports a token request starting, being cancelled, or succeeding with its token string.
 */
package app.network.callback;

public interface TokenCallback {
    void onStart();

    void onCancel();

    void onSuccess(String token);
}
