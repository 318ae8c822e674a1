/*
 * Callback signalling a completed reset, with errors reported through the inherited onBaseEvent.
 */
package collaboration.callbacks;

public interface ResetCallback extends BaseCallback
{
    void onReset();
}
