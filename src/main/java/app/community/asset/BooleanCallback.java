/*
 * Callback delivering a Boolean result, with errors reported through ErrorCallback.
 */
package app.community.asset;

import app.sdk.callback.ErrorCallback;

public interface BooleanCallback extends ErrorCallback {

    void onResult(Boolean result);
}
