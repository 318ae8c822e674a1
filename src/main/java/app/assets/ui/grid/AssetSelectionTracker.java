/*
 * Keeps an ordered list of assets and a current position in it. The list comes from a data
 * source's items or falls back to one asset. Adding, removing, allowed, limit and multiselect
 * queries go straight to SelectionUtils and never touch this list. registerObservers stores its
 * caller in static fields and subscribes to the notification center. Count and multiselect changes
 * call onAssetCountChanged, and page loads rebuild the list and position. Every tracker shares the
 * listener and observer fields, so unregisterObservers should run before registering again,
 * because only the latest observers can be removed.
 */
package app.assets.ui.grid;

import app.notification.NotificationCenter;
import app.notification.NotificationType;
import asset.browser.model.OneUpDataSource;
import app.assets.browser.core.internal.ui.SelectionUtils;
import adobe.photo.error.AssetFile;
import adobe.photo.error.CloudAsset;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Holds the assets of a data source together with the current position and forwards
 * asset add/remove/query operations to {@link SelectionUtils}.
 */
public class AssetSelectionTracker {

    /** Position value used when the asset is not found. */
    public static final int NO_POSITION = -1;

    /**
     * Static, so the listener and both observers are shared by every tracker. The most recent
     * registerObservers call wins.
     */
    private static SelectionHost listener = null;
    private static Observer assetCountObserver = null;
    private static Observer pageLoadObserver = null;

    /** Current position in {@link #selectedAssets}. */
    private int position;
    /**
     * A weak reference, so the tracker does not keep the data source alive. Once it is collected,
     * hasActiveDataSource returns false and page loads change nothing.
     */
    private WeakReference<OneUpDataSource> dataSourceRef = null;

    /**
     * May be the data source's own item list, taken as is in bindDataSource, or a new list built
     * here.
     */
    public ArrayList<CloudAsset> selectedAssets = null;

    public static SelectionHost getListener() {
        return listener;
    }

    public int getPosition() {
        return position;
    }

    private AssetSelectionTracker() {
    }

    /**
     * Tries to bind to the data source; falls back to just the single asset if no source
     * is provided or the source doesn't contain the asset.
     */
    public static AssetSelectionTracker create(OneUpDataSource dataSource, CloudAsset asset) {
        AssetSelectionTracker tracker = new AssetSelectionTracker();
        tracker.bindDataSource(dataSource, asset);
        return tracker;
    }

    /**
     * Creates a tracker holding only the given asset.
     */
    public static AssetSelectionTracker forAsset(CloudAsset asset) {
        AssetSelectionTracker tracker = new AssetSelectionTracker();
        tracker.resetWithAsset(asset);
        return tracker;
    }

    /**
     * Returns the first index whose asset equals the target. For example, [a, b, c] with target b
     * gives 1, and a null or missing target gives NO_POSITION.
     */
    private static int indexOfAsset(ArrayList<CloudAsset> assets, CloudAsset target) {
        if (target == null) {
            return AssetSelectionTracker.NO_POSITION;
        }
        int pos = 0;
        for (CloudAsset asset : assets) {
            if (asset.equals(target)) {
                return pos;
            }
            ++pos;
        }
        return AssetSelectionTracker.NO_POSITION;
    }

    public void addAsset(AssetFile asset) {
        SelectionUtils.addAsset(asset);
    }

    public boolean isAssetAllowed(AssetFile asset) {
        return SelectionUtils.isAssetAllowed(asset);
    }

    public int getSelectedCount() {
        return selectedAssets != null ? selectedAssets.size() : 0;
    }

    public void bindDataSource(OneUpDataSource dataSource, CloudAsset asset) {
        // The reference is made even for a null source, and get then returns null.
        dataSourceRef = new WeakReference<>(dataSource);
        if (dataSource != null) {
            selectedAssets = dataSource.getItems();

            position = indexOfAsset(selectedAssets, asset);
        } else {
            // revert to single asset
            resetWithAsset(asset);
        }

        // if index is still unset, just map to single asset
        if (position == NO_POSITION) {
            // The weak reference is kept here, so later page loads can still rebuild the list from
            // the source.
            resetWithAsset(asset);
        }
    }

