/*
 * Implements BrowserListener with empty handlers except onRefresh, which passes the data source
 * given at construction to the AssetDataSourceManager singleton, and does nothing when getInstance
 * returns null.
 */
package asset.browser.model;

import adobe.photo.error.AssetDataSource;
import adobe.photo.error.AssetError;

public class BrowserSessionListener implements BrowserListener {
    private AssetDataSource session;

    public BrowserSessionListener(AssetDataSource session){
        this.session = session;
    }

    @Override
    public void onStart() {}

    @Override
    public void onAssetChanged(AssetError assetError) {}

    @Override
    public void onPositionChanged(int pos) {}

    @Override
    public void onDismissed() {}

    @Override
    public void onRefresh() {
        if(AssetDataSourceManager.getInstance() != null){
            AssetDataSourceManager.getInstance().onDataSourceReady(session);
        }
    }
}
