package app.notification;

/**
 * Implementations of this interface are used to indicate the type of a
 * notification.
 *
 */
public interface NotificationName {

}
