/*
 * Receives either a cancellation or an error whose payload is an untyped Object.
 */
package app.network.callback;

public interface FailureCallback {
    void onCancel();

    void onError(Object object);
}
