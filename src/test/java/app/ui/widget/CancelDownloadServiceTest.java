/*
 * Checks that the cancellation intent service acts on work registered in the shared TaskRegistry
 * under a notification id. A plain intent cancels an upload job; an intent carrying the pause
 * extra suspends an asset's network upload instead. Each test registers its work under an id and
 * then runs the service through send, so the registry is the only link between the test and the
 * service.
 */
package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import adobe.photo.error.AssetFile;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FileRef;
import adobe.photo.error.Job;
import app.cloud.sdk.core.internal.common.WidgetDefaults;
import app.upload.PhotoUploadTest;
import asset.browser.model.ExtendedLocalItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class CancelDownloadServiceTest {

    /**
     * JUnit makes a new instance for every test method, so each test starts its own local cloud
     * server.
     */
    private final LocalCloudServer server = LocalCloudServer.start();

    /**
     * Records each callback as a word, in arrival order; the list is synchronized so the test
     * thread can poll it while callbacks append.
     */
    private static final class Heard implements ElementCollection<Object, Object> {
        final List<String> events = Collections.synchronizedList(new ArrayList<>());

        public void onCompletion(Object result) {
            events.add("completed");
        }

        public void onError(Object error) {
            events.add("error");
        }

        public void onCancelled() {
            events.add("cancelled");
        }
    }

    /**
     * The id extra picks the registered work. The pause flag only adds the cancellation boolean.
     * handleIntent runs the service's work on the calling thread, so it has finished by the time
     * send returns.
     */
    private static void send(int id, boolean pause) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelDownloadService.class)
                .putExtra("UPLOAD_DOWNLOAD_REQUEST_CANCELLATION_NOTIFICATION_ID", id);
        if (pause) {
            intent.putExtra("UPLOAD_DOWNLOAD_REQUEST_CANCELLATION", true);
        }
        Robolectric.buildIntentService(CancelDownloadService.class, intent).handleIntent();
    }

    @Test
    public void theCancelIntentStopsTheRegisteredUpload() throws Exception {
        File picture = File.createTempFile("gull", ".jpg");
        // Gives the upload a body of 1200 zero bytes to send.
        Files.write(picture.toPath(), new byte[1200]);
        Heard heard = new Heard();
        Job job = Job.create(null, PhotoUploadTest.album(server, "album-summer"), picture.toURI(), "image/jpeg", heard);
        // The id 41 must match the one sent below, or the service finds nothing to cancel.
        TaskRegistry.getInstance().putJob(41, job);

        send(41, false);
        // Waits for the first callback. The assertion then needs exactly one entry, "cancelled",
        // so a completion or error arriving as well would fail it.
        MainLoop.until(() -> !heard.events.isEmpty());

        assertEquals(Collections.singletonList("cancelled"), heard.events);
        // A null read means the server stored no master for this job's id.
        assertNull(server.read("/v2/catalogs/lightroom-1/assets/" + job.getId() + "/master"));
    }

    @Test
    public void thePauseIntentHoldsTheRegisteredUploadBack() throws Exception {
        File picture = File.createTempFile("tern", ".png");
        Files.write(picture.toPath(), new byte[800]);
        Heard heard = new Heard();
        AssetFile asset = ExtendedLocalItem.createFromPath(null, FileRef.fromUri(URI.create("/files/paused")), "paused", picture,
                "image/png", heard, WidgetDefaults.get());
        // Registered with putTask rather than putJob, under its own id.
        TaskRegistry.getInstance().putTask(42, asset);

        send(42, true);
        // Checked right after send with no wait, which depends on handleIntent running
        // synchronously.
        assertTrue(asset.upload.network.isSuspended());
    }
}
