package asset.browser.model;

/**
 * Whether the asset browser lets several items be chosen, and whether it opens choosing.
 */
public class MultiSelectSettings {

    private static boolean enabled;
    private static boolean shownOnPopup;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static boolean isShownOnPopup() {
        return shownOnPopup;
    }

    public static void setShownOnPopup(boolean shown) {
        shownOnPopup = shown;
    }
}
