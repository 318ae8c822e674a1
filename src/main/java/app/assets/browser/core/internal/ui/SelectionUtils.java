package app.assets.browser.core.internal.ui;

import adobe.photo.error.AssetFile;
import app.notification.NotificationCenter;
import app.notification.NotificationPayload;
import app.notification.NotificationType;
import asset.browser.model.MultiSelectSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The files chosen in the asset browser: one at a time, or up to the selection limit when the
 * browser allows several. Each change is announced with AdobeStorageSelectedAssetAssetCountChangeNotification.
 */
public final class SelectionUtils {
    private static final int SELECTION_LIMIT = 10;
    private static final List<AssetFile> selected = new ArrayList<>();

    private SelectionUtils() {
    }

    public static int getSelectionLimit() {
        return isMultiselectMode() ? SELECTION_LIMIT : 1;
    }

    public static boolean isMultiselectMode() {
        return MultiSelectSettings.isEnabled();
    }

    /** A file can be added while the selection is below the limit and does not hold it yet. */
    public static boolean isAssetAllowed(AssetFile asset) {
        return !selected.contains(asset) && selected.size() < getSelectionLimit();
    }

    public static void addAsset(AssetFile asset) {
        if (!isMultiselectMode()) {
            selected.clear();
        }
        if (isAssetAllowed(asset)) {
            selected.add(asset);
            countChanged();
        }
    }

    public static void removeAsset(AssetFile asset) {
        if (selected.remove(asset)) {
            countChanged();
        }
    }

    public static List<AssetFile> getSelectedAssets() {
        return new ArrayList<>(selected);
    }

    private static void countChanged() {
        NotificationCenter.getInstance().postNotification(new NotificationPayload(NotificationType.AdobeStorageSelectedAssetAssetCountChangeNotification, null));
    }
}
