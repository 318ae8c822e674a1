/*
 * Checks that the analytics opt-in switch controls delivery. With opt-in on, an app-view event
 * reaches the shared event sink carrying its view type and app name. With opt-in off, the same
 * send adds no record. A helper notes the sink's size before each send and returns only the
 * records added after that, so records left by earlier sends are not counted.
 */
package com.adobe.aero.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import sdk.core.foundation.internal.analytics.events.DataKey;
import sdk.core.mobile.EventSink;

@RunWith(RobolectricTestRunner.class)
public class UsageInfoSwitchTest {

    private static List<EventSink.Record> sendViewEvent() {
        int before = EventSink.getInstance().getRecords().size();
        Managers.analyticsService().sendEvent(DataKey.EventType.AdobeEventTypeAppView,
                DataKey.UiKeys.AdobeEventPropertyUiViewType, "settings");
        List<EventSink.Record> records = EventSink.getInstance().getRecords();
        // The sublist starts at the old size, so an empty result means this send added nothing to
        // the sink.
        return records.subList(before, records.size());
    }

    @Test
    public void eventsReachTheSinkOnlyWhileTheUserOptsIn() {
        AndroidAnalyticsService service = Managers.analyticsService();

        service.setOptIn(true);
        assertTrue(service.optIn());
        List<EventSink.Record> sent = sendViewEvent();
        assertFalse(sent.isEmpty());
        EventSink.Record record = sent.get(0);
        assertEquals("app.view", record.name);
        assertEquals("settings", record.data.get("ui.view_type"));
        assertEquals("aero-android", record.data.get("app.name"));

        // Turning opt-in off must stop delivery, so the second send is expected to add no record.
        service.setOptIn(false);
        assertFalse(service.optIn());
        assertTrue(sendViewEvent().isEmpty());
    }
}
