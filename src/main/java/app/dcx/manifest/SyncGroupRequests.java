/*
 * Declares the request operations of a sync group: each send method takes a Handler plus a
 * listener or JSON handler and returns a RequestHandle for the request. setSyncCallback registers
 * a callback, and getValue returns a string for a key.
 */
package app.dcx.manifest;

import android.os.Handler;

import org.json.JSONObject;

import network.request.RequestHandle;
import sdk.creative.foundation.internal.dcx.sync.callback.SyncCallback;

public interface SyncGroupRequests {
    void setSyncCallback(SyncCallback callback);

    RequestHandle sendJson(JSONObject json, ImageLoader loader, Handler handler, JsonHandler jsonHandler);

    RequestHandle sendAssetRequest(AssetHandle  source, ChildQuery  query, AssetHandle  target, Handler  handler, PathListener  listener);

    RequestHandle sendPathRequest(String path, String name, JSONObject json, Handler handler, PathListener listener);

    String getValue(String key);

    RequestHandle sendJsonToPath(String path, JSONObject json, Handler handler, PathListener listener);
}
