package app.privacy.events;

import static app.sdk.foundation.core.common.analytics.AnalyticsKeys.ComponentKeys.AdobeEventPropertyComponentName;
import static app.sdk.foundation.core.common.analytics.AnalyticsKeys.ConsumerKeys.AdobeEventPropertyConsumerAppStoreId;
import static app.sdk.foundation.core.common.analytics.AnalyticsKeys.EventTypes.AdobeEventTypeAppStore;

public class AppStoreEvent extends DataEvent {

    /**
     * Tags the app-store event with the fixed component name "360_workflow" and the store id
     * passed in.
     */
    public AppStoreEvent(String appStoreId) {
        super(AdobeEventTypeAppStore.getValue());
        data.put(AdobeEventPropertyComponentName.getValue(), "360_workflow");
        data.put(AdobeEventPropertyConsumerAppStoreId.getValue(), appStoreId);
    }
}
