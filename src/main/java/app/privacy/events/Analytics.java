package app.privacy.events;

/**
 * The privacy analytics the sign-in screens send.
 */
public class Analytics {

    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    /** The user accepted the data-usage notice. */
    public void trackDialogAccepted() {
        new PrivacyConsentEvent().trackConsentNotice();
    }
}
