/*
 * Checks StorageSessionManager downloads. A stored file is written to the given local path, and a
 * missing one is reported as a NetworkError with HTTP status 404. URLs for the same endpoint, with
 * and without a trailing slash, share one session. Both requests are issued before the test waits
 * on the main loop for two outcomes.
 */
package app.storage.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import errors.NetworkError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class StorageSessionManagerTest {

    private final LocalCloudServer server = LocalCloudServer.start();

    @Test
    public void getsAFileToDiskReportsAMissingOneAndKeepsOneClientPerEndpoint() throws Exception {
        server.store("/files/readme.txt", "stored text".getBytes(StandardCharsets.UTF_8));
        File target = File.createTempFile("download", ".txt");
        List<Object> outcomes = new ArrayList<>();
        StorageSessionManager manager = StorageSessionManager.getInstance();

        manager.get(new URL(server.getBaseUrl() + "/files/readme.txt"), target.getPath(), done -> outcomes.add("done"), outcomes::add);
        // The missing file is given no target path; its error callback adds the NetworkError
        // itself to outcomes.
        manager.get(new URL(server.getBaseUrl() + "/files/absent.txt"), null, done -> outcomes.add("done"), outcomes::add);
        MainLoop.until(() -> outcomes.size() == 2);

        assertEquals("stored text", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        // Exactly one success, so the other outcome must be the error.
        assertEquals(1, outcomes.stream().filter("done"::equals).count());
        NetworkError error = (NetworkError) outcomes.stream().filter(o -> o instanceof NetworkError).findFirst().get();
        assertEquals(404, error.getHttpStatusCode());
        // The trailing slash does not produce a second session.
        assertSame(manager.getSession(new URL(server.getBaseUrl() + "/files")), manager.getSession(new URL(server.getBaseUrl() + "/files/")));
    }
}
