package app.library2;

import app.analytics.Analytics;
import app.privacy.events.DataEvent;

public class AppStartEvent extends DataEvent {
    public AppStartEvent() {
        super(Analytics.EventType.AdobeEventTypeAppStart.getValue());
        this.data.put(Analytics.EventProperty.AdobeEventPropertyComponentName.getValue(), "360_workflow");
        // Sequence 1 marks the start; AppSelectEvent sends 2.
        this.data.put(Analytics.ContextProperty.AdobeEventPropertyContextSequence.getValue(), Integer.valueOf(1).toString());
    }
}
