package app.assets.ui.grid;

import app.notification.NotificationCenter;
import app.notification.NotificationType;
import asset.browser.model.OneUpView;
import asset.browser.model.PhotoEditOperation;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.Job;
import adobe.photo.error.PhotoError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * The AssetSelectionState keeps the items of a host view and the selected index,
 * and registers observers so that a single listener receives notification when
 * the asset count, the selection mode or the loaded pages change.
 * <p>
 * There is also a convenience 'refresh' method which asks the host view to refresh.
 */

public class AssetSelectionState {

    /**
     * All state is static and shared by every instance. create returns a new object, but init
     * overwrites these shared fields.
     */
    private static Observer assetCountObserver;
    private static Observer pageLoadObserver;
    private static SelectionHost listener;
    private static ArrayList<Job> assets;
    /**
     * Held weakly so this class does not keep the host alive. Every read checks get() for null.
     */
    private static WeakReference<OneUpView> hostReference;
    private static int selectedIndex;
    /**
     * Returned by getHostSelectedIndex when there is no host or it has been collected.
     */
    private static final int noPosition = -1;

    private AssetSelectionState() {}

    public static SelectionHost getListener() {
        return listener;
    }

    public static int updateSelectedIndex (int index){
        selectedIndex = index;
        return index;
    }

    public static WeakReference getHostReference() {
        return hostReference;
    }

    public static ArrayList setAssets (ArrayList<Job> assets){
        AssetSelectionState.assets = assets;
        return assets;
    }

    public static AssetSelectionState create(OneUpView hostView, Job asset) {
        AssetSelectionState state = new AssetSelectionState();
        // Because init rewrites the static fields, states created earlier also see the new host
        // and items.
        init(hostView, asset);
        return state;
    }

    private static int indexOfAsset(ArrayList<Job> assets, final Job pos) {
        // Returns -1 for a null asset or when nothing matches. A match is decided by isSameAs, not
        // equals.
        if (pos == null) return -1;
        int i = 0;
        for (Job asset : assets) {
            if (asset.isSameAs(pos)) return i;
            i++;
        }
        return -1;
    }

    /**
     * Stores the host view, takes its items and looks up the index of the given asset
     */
    public static void init(OneUpView hostView, Job asset) {
        AssetSelectionState.hostReference = new WeakReference<>(hostView);
        // Keeps the host's own list object rather than a copy made here.
        AssetSelectionState.assets = hostView.getItems();
        selectedIndex = indexOfAsset(assets, asset);
    }

    /**
     * Register the specified listener to receive update notifications
     * <p>
     * [NOTE] - Only a single listener is supported.
     *
     */

    public synchronized static void register(SelectionHost listenerinstance) {
        // A later call replaces both the listener and the observer fields.
        AssetSelectionState.listener = listenerinstance;
        assetCountObserver = new Observer() {
            /**
             * Notify the host that the asset count or the
             * multi-select mode has changed.
             *
             * @param observable
             *          the sender of the notification
             *
             * @param o
             *          the object to pass via the notification
             */
            @Override
            public void update(Observable observable, Object o) {
                // This one observer receives both the count-change and the multiselect-mode
                // notifications.
                listener.onAssetCountChanged();
            }
        };
        pageLoadObserver = new Observer() {
            /**
             * Notifies the host that a new set of items is available
             *
             * @param observable
             * 				The sender of the event
             *
             * @param o
             *             	The argument to be passed with the notification
             */
            @Override
            public void update(Observable observable, Object o) {
                // The index is taken from the listener before the host check, so it changes even
                // when the host is gone.
                updateSelectedIndex(AssetSelectionState.listener.getPageIndex());
                if (getHostReference() != null && getHostReference().get() != null) {
                    // Items are refetched from the host, and the listener is told only while the
                    // host is still alive.
                    setAssets(((OneUpView) AssetSelectionState.getHostReference().get()).getItems());
                    AssetSelectionState.listener.onItemsUpdated();
                }
            }
        };

        NotificationCenter.getInstance().addObserver(
                NotificationType.AdobeStorageSelectedAssetAssetCountChangeNotification,
                assetCountObserver);
        NotificationCenter.getInstance().addObserver(
                NotificationType.AdobeStorageSelectedAssetMultiselectModeDidChangeNotification,
                assetCountObserver);
        NotificationCenter.getInstance().addObserver(
                NotificationType.AdobePhotoAssetsDataSourceDidLoadNewPageNotification,
                pageLoadObserver);
    }

    public static void setSelectedIndex(int index) {
        AssetSelectionState.selectedIndex = index;
    }

    /**
     * Returns a reference to the listener
     *
     * @return a reference to the listener
     */
    public synchronized SelectionHost getListenerInstance() {
        return listener;
    }

    public boolean containsAsset(Job asset) {
        return PhotoEditOperation.isSelected(asset);
    }

    public int getAssetCount() {
        return assets != null ? assets.size() : 0;
    }

    public Job getAsset(int i) {
        // There is no bounds check, so i must lie in 0..getAssetCount()-1.
        return assets.get(i);
    }

    public void loadThumbnail(Job assetFile,
                                        ElementCollection<byte[], PhotoError> callback) {
        OneUpView.loadRendition(assetFile, callback);
    }

    public int getPageCount() {
        return PhotoEditOperation.getPageCount();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getHostSelectedIndex() {
        OneUpView view;
        // Assigns view inside the condition, so get() is read only once.
        if ((hostReference != null) && ((view = hostReference.get()) != null))
            return view.getCurrentIndex();
        else
            return noPosition;
    }

    public boolean hasAssets() {
        return assets != null && assets.size() > 0;
    }

    public boolean isSelectionMode() {
        return PhotoEditOperation.isMultiselectMode();
    }

    public void refresh() {
        OneUpView view;
        if ((hostReference == null) || ((view = hostReference.get()) == null))
            return;

        view.refresh();
    }

    public void removeAsset(Job asset) {
        PhotoEditOperation.removeAsset(asset);
    }

    public void addAsset(Job asset) {
        PhotoEditOperation.addAsset(asset);
    }

    /**
     * Unregister from notifications.
     */
    public synchronized void unregister() {
        // The removals must run before the fields are nulled below, since they pass the same
        // observer instances that register added.
        NotificationCenter.getInstance().removeObserver(
                NotificationType.AdobeStorageSelectedAssetAssetCountChangeNotification,
                assetCountObserver);
        NotificationCenter.getInstance().removeObserver(
                NotificationType.AdobeStorageSelectedAssetMultiselectModeDidChangeNotification,
                assetCountObserver);
        NotificationCenter.getInstance().removeObserver(
                NotificationType.AdobePhotoAssetsDataSourceDidLoadNewPageNotification,
                pageLoadObserver);

        listener = null;
        // -1 matches noPosition.
        selectedIndex = -1;
        assetCountObserver = null;
        pageLoadObserver = null;
    }
}
