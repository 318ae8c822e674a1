/*
 * Process-wide hub that forwards each tracking call to every listener registered under an Android
 * Context. Listeners are added and removed by context, and each track method loops over the
 * current registrations, handing the same name and data map to each one.
 */
package app.privacy.events;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EventDispatcher {

    private static volatile EventDispatcher sharedInstance = null;
    private Map<Context, EventListener> listeners = new HashMap<>();

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static EventDispatcher getInstance() {
        if (sharedInstance == null) {
            synchronized (EventDispatcher.class) {
                if (sharedInstance == null) sharedInstance = new EventDispatcher();
            }
        }
        return sharedInstance;
    }

    public Boolean hasListeners() {
        return listeners.size() != 0;
    }

    public void reset() {}

    /**
     * One listener per context: adding again with the same context replaces the earlier listener.
     */
    public void addListener(EventListener toAdd, Context context) {
        listeners.put(context, toAdd);
    }

    /**
     * Listeners are visited in HashMap order, not the order they were added, and all receive the
     * same map instance.
     */
    public void trackEvent(String category, Map<String, Object> data) {
        if (!hasListeners()) return;
        for (Context context : listeners.keySet()) {
            EventListener currentEventListener = listeners.get(context);
            currentEventListener.trackEvent(category, data);
        }
    }

    public void trackAction(String name, Map<String, Object> data) {
        if (!hasListeners()) return;
        for (Context context : listeners.keySet()) {
            EventListener currentEventListener = listeners.get(context);
            currentEventListener.trackAction(name, data);
        }
    }

    public void trackState(String name, Map<String, Object> data) {
        if (!hasListeners()) return;
        for (Context context : listeners.keySet()) {
            EventListener currentEventListener = listeners.get(context);
            currentEventListener.trackState(name, data);
        }
    }

    public void trackLink(String name, Map<String, Object> data) {
        if (!hasListeners()) return;
        for (Context context : listeners.keySet()) {
            EventListener currentEventListener = listeners.get(context);
            currentEventListener.trackLink(name, data);
        }
    }

    public void trackError(String name, Map<String, Object> data) {
        if (!hasListeners()) return;
        for (Context context : listeners.keySet()) {
            EventListener currentEventListener = listeners.get(context);
            currentEventListener.trackError(name, data);
        }
    }

    public void removeListener(Context context) {
        listeners.remove(context);
    }
}
