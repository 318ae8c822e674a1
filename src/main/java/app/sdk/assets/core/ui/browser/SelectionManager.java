package app.sdk.assets.core.ui.browser;

import adobe.photo.error.AssetFile;

import java.util.ArrayList;

/**
 * The files chosen in the asset browser while it lets several be chosen.
 */
public class SelectionManager {

    private static boolean enabled;
    private static final ArrayList<AssetFile> selected = new ArrayList<>();

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
        if (!isEnabled) {
            selected.clear();
        }
    }

    public static void add(AssetFile file) {
        if (!selected.contains(file)) {
            selected.add(file);
        }
    }

    public static void remove(AssetFile file) {
        selected.remove(file);
    }

    /** True when the file is among those chosen. */
    public static boolean isSelectable(AssetFile file) {
        return selected.contains(file);
    }

    public static ArrayList<AssetFile> getSelection() {
        return new ArrayList<>(selected);
    }
}