    public void resetWithAsset(CloudAsset asset) {
        selectedAssets = new ArrayList<>();
        selectedAssets.add(asset);
        position = 0;
    }

    public CloudAsset getAssetAt(int index) {
        // An index outside 0 to size - 1 throws IndexOutOfBoundsException from the list.
        return selectedAssets.get(index);
    }

    /**
     * Returns the same static listener as getListener.
     */
    public synchronized SelectionHost currentListener() {
        return listener;
    }

    public int getSelectionLimit() {
        return SelectionUtils.getSelectionLimit();
    }

    public boolean hasSelection() {
        return (selectedAssets != null) && selectedAssets.size() > 0;
    }

    public boolean isMultiselectMode() {
        return SelectionUtils.isMultiselectMode();
    }

    public boolean hasActiveDataSource() {
        if (dataSourceRef != null) {
            OneUpDataSource dataSource = dataSourceRef.get();
            if (dataSource != null) {
                return dataSource.isActive();
            }
        }
        return false;
    }

    public void removeAsset(AssetFile asset) {
        SelectionUtils.removeAsset(asset);
    }

    /**
     * The count observer is removed from both notification types it was added to. The position is
     * also set to NO_POSITION.
     */
    public synchronized void unregisterObservers() {
        NotificationCenter.getInstance().removeObserver(NotificationType.AdobeStorageSelectedAssetAssetCountChangeNotification,
                                                        assetCountObserver);
        NotificationCenter.getInstance().removeObserver(NotificationType.AdobeStorageSelectedAssetMultiselectModeDidChangeNotification,
                                                        assetCountObserver);
        NotificationCenter.getInstance().removeObserver(NotificationType.AdobeStorageDataSourceDidLoadNewPageNotification, pageLoadObserver);
        listener = null;

        position = NO_POSITION;

        assetCountObserver = null;
        pageLoadObserver = null;
    }

    public synchronized void registerObservers(SelectionHost caller) {
        listener = caller;

        assetCountObserver = new Observer() {

            @Override public void update(Observable o, Object arg) {
                // Updates that arrive after unregisterObservers cleared the listener are dropped.
                if (getListener() == null) {
                    return;
                }
                getListener().onAssetCountChanged();
            }

        };
        pageLoadObserver = new Observer() {

            @Override public void update(Observable o, Object arg) {
                if (getListener() == null) {
                    return;
                }
                // The host's page index counts over the data source's full item list, and it is
                // remapped below to an index in the filtered list.
                position = getListener().getPageIndex();

                OneUpDataSource dataSource = null;
                if (dataSourceRef != null) {
                    dataSource = dataSourceRef.get();
                }
                if (dataSource != null) {
                    ArrayList<CloudAsset> assets = dataSource.getItems();

                    /* Update selected items based on current data source */
                    selectedAssets = new ArrayList<>();
                    int pageIndex = position;
                    position = NO_POSITION;
                    int sourceIndex = 0;
                    for (CloudAsset asset : assets) {
                        if (asset instanceof AssetFile) {
                            if (sourceIndex == pageIndex) {
                                position = selectedAssets.size();
                            }
                            selectedAssets.add(asset);
                        }
                        ++sourceIndex;
                    }

                    // The host hears of the rebuilt list only when the data source is still alive.
                    getListener().onItemsUpdated();
                }
            }

        };
        // Count changes and multiselect mode changes share one observer, so both lead to
        // onAssetCountChanged.
        NotificationCenter.getInstance().addObserver(NotificationType.AdobeStorageSelectedAssetAssetCountChangeNotification,
                                                     assetCountObserver);
        NotificationCenter.getInstance().addObserver(NotificationType.AdobeStorageSelectedAssetMultiselectModeDidChangeNotification,
                                                     assetCountObserver);
        NotificationCenter.getInstance().addObserver(NotificationType.AdobeStorageDataSourceDidLoadNewPageNotification, pageLoadObserver);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Told when the user taps a page's photo. */
    public interface PhotoTapHandler {
        void handleTap();
    }

    private PhotoTapHandler photoTapHandler;

    public PhotoTapHandler getPhotoTapHandler() {
        return photoTapHandler;
    }

    public void setPhotoTapHandler(PhotoTapHandler handler) {
        photoTapHandler = handler;
    }
}
