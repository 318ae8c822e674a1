/*
 * Callback signalling a completed clear, with errors reported through the inherited onBaseEvent.
 */
package collaboration.callbacks;

public interface ClearCallback extends BaseCallback
{
    void onClear();
}
