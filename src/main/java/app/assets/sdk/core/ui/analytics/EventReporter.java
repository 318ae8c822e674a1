package app.assets.sdk.core.ui.analytics;

import app.privacy.events.EventDispatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an asset browser event, with its values, to the app's analytics.
 */
public class EventReporter {

    public static void track(String eventId, Map<String, String> params, Object extra) {
        if (eventId != null) {
            EventDispatcher.getInstance().trackEvent(eventId, new HashMap<String, Object>(params));
        }
    }
}
