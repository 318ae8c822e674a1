/*
 * Builds an analytics event on top of PrivacyEvent. The name is fixed when the event is
 * constructed, parameters go into the inherited data under string keys, and sendEvent hands the
 * event to endAndTrackEvent. Core parameters are passed to a static call on PrivacyEvent, not to a
 * single event.
 */
package app.analytics;

import app.privacy.events.PrivacyEvent;
import sdk.core.foundation.internal.analytics.events.DataKey;

import java.util.Map;

public class AnalyticsEvent extends PrivacyEvent  {

    public AnalyticsEvent(String name) {
        super(name);
    }

    public AnalyticsEvent(DataKey.EventType name) {
        // Uses the enum constant's string value as the event name.
        super(name.getValue());
    }

    /**
     * Pass the core params from the client app.
     */
    public static void addCoreEventsFromClient(Map<String, String> coreParams) {
        PrivacyEvent.setCoreParams(coreParams);
    }

    public void addCustomEventParam(String key, String value) {
        data.put(key, value);
    }

    public void addEventParam( DataKey key, String value ) {
        data.put(key.getValue(), value);
    }

    public void sendEvent() {
        endAndTrackEvent();
    }

    public void setCategory(String category) {
        // Each of these four setters stores its value under one fixed DataKey constant.
        addEventParam(DataKey.EventKeys.AdobeEventPropertySubCategory, category);
    }

    public void setViewType(String viewType) {
        addEventParam(DataKey.UiKeys.AdobeEventPropertyUiViewType, viewType);
    }

    public void setSearchTerm(String term) {
        addEventParam(DataKey.EventKeys.AdobeEventPropertyValue, term);
    }

    public void setPackageName(String packageName) {
        addEventParam(DataKey.ContentKeys.AdobeEventPropertyContentId, packageName);
    }

}
