/*
 * Analytics event of the app-select type, tagged with component "360_workflow" and context
 * sequence "2"; ActionViewHolder tracks one after each tap on a bound action.
 */
package app.library2;

import sdk.core.foundation.internal.analytics.events.DataKey;
import app.privacy.events.DataEvent;

public class AppSelectEvent extends DataEvent {
    public AppSelectEvent() {
        super(DataKey.EventType.AdobeEventTypeAppSelect.getValue());
        this.data.put(DataKey.ComponentKeys.AdobeEventPropertyComponentName.getValue(), "360_workflow");
        this.data.put(DataKey.ContextProperty.AdobeEventPropertyContextSequence.getValue(), Integer.valueOf(2).toString());
    }
}
