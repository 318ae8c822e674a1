/*
 * Listener with a start signal and a delivery of raw bytes.
 */
package collaboration.models;

public interface DataCallback
{
    void onStart();

    void onData(byte[] bytes);
}
