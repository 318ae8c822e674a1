/*
 * Name-keyed publish/subscribe built on java.util.Observable. Each NotificationName gets one
 * NotificationObservable, created the first time an observer registers for it. postNotification
 * then sets that observable's changed flag and hands the payload to all of its observers. Every
 * instance method is synchronized on the center, and getInstance lazily creates a shared instance;
 * the public constructor still allows separate centers, each with its own map.
 */
package app.notification;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The type Notification center.
 */
public class NotificationCenter {

    private static NotificationCenter instance = null;

    /**
     * The Observers.
     */
    public Map<NotificationName, NotificationObservable> observers = null;

    public NotificationCenter() {
        observers = new HashMap<NotificationName, NotificationObservable>();
    }

    /**
     * setChanged is protected in Observable, so markChanged exposes it. notifyObservers does
     * nothing unless the flag is set, and it clears the flag afterwards.
     */
    public static class NotificationObservable extends Observable {

        private NotificationObservable() {
        }

        /**
         * Mark changed.
         */
        public void markChanged() {
            setChanged();
        }
    }

    /**
     * Gets instance.
     *
     * @return instance notification center
     */
    public static synchronized NotificationCenter getInstance() {

        // getInstance is static synchronized, so two threads cannot each create an instance.
        if (instance == null) {
            instance = new NotificationCenter();
        }
        return instance;
    }

    /**
     * Add observer.
     *
     * @param notificationName the notification name
     * @param observer         the observer
     */
    public  synchronized void addObserver(NotificationName notificationName, Observer observer) {
        // The observable is created on first registration, so a name nobody has subscribed to has
        // no map entry.
        NotificationObservable observable = observers.get(notificationName);
        if (observable == null) {
            observable = new NotificationObservable();
            observers.put(notificationName, observable);
        }
        // Observable ignores an observer that is already registered, and it rejects null with a
        // NullPointerException.
        observable.addObserver(observer);
    }

    /**
     * Post notification.
     *
     * @param notificationType the notification type
     */
    public  synchronized void postNotification(
            NotificationPayload notificationType) {
        NotificationObservable observable = observers
                .get(notificationType.getNotificationType());
        // Posting under a name that has no registered observers does nothing.
        if (observable != null) {
            // Without this flag, the notifyObservers call below would return without calling
            // anyone.
            observable.markChanged();
            observable.notifyObservers(notificationType);
        }
    }

    /**
     * Remove observer.
     *
     * @param notificationName the notification name
     * @param observer         the observer
     */
    public  synchronized void removeObserver(NotificationName notificationName,
            Observer observer) {
        NotificationObservable observable = observers.get(notificationName);
        if (observable != null) {
            // The observable stays in the map even after its last observer has been removed.
            observable.deleteObserver(observer);
        }
    }

}
