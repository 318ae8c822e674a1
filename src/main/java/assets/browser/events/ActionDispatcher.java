package assets.browser.events;

import app.assets.ui.grid.ListenerRegistry;

import java.util.EnumSet;

/**
 * Class that dispatches actions to a set of {@link ActionListener}
 */
public class ActionDispatcher {
    /**
     * Created on first enable and kept afterwards, so the same instance is both added to and
     * removed from the registry.
     */
    public ActionListener listener;

    public void onAction(BrowserAction inAction, Object inData) {
    }

    /**
     * Subclasses name the actions to bind here; dispatch registers for exactly this set.
     */
    public EnumSet<BrowserAction> getActions() {
        return null;
    }

    /**
     * Enables the dispatcher and adds listeners
     */
    public void activate() {
        this.enable();
    }

    /**
     * Disables the dispatcher and removes listeners
     */
    public void deactivate() {
        this.disable();
    }

    /**
     * Enable listener hooks to actions
     */
    public void enable() {
        if (this.listener == null) {
            listener = new ActionListener() {
                @Override
                public void onAction(BrowserAction action, Object inData) {
                    // Forwards to the outer onAction, so subclasses override that instead of
                    // supplying a listener.
                    ActionDispatcher.this.onAction(action, inData);
                }
            };
        }
        dispatch(true);
    }

    private void dispatch(boolean enable) {
        for (BrowserAction action : this.getActions()) {
            if (enable) {
                ListenerRegistry.getInstance().addListener(action, listener);
            } else {
                // Removal walks getActions again, so it must return the same set it returned while
                // enabled.
                ListenerRegistry.getInstance().removeListener(action, listener);
            }
        }
    }

    /**
     * Disable actions dispatch
     */
    public void disable() {
        this.dispatch(false);
    }
}
