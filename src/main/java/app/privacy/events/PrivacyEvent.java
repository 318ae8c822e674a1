package app.privacy.events;

import java.util.HashMap;
import java.util.Map;

import sdk.core.mobile.PrivacySettings;
import sdk.core.mobile.PrivacyStatus;

/**
 * An analytics event: a type and its properties. The core params set by the client go with every
 * event. An event is dispatched to the EventDispatcher's listeners only while tracking is on and
 * the user has not opted out.
 */
public class PrivacyEvent {

    private static final Map<String, String> coreParams = new HashMap<>();

    protected final Map<String, Object> data = new HashMap<>();

    private final String type;

    public PrivacyEvent(String type) {
        this.type = type;
    }

    public static void setCoreParams(Map<String, String> params) {
        synchronized (coreParams) {
            coreParams.clear();
            if (params != null) {
                coreParams.putAll(params);
            }
        }
    }

    public String getType() {
        return type;
    }

    public void endAndTrackEvent() {
        if (!PrivacyTracker.getInstance().isTracking()
                || PrivacySettings.getPrivacyStatus() == PrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_OUT) {
            return;
        }
        Map<String, Object> event = new HashMap<>();
        synchronized (coreParams) {
            event.putAll(coreParams);
        }
        event.putAll(data);
        EventDispatcher.getInstance().trackEvent(type, event);
    }
}
