/*
 * Receives the outcome of a send: an error or success.
 */
package app.desktop.send;

public interface SendCallback {
    void onError(SendException error);
    void onSuccess();
}
