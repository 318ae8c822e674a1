package sdk.core.foundation.internal.analytics.events;

/**
 * The analytics key family: event types and the property names an event carries. Each group is
 * an enum of keys; getValue() is the name sent with the event.
 */
public interface DataKey {

    String getValue();

    enum EventType implements DataKey {
        AdobeEventTypeAppOpen("app.open"),
        AdobeEventTypeAppView("app.view"),
        AdobeEventTypeAppSearch("app.search"),
        AdobeEventTypeAppStore("app.store");

        private final String value;

        EventType(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    enum CoreProperty implements DataKey {
        AdobeEventPropertyAppName("app.name"),
        AdobeEventPropertyAppVersion("app.version"),
        AdobeEventPropertyClientId("app.client_id");

        private final String value;

        CoreProperty(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    enum SessionProperty implements DataKey {
        AdobeEventPropertySession("session.id"),
        AdobeEventPropertyVisitor("session.visitor_id");

        private final String value;

        SessionProperty(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }
}
