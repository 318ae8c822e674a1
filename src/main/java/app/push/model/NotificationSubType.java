package app.push.model;

/**
 * The finer kind of a push notification, as its payload's "sub-type" gives it.
 */
public enum NotificationSubType {
}
