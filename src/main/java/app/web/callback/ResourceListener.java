/*
 * Callback pair that reports a resource result with an AssetError, or a cancellation.
 */
package app.web.callback;

import adobe.photo.error.AssetError;

public interface ResourceListener {
    void onResource(AssetError assetError);

    void onCancel();
}
