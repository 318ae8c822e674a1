package app.assets.ui.grid.menu;

/**
 * Whether the asset browser's menu offers the user's account.
 */
public class MyAccountOption {

    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }
}
