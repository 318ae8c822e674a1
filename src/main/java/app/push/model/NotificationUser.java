package app.push.model;

/**
 * The sender or the recipient of a push notification.
 */
public class NotificationUser {
}
