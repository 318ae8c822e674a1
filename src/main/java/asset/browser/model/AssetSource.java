/*
 * Lists the packages that one creation app keeps in a fixed folder of the user's cloud storage.
 * The constructor looks up the folder for the source type and, when there is one, starts a load
 * through OneUpDataSource. The load keeps only the folders whose type ends in +dcx, rebuilt as the
 * asset class for that source, in the assets list. On success the session listener hears
 * onRefresh; on failure it hears onAssetChanged first, then onRefresh. Because the load starts in
 * the constructor, a listener set afterwards hears only of loads that finish after it was set.
 */
package asset.browser.model;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetDataSource;
import adobe.photo.error.AssetFolder;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.CompositeResourceList;
import adobe.photo.error.CompositionAsset;
import adobe.photo.error.DrawAsset;
import adobe.photo.error.FileAsset;
import adobe.photo.error.LinkAsset;
import adobe.photo.error.SketchAsset;
import app.dcx.cloud.Account;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * The creations of one mobile app in the user's cloud (Draw, Sketch, Comp, PS Mix or PS Fix
 * projects): the packages in that app's storage folder. A source reads its folder when it is
 * created, and tells its session listener once the listing is in (an unreadable or missing folder
 * leaves it empty).
 */
public class AssetSource {
    /**
     * This map is keyed by source type; a type with no entry has no folder, so a source of that
     * type never loads and stays empty.
     */
    private static final Map<AssetDataSource, String> FOLDERS = new EnumMap<>(AssetDataSource.class);

    static {
        FOLDERS.put(AssetDataSource.AdobeAssetDataSourceDraw, "/files/adobedraw/");
        FOLDERS.put(AssetDataSource.AdobeAssetDataSourceSketches, "/files/adobesketch/");
        FOLDERS.put(AssetDataSource.AdobeAssetDataSourcePSMix, "/files/adobe-psmix/");
        FOLDERS.put(AssetDataSource.AdobeAssetDataSourceCompositions, "/files/adobe-layup/");
        FOLDERS.put(AssetDataSource.AdobeAssetDataSourcePSFix, "/files/adobe-psfix/");
    }

    private final AssetDataSource type;
    private final Account account;
    private final ArrayList<CloudAsset> assets = new ArrayList<>();
    private BrowserListener sessionListener;

    public AssetSource(AssetDataSource type, Account account) {
        this.type = type;
        this.account = account;
        if (folderOf(type) != null) {
            load();
        }
    }

    /** The storage folder of a source's app, or null for a source that has none. */
    public static String folderOf(AssetDataSource type) {
        // A null type gives null, the same as a type that is not in the map.
        return type == null ? null : FOLDERS.get(type);
    }

    public AssetDataSource getType() {
        return type;
    }

    public void setSessionListener(BrowserListener listener) {
        sessionListener = listener;
    }

    public int getCount() {
        return assets.size();
    }

    public ArrayList<CloudAsset> getAssets() {
        // This is the live list that load fills, not a copy.
        return assets;
    }

    /** The packages whose name holds the text, ignoring case. */
    public ArrayList<CloudAsset> filterAssets(String text) {
        ArrayList<CloudAsset> found = new ArrayList<>();
        for (CloudAsset asset : assets) {
            // An empty text matches every named asset, and an asset without a name never matches.
            if (asset.getName() != null && asset.getName().toLowerCase().contains(text.toLowerCase())) {
                found.add(asset);
            }
        }
        return found;
    }

    private void load() {
        // The folder path becomes a collection with a null parent, and the account is set so that
        // the listing is read from that user's cloud.
        AssetFolder folder = new AssetFolder(AdobeStorageResourceCollection.collectionFromPath(folderOf(type)), null);
        folder.setCloud(account);
        new OneUpDataSource(folder).load(listing -> {
            // The list is cleared before it is filled, so each successful load replaces what was
            // there instead of appending to it.
            assets.clear();
            for (CloudAsset child : listing.getAssetDataSource().getAssets()) {
                // Only subfolders whose type ends in +dcx count as packages; plain folders and
                // files in the app folder are skipped.
                if (child instanceof AssetFolder && child.type != null && child.type.endsWith("+dcx")) {
                    assets.add(toPackage((AssetFolder) child, folder.getCollection()));
                }
            }
            loaded();
        }, error -> {
            // On failure the list is left as it was (empty after the first load), and onRefresh
            // follows the error.
            if (sessionListener != null) {
                sessionListener.onAssetChanged(error);
            }
            loaded();
        });
    }

    /**
     * Chooses the asset class by the source type and reuses the child's collection with the app
     * folder as its parent. It then copies the account, the type and the created and modified
     * dates from the listed folder.
     */
    private Asset toPackage(AssetFolder child, AdobeStorageResourceCollection parent) {
        AdobeStorageResourceCollection collection = child.getCollection();
        Asset asset;
        if (type == AssetDataSource.AdobeAssetDataSourceDraw) {
            asset = new DrawAsset(collection, parent);
        } else if (type == AssetDataSource.AdobeAssetDataSourceSketches) {
            asset = new SketchAsset(collection, parent);
        } else if (type == AssetDataSource.AdobeAssetDataSourceCompositions) {
            asset = new CompositionAsset(collection, parent);
        } else if (type == AssetDataSource.AdobeAssetDataSourcePSMix) {
            asset = new LinkAsset(collection, parent);
        } else if (type == AssetDataSource.AdobeAssetDataSourcePSFix) {
            asset = new FileAsset(collection, parent);
        } else {
            asset = new CompositeResourceList(collection, parent);
        }
        asset.setCloud(account);
        asset.type = child.type;
        asset.setCreatedDate(child.getCreatedDate());
        asset.setModifiedDate(child.getModifiedDate());
        return asset;
    }

    private void loaded() {
        if (sessionListener != null) {
            sessionListener.onRefresh();
        }
    }
}
