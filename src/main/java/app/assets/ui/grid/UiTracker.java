package app.assets.ui.grid;

import assets.browser.tracking.BrowserTracker;

/**
 * Readies the browser's tracking before the browser opens: a tracker left by an earlier browser
 * is let go, so the new browser registers its own.
 */
public class UiTracker {

    public static void prepareLaunch() {
        BrowserTracker previous = BrowserTracker.getInstance();
        if (previous != null) {
            BrowserTracker.unregister(previous);
        }
    }
}
