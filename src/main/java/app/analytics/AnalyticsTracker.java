package app.analytics;

import app.privacy.events.PrivacyTracker;

public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    /**
     * Created on the first call and the same instance is returned afterwards.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void startTracking() {

        PrivacyTracker.getInstance().startTracking();
    }

    public void stopTracking() {
        PrivacyTracker.getInstance().stopTracking();
    }

    /**
     * The mode is never read, so this behaves exactly like stopTracking().
     */
    @Deprecated
    public void stopTrackingForMode(AnalyticsMode mode) {

        PrivacyTracker.getInstance().stopTracking();
    }
}
