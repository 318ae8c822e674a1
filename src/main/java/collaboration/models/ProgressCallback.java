/*
 * Listener with a start signal and a delivery of result content as a string.
 */
package collaboration.models;

public interface ProgressCallback
{
    void onStart();

    void onResult(String content);
}
