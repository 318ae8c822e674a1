/*
 * Callbacks for a browser's start, asset change with an error, position change, dismissal and
 * refresh.
 */
package asset.browser.model;

import adobe.photo.error.AssetError;

public interface BrowserListener {
    void onStart();
    void onAssetChanged(AssetError assetError);
    void onPositionChanged(int pos);
    void onDismissed();
    void onRefresh();
}
