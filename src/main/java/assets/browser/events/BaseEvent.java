package assets.browser.events;

/**
 * Base event type
 *
 */
public class BaseEvent {

    /**
     * Carries no state; subclasses hold their own payload fields.
     */
    public BaseEvent() {
    }
}
