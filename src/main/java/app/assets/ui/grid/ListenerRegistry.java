package app.assets.ui.grid;

import assets.browser.events.ActionListener;
import assets.browser.events.BrowserAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registry of listeners per action; dispatching an action notifies every listener
 * registered for it.
 */
public class ListenerRegistry {
    /**
     * Created lazily under the class lock in getInstance. The constructor is public, so separate
     * registries can still exist.
     */
    private static ListenerRegistry instance;
    public Map<BrowserAction, ListenerList> listeners = null;

    public ListenerRegistry() {
        listeners = new HashMap();
    }

    public static synchronized ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    /**
     * Each action's list is created on its first registration. Adding the same listener twice
     * means it is notified twice.
     */
    public synchronized void addListener(BrowserAction action, ActionListener listener) {
        ListenerList listenerList = listeners.get(action);
        if (listenerList == null) {
            listenerList = new ListenerList();
            listeners.put(action, listenerList);
        }

        listenerList.add(listener);
    }

    /**
     * Sends the action with a null value.
     */
    public void dispatch(BrowserAction action) {
        dispatchValue(action, null);
    }

    /**
     * Finds listeners registered for the {@code action} and calls onAction() on them.
     * @param action Action to dispatch.
     * @param value Action data.
     */
    public synchronized void dispatchValue(BrowserAction action, Object value) {
        // Listeners run on the calling thread while the registry lock is held. They must not add
        // or remove listeners for the same action inside onAction: that list is being iterated,
        // and ArrayList's iterator throws ConcurrentModificationException.
        ListenerList listenerList = listeners.get(action);
        if (listenerList != null) {
            listenerList.notifyListeners(action, value);
        }
    }

    /**
     * Removes listener from the registry.
     * @param action Action to remove from.
     * @param listener Listener instance to remove.
     */
    public synchronized void removeListener(BrowserAction action, ActionListener listener) {
        // Only the first equal occurrence is removed. An emptied list stays in the map.
        ListenerList listenerList = listeners.get(action);
        if (listenerList != null) {
            listenerList.remove(listener);
        }
    }

    /**
     * List of all listeners for a specific event.
     */
    public class ListenerList {
        private ArrayList<ActionListener> listeners = new ArrayList<ActionListener>();

        public void add(ActionListener listener) {
            listeners.add(listener);
        }

        public void notifyListeners(BrowserAction action, Object data) {
            for (ActionListener listener : listeners) {
                listener.onAction(action, data);
            }
        }

        public void remove(ActionListener listener) {
            listeners.remove(listener);
        }
    }
}
