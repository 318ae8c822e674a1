/*
 * Callback that receives the loaded asset items, or an error through ErrorCallback.
 */
package app.community.asset;

import java.util.ArrayList;

import adobe.photo.error.AssetItem;

import app.sdk.callback.ErrorCallback;

public interface AssetsCallback extends ErrorCallback {

    void onAssetsLoaded(ArrayList<AssetItem> assets);
}
