/*
 * Holds one UI event kind, fixed at construction. Each kind carries an integer code: 1 for
 * kFabUIEvent and 2 for kCollabFragUIEvent.
 */
package app.ui.widget;

public class UiEventHolder {
    public enum UiEventType {
        kFabUIEvent(1),
        kCollabFragUIEvent(2);
        private int code;

        UiEventType(int code) {
            this.code = 0;
            this.code = code;
        }
    }

    private final UiEventType event;
    public int eventCode;

    public UiEventHolder(UiEventType uiEventType) {
        this.event = uiEventType;
    }

    public UiEventType getEvent() {
        return event;
    }
}
