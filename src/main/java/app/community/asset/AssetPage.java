/*
 * Holds one page of asset items plus the href of the next page, where a null nextHref means none
 * is set.
 */
package app.community.asset;

import adobe.photo.error.AssetItem;

import java.util.ArrayList;
import java.util.List;

public class AssetPage {

    private List<AssetItem> assets;
    private String nextHref;

    public AssetPage() {
        this.clear();
    }

    public void addAsset(AssetItem asset) {

        assets.add(asset);
    }

    public  List<AssetItem> getAssets() {
        return assets;
    }

    public String getNextHref() {
        return nextHref;
    }

    /**
     * Replaces the list instead of emptying it, so a list taken earlier from getAssets keeps its
     * old items.
     */
    public void clear() {
        assets = new ArrayList<AssetItem>();
        nextHref = null;
    }

    public void setNextHref(String nextHref) {
        this.nextHref = nextHref;
    }
}
