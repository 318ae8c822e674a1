/*
 * A notification that carries a plain message string. Its constructor sets the base type to
 * ADOBE_PUSH_NOTIFICATION_SUB_TYPE_COMMENT, and a later setType call can replace that value.
 */
package app.push.model;

public class SimpleNotification extends PushNotification
{
    private String message;

    public SimpleNotification() {
        setType(NotificationType.ADOBE_PUSH_NOTIFICATION_SUB_TYPE_COMMENT);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
