package app.privacy.events;

/**
 * Switch of analytics tracking: while stopped, events are dropped instead of dispatched.
 */
public class PrivacyTracker {

    private static final PrivacyTracker instance = new PrivacyTracker();

    private volatile boolean tracking = true;

    private PrivacyTracker() {
    }

    public static PrivacyTracker getInstance() {
        return instance;
    }

    public void startTracking() {
        tracking = true;
    }

    public void stopTracking() {
        tracking = false;
    }

    public boolean isTracking() {
        return tracking;
    }
}
