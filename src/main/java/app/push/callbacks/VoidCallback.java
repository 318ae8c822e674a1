/*
 * Signals only whether an operation succeeded or failed, carrying no result and no error.
 */
package app.push.callbacks;

public interface VoidCallback
{
    void onFailure();

    void onSuccess();
}
