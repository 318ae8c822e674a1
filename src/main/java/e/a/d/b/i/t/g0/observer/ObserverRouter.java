package e.a.d.b.i.t.g0.observer;

import app.notification.NotificationCenter;
import app.notification.NotificationPayload;
import app.notification.NotificationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class ObserverRouter {

    /**
     * Single observer subscribed to NotificationCenter for every added type. It forwards each
     * payload to the observer registered for its type, or holds it in pendingObservers when there
     * is none.
     */
    private Observer observer = new Observer() {
        @Override
        public void update(Observable observable, Object o) {
            // Assumes every notification object is a NotificationPayload; any other object throws
            // ClassCastException here.
            NotificationPayload payload = (NotificationPayload) o;
            NotificationType type = (NotificationType) payload.getNotificationType();
            Observer observer = observers.get(type);
            if (observer != null) {
                observer.update(observable, o);
            } else {
                // No observer registered for this type: hold the notification
                ArrayList<NotificationPayload> pendingList = pendingObservers.get(type);
                if (pendingList == null) {
                    pendingList = new ArrayList<>();
                }

                pendingList.add(payload);
                // Put back so a newly created list gets stored; an existing list is simply re-put.
                pendingObservers.put(type, pendingList);
            }
        }
    };
    private Map<NotificationType, ArrayList<NotificationPayload>> pendingObservers = new HashMap<NotificationType, ArrayList<NotificationPayload>>();
    private Map<NotificationType, Observer> observers = new HashMap<NotificationType, Observer>();


    /**
     * Drops the notifications held for the given type.
     */
    public void removePending(NotificationType type) {
        if (pendingObservers != null) {
            pendingObservers.remove(type);
        }
    }

    /**
     * Returns the notifications of the given type received while no observer was registered for it.
     *
     * @param type the notification type
     * @return the held notifications, or null if there are none
     */
    public List<NotificationPayload> getPending(NotificationType type) {
        // Returns the map's own list, so the held notifications stay until removePending is
        // called.
        return pendingObservers.get(type);
    }

    /**
     * Replaces any earlier observer for this type. Notifications already held are not delivered
     * here; fetch them with getPending.
     */
    public void addObserver(NotificationType type, Observer observer) {
        observers.put(type, observer);
        NotificationCenter.getInstance().addObserver(type, this.observer);
    }

    /**
     * Removes the observer for the given type; later notifications of it are held.
     */
    public void removeObserver(NotificationType type) {
        observers.remove(type);
    }
}
