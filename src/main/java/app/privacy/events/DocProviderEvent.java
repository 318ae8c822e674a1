/*
 * Plain PrivacyEvent subclass; docProviderType is a type string callers can pass in.
 */
package app.privacy.events;

public class DocProviderEvent extends PrivacyEvent {

    public static final String docProviderType = "doc_provider";

    public DocProviderEvent(String type) {
        super(type);
    }
}
