/*
 * Receiver for the dispatcher's five kinds of tracking call, each given a name or category plus
 * the event's data map.
 */
package app.privacy.events;

import java.util.Map;

public interface EventListener {

    void trackAction(String name, Map<String, Object> data);

    void trackState(String name, Map<String, Object> data);

    void trackLink(String name, Map<String, Object> data);

    void trackError(String name, Map<String, Object> data);

    void trackEvent(String category, Map<String, Object> data);
}
