/*
 * Checks that NotificationCenter delivers a posted payload only to observers registered under the
 * payload's name, and only until the observer is removed.
 */
package app.notification;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observer;

@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    private enum Names implements NotificationName { UPLOADED, DELETED }

    @Test
    public void observersHearOnlyTheirNameUntilRemoved() {
        NotificationCenter center = new NotificationCenter();
        List<Object> heard = new ArrayList<>();
        // The observer records the "file" entry of each payload it hears, so the list shows
        // exactly which posts reached it.
        Observer observer = (observable, payload) -> heard.add(((NotificationPayload) payload).getData().get("file"));
        center.addObserver(Names.UPLOADED, observer);

        center.postNotification(new NotificationPayload(Names.UPLOADED, Collections.singletonMap("file", "a.png")));
        // Posted under DELETED, which has no observer, so "b.png" must not be heard.
        center.postNotification(new NotificationPayload(Names.DELETED, Collections.singletonMap("file", "b.png")));
        center.removeObserver(Names.UPLOADED, observer);
        // Posted after removal, so hearing "c.png" would mean removeObserver left the observer
        // registered.
        center.postNotification(new NotificationPayload(Names.UPLOADED, Collections.singletonMap("file", "c.png")));

        assertEquals(List.of("a.png"), heard);
    }
}
