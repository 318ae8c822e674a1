/*
 * Checks how a push notification turns the gap between its timestamp and a given current time into
 * a label resource and a value. The value uses the largest whole unit: minutes, hours, days or
 * years. Gaps under a minute get a "Just now" label, and a current time before the timestamp
 * leaves the earlier label and value unchanged.
 */
package app.push.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * One minute in milliseconds; the timestamps and the times passed to updateTimeAgo use the
     * same unit.
     */
    private static final long MINUTE = 60000;

    /**
     * Formats the label resource with the value, so the hours label with 1 gives "1 hours ago".
     */
    private static String label(PushNotification notification) {
        return RuntimeEnvironment.getApplication().getString(notification.getTimeLabelId(), notification.getTimeAgoValue());
    }

    @Test
    public void aNotificationTellsHowLongAgoItCameInItsLargestWholeUnit() {
        SimpleNotification notification = new SimpleNotification();
        notification.setTimestamp(1000 * MINUTE);
        assertEquals(NotificationType.ADOBE_PUSH_NOTIFICATION_SUB_TYPE_COMMENT, notification.getType());

        notification.updateTimeAgo(1000 * MINUTE + 90 * MINUTE);
        // 90 minutes is 1 whole hour; the other 30 minutes are dropped.
        assertEquals("1 hours ago", label(notification));
        assertTrue(notification.isTimeRecent());

        // 2 days and 3 hours gives 2 days.
        notification.updateTimeAgo(1000 * MINUTE + (2 * 24 * 60 + 3 * 60) * MINUTE);
        assertEquals("2 days ago", label(notification));
        // 400 days is 1 whole year.
        notification.updateTimeAgo(1000 * MINUTE + 400L * 24 * 60 * MINUTE);
        assertEquals("1 years ago", label(notification));
        notification.updateTimeAgo(1000 * MINUTE + 59 * MINUTE);
        assertEquals("59 minutes ago", label(notification));
    }

    @Test
    public void underAMinuteIsJustNowAndATimeInTheFutureChangesNothing() {
        EmptyNotification notification = new EmptyNotification();
        notification.setTimestamp(1000 * MINUTE);
        notification.updateTimeAgo(1000 * MINUTE + 5 * MINUTE);

        // 999 minutes lies before the timestamp, so the earlier result of 5 minutes stands.
        notification.updateTimeAgo(999 * MINUTE);
        assertEquals(ResourceIds.StringId.MINUTES_AGO, notification.getTimeLabelId());
        assertEquals(5, notification.getTimeAgoValue());

        // 59 seconds is under a minute: the label becomes "Just now", but the value keeps the
        // earlier 5.
        notification.updateTimeAgo(1000 * MINUTE + 59000);
        assertEquals("Just now", RuntimeEnvironment.getApplication().getString(notification.getTimeLabelId()));
        assertFalse(notification.isTimeRecent());
        assertEquals(5, notification.getTimeAgoValue());
    }
}
