package app.push.model;

/**
 * The kind of a push notification (app.notification.NotificationType is the in-process bus's own
 * enum, a different one).
 */
public enum NotificationType {
    ADOBE_PUSH_NOTIFICATION_SUB_TYPE_COMMENT
}
