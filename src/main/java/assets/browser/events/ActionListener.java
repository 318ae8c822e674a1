package assets.browser.events;

/**
 * Listener callback for notifications related {@link BrowserAction}
 */
public interface ActionListener {
    /**
     * Data is an untyped Object; receivers check or cast it themselves.
     */
    void onAction(BrowserAction action, Object data);
}
