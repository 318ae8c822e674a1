/*
 * Pairs a notification name with a data map. NotificationCenter routes the payload by the name and
 * passes the whole object to observers, which read the map.
 */
package app.notification;

import java.util.Map;

public class NotificationPayload {

    private NotificationName notificationType = null;
    private Map<String, Object> data = null;

    public static final String ERROR_NAME = "Error";
    public static final String PAY_WALL_DATA_NAME = "PayWallData";

    public NotificationPayload(NotificationName name, Map<String, Object> object) {
        super();
        this.notificationType = name;
        this.data = object;
    }

    public final NotificationName getNotificationType() {
        return notificationType;
    }

    public final Map<String, Object> getData() {
        return data;
    }
}
