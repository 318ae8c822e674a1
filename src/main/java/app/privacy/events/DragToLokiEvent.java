/*
 * Plain PrivacyEvent subclass; dragToLokiType is a type string callers can pass in.
 */
package app.privacy.events;

public class DragToLokiEvent extends PrivacyEvent {

    public static final String dragToLokiType = "drag_to_loki";

    public DragToLokiEvent(String type) {
        super(type);
    }
}
