/*
 * Single-method callback that receives an error value of type ET.
 */
package app.sdk.callback;

public interface ErrorCallback<ET> {
    void onError(ET error);
}
