package asset.browser.model;

import adobe.photo.error.Job;

import java.util.ArrayList;

/**
 * The photos chosen in the asset browser while it lets several be chosen.
 */
public class AssetSelection2 {

    private static boolean multiselectMode;
    private static final ArrayList<Job> selected = new ArrayList<>();

    public static boolean isMultiselectMode() {
        return multiselectMode;
    }

    public static void setMultiselectMode(boolean mode) {
        multiselectMode = mode;
        if (!mode) {
            selected.clear();
        }
    }

    public static void addAsset(Job photo) {
        if (!selected.contains(photo)) {
            selected.add(photo);
        }
    }

    public static void removeAsset(Job photo) {
        selected.remove(photo);
    }

    public static boolean isSelected(Job photo) {
        return selected.contains(photo);
    }
}
