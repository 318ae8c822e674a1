/*
 * Listener reporting a transferred count, or an error as a plain message string.
 */
package collaboration.callbacks;

public interface StatusCallback
{
    void onStatus(int transferred);

    void onError(String message);
}
