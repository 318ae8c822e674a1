package app.analytics;

import app.privacy.events.EventDispatcher;
import app.privacy.events.PrivacyTracker;

import java.util.HashMap;
import java.util.Map;

import sdk.core.mobile.PrivacySettings;
import sdk.core.mobile.PrivacyStatus;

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

    /**
     * Sends an action with its context data (and the extra data, when given) to the event
     * listeners, while tracking is on and the user has not opted out.
     */
    public static void track(String action, Map<String, String> contextData, Map<String, String> extra) {
        if (!PrivacyTracker.getInstance().isTracking()
                || PrivacySettings.getPrivacyStatus() == PrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_OUT) {
            return;
        }
        Map<String, Object> data = new HashMap<>(contextData);
        if (extra != null) {
            data.putAll(extra);
        }
        EventDispatcher.getInstance().trackAction(action, data);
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
