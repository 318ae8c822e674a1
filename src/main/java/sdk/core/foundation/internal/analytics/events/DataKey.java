/*
 * Gathers analytics keys into nested enums that all implement one interface, so code can take any
 * key as a DataKey and send getValue(), the dotted name fixed in each constant. The groups follow
 * the prefix of that name: event types under app., then the app, session, component and service,
 * consumer, content, event, ui and context properties.
 */
package sdk.core.foundation.internal.analytics.events;

/**
 * The analytics key family: event types and the property names an event carries. Each group is
 * an enum of keys; getValue() is the name sent with the event. The code also names this family
 * AnalyticsKeys, AnalyticsTypes, AnalyticsConstants and AnalyticsParam: it is this one interface.
 */
public interface DataKey {

    /**
     * For example, AdobeEventTypeAppOpen gives app.open; every constant shown passes a literal, so
     * the result is never null for them.
     */
    String getValue();

    /**
     * Values for the kind of event itself, all under app.; the groups below name properties
     * carried by an event.
     */
    enum EventType implements DataKey {
        AdobeEventTypeAppOpen("app.open"),
        AdobeEventTypeAppView("app.view"),
        AdobeEventTypeAppSearch("app.search"),
        AdobeEventTypeAppStore("app.store"),
        AdobeEventTypeAppStart("app.start"),
        AdobeEventTypeAppSelect("app.select");

        private final String value;

        /**
         * Each enum repeats the same private field and constructor, because an enum cannot inherit
         * a field through an interface.
         */
        EventType(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * Properties that identify the sending app: its name, version and client id.
     */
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

    /**
     * Session and visitor identifiers, both under session.
     */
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

    /**
     * Mixes component. and service. names, so this group is not tied to a single prefix.
     */
    enum ComponentKeys implements DataKey {
        AdobeEventPropertyComponentName("component.name"),
        AdobeEventPropertyComponentVersion("component.version"),
        AdobeEventPropertyServiceName("service.name"),
        AdobeEventPropertyServiceVersion("service.version"),
        AdobeEventPropertyServiceAPIName("service.api_name"),
        AdobeEventPropertyServiceAPIVersion("service.api_version");

        private final String value;

        ComponentKeys(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * Properties of the consuming app under consumer.
     */
    enum ConsumerKeys implements DataKey {
        AdobeEventPropertyConsumerName("consumer.name"),
        AdobeEventPropertyConsumerAppStoreId("consumer.app_store_id");

        private final String value;

        ConsumerKeys(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * Properties of the content an event concerns, all under content.
     */
    enum ContentKeys implements DataKey {
        AdobeEventPropertyContentId("content.id"),
        AdobeEventPropertyContentName("content.name"),
        AdobeEventPropertyContentExtension("content.extension"),
        AdobeEventPropertyContentType("content.type"),
        AdobeEventPropertyContentSize("content.size");

        private final String value;

        ContentKeys(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * Properties under event. that qualify an event; the event's kind itself comes from EventType.
     */
    enum EventKeys implements DataKey {
        AdobeEventPropertyCloud("event.cloud"),
        AdobeEventPropertyCount("event.count"),
        AdobeEventPropertySubCategory("event.subcategory"),
        AdobeEventPropertySubType("event.subtype"),
        AdobeEventPropertyValue("event.value"),
        AdobeEventPropertyWorkflow("event.workflow");

        private final String value;

        EventKeys(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * Holds the single name ui.view_type.
     */
    enum UiKeys implements DataKey {
        AdobeEventPropertyUiViewType("ui.view_type");

        private final String value;

        UiKeys(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * Holds the single name context.sequence.
     */
    enum ContextProperty implements DataKey {
        AdobeEventPropertyContextSequence("context.sequence");

        private final String value;

        ContextProperty(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }
}
