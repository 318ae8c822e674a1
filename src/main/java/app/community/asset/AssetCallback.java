/*
 * Asset-operation callback that only inherits the error handling of ErrorCallback.
 */
package app.community.asset;

import app.sdk.callback.ErrorCallback;

public interface AssetCallback extends ErrorCallback {
}
