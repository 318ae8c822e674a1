package app.library2;

import app.analytics.Analytics;
import app.privacy.events.DataEvent;

public class AppSelectEvent extends DataEvent {
    public AppSelectEvent() {
        super(Analytics.EventType.AdobeEventTypeAppSelect.getValue());
        this.data.put(Analytics.EventProperty.AdobeEventPropertyComponentName.getValue(), "360_workflow");
        // Sequence 2 follows the 1 that AppStartEvent sends for the same component.
        this.data.put(Analytics.ContextProperty.AdobeEventPropertyContextSequence.getValue(), Integer.valueOf(2).toString());
    }
}
