// Stand-in of the mobile analytics SDK's event collector (not served): records each event that
// the app's EventDispatcher hands it, in memory and in logcat, instead of sending it.
package sdk.core.mobile;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.privacy.events.EventListener;

public class EventSink implements EventListener {

    private static final EventSink instance = new EventSink();

    /** One recorded call: its kind ("event", "action", ...), its name and its data. */
    public static final class Record {
        public final String kind;
        public final String name;
        public final Map<String, Object> data;

        Record(String kind, String name, Map<String, Object> data) {
            this.kind = kind;
            this.name = name;
            this.data = data == null ? new HashMap<>() : new HashMap<>(data);
        }
    }

    private final List<Record> records = new ArrayList<>();

    public static EventSink getInstance() {
        return instance;
    }

    public synchronized List<Record> getRecords() {
        return new ArrayList<>(records);
    }

    private synchronized void record(String kind, String name, Map<String, Object> data) {
        records.add(new Record(kind, name, data));
        Log.i("analytics", kind + " " + name + " " + data);
    }

    @Override
    public void trackAction(String name, Map<String, Object> data) {
        record("action", name, data);
    }

    @Override
    public void trackState(String name, Map<String, Object> data) {
        record("state", name, data);
    }

    @Override
    public void trackLink(String name, Map<String, Object> data) {
        record("link", name, data);
    }

    @Override
    public void trackError(String name, Map<String, Object> data) {
        record("error", name, data);
    }

    @Override
    public void trackEvent(String category, Map<String, Object> data) {
        record("event", category, data);
    }
}
