package network.request;

/**
 * Default Implementation of the request handle.
 */

public class CancelableResponse extends RequestHandle {

    /**
     * Sets the flag that scheduleDelivery checks. Calling it again has no further effect.
     */
    @Override
    synchronized public void cancel() {
        canceled = true;
    }

}
