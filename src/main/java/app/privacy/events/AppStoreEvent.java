/*
 * Builds an app-store analytics event whose type comes from the app-store event key; the
 * constructor stamps a fixed component name and the given store id, and DataEvent setters can add
 * more fields afterwards.
 */
package app.privacy.events;

import static sdk.core.foundation.internal.analytics.events.DataKey.ComponentKeys.AdobeEventPropertyComponentName;
import static sdk.core.foundation.internal.analytics.events.DataKey.ConsumerKeys.AdobeEventPropertyConsumerAppStoreId;
import static sdk.core.foundation.internal.analytics.events.DataKey.EventType.AdobeEventTypeAppStore;

public class AppStoreEvent extends DataEvent {

    public AppStoreEvent(String appStoreId) {
        super(AdobeEventTypeAppStore.getValue());
        data.put(AdobeEventPropertyComponentName.getValue(), "360_workflow");
        data.put(AdobeEventPropertyConsumerAppStoreId.getValue(), appStoreId);
    }
}
