/*
 * Has the same shape as VoidCallback: bare success or failure, with no data attached.
 */
package app.push.callbacks;

public interface VoidRetryCallback
{
    void onFailure();

    void onSuccess();
}
