/*
 * Analytics event of the app-start type, with component "360_workflow" and context sequence "1",
 * one step before the app-select event's "2".
 */
package app.library2;

import sdk.core.foundation.internal.analytics.events.DataKey;
import app.privacy.events.DataEvent;

public class AppStartEvent extends DataEvent {
    public AppStartEvent() {
        super(DataKey.EventType.AdobeEventTypeAppStart.getValue());
        this.data.put(DataKey.ComponentKeys.AdobeEventPropertyComponentName.getValue(), "360_workflow");
        this.data.put(DataKey.ContextProperty.AdobeEventPropertyContextSequence.getValue(), Integer.valueOf(1).toString());
    }
}
