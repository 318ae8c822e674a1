/*
 * Puts files into a sync group on the local cloud server over HTTP, then runs a SyncGroupMonitor
 * over that group and checks the listener events each sync produces. The listener turns the added,
 * changed, removed and cleared callbacks into strings in one shared list, and ignores start and
 * stop. The first sync runs after startWithAssets returns, so the test polls the list for it.
 * Later syncs use syncAndWait, after which the test reads the events at once.
 */
package app.dcx.manifest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.storage.model.StorageItem;
import app.ui.widget.ResultException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.cloud.LocalCloudServer;

@RunWith(RobolectricTestRunner.class)
public class SyncGroupMonitorTest {

    private final LocalCloudServer server = LocalCloudServer.start();
    /**
     * Synchronized because the monitor's callbacks may add to the list from another thread while
     * the test thread reads and clears it.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private final SyncListener listener = new SyncListener() {
        @Override
        public void onSyncStart(ResultException error) {
        }

        @Override
        public void onItemAdded(StorageItem item, SyncGroupMonitor monitor) {
            events.add("added " + item.name);
        }

        @Override
        public void onItemChanged(StorageItem item, SyncGroupMonitor monitor) {
            events.add("changed " + item.name);
        }

        @Override
        public void onItemRemoved(StorageItem item, SyncGroupMonitor monitor) {
            events.add("removed " + item.name);
        }

        @Override
        public void onSyncStop(ResultException error) {
        }

        @Override
        public void onSyncCleared(ResultException error, boolean dirty) {
            // The test expects dirty to be true after a sync that reported items and false after
            // one that reported none.
            events.add("cleared " + dirty);
        }
    };

    /**
     * Sends one request to the server. When there is a body, it is written first as UTF-8, and any
     * status of 300 or more fails the test.
     */
    private void send(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reading the response code also sends the request when no body was written, as for
        // DELETE.
        assertTrue(connection.getResponseCode() < 300);
    }

    @Test
    public void eachSyncReportsTheAssetsAddedChangedAndRemovedSinceTheLast() throws Exception {
        send("PUT", "/syncgroups/team/a.txt", "alpha");
        send("PUT", "/syncgroups/team/b.txt", "beta");
        // Because the monitor starts from an empty asset list, both files already on the server
        // count as added in the first sync.
        SyncGroupMonitor monitor = SyncGroupMonitor.create("team", new SyncClient(), listener, null);

        monitor.startWithAssets(new ArrayList<StorageItem>());
        // Polls for up to 1000 × 10 ms, about ten seconds, until the first sync reports that it
        // cleared with changes.
        for (int i = 0; i < 1000 && !events.contains("cleared true"); i++) {
            Thread.sleep(10);
        }
        assertEquals("the first sync, started at once", List.of("added a.txt", "added b.txt", "cleared true"), new ArrayList<>(events));

        events.clear();
        monitor.syncAndWait();
        assertEquals("an unchanged group answers 304", List.of("cleared false"), new ArrayList<>(events));

        events.clear();
        // renamed.txt has the same content as a.txt, and the expected events report it as changed,
        // with no removal listed for a.txt, while b.txt is removed and c.txt is added.
        send("PUT", "/syncgroups/team/renamed.txt", "alpha");
        send("DELETE", "/syncgroups/team/a.txt", null);
        send("DELETE", "/syncgroups/team/b.txt", null);
        send("PUT", "/syncgroups/team/c.txt", "gamma");
        monitor.syncAndWait();
        monitor.stop();
        assertEquals(List.of("changed renamed.txt", "removed b.txt", "added c.txt", "cleared true"), new ArrayList<>(events));
    }
}
