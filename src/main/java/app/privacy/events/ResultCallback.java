/*
 * Single-method callback that hands one string result back to the caller.
 */
package app.privacy.events;

public interface ResultCallback {

    void onResult(String result);
}
