/*
 * Runs a batch of two items into one folder: a file that exists and one that does not, each with
 * its own AssetUploadTask transport. Observers on each queue item record state changes. The test
 * then checks the completed and error counts, the failed item's location, the bytes stored on the
 * server, and that the session is gone once the batch has finished.
 */
package app.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adobe.creativesdk.foundation.internal.storage.controllers.upload.AdobeUploadFileInfo;

import adobe.photo.error.FileRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class UploadSessionManagerTest {

    private final LocalCloudServer server = LocalCloudServer.start();

    /**
     * Builds a file info from the file's URL and marks it as a PNG.
     */
    private static AdobeUploadFileInfo info(File file) throws Exception {
        AdobeUploadFileInfo info = new AdobeUploadFileInfo();
        info.setUrl(file.toURI().toURL());
        info.setMimeType("image/png");
        return info;
    }

    @Test
    public void aBatchReportsProgressPerItemAndItsFailures() throws Exception {
        // 700 × 1024 = 716,800 bytes, all set to 7.
        byte[] picture = new byte[700 * 1024];
        Arrays.fill(picture, (byte) 7);
        File present = File.createTempFile("picture", ".png");
        Files.write(present.toPath(), picture);
        // Named in the same directory as the present file but never created, so its upload must
        // fail.
        File missing = new File(present.getParent(), "gone.png");
        FileRef folder = FileRef.fromUri(URI.create("/files/batch"));
        UploadSessionManager<FileRef> manager = UploadSessionManager.getInstance(FileRef.class);

        manager.startSession(new ArrayList<>(Arrays.asList(info(present), info(missing))), folder,
                Arrays.<UploadTransport<FileRef>>asList(new AssetUploadTask(), new AssetUploadTask()));
        UploadQueue<FileRef> queue = manager.getSession(folder);
        List<String> updates = Collections.synchronizedList(new ArrayList<>());
        // Observers are added after startSession. Each update is stored as "location state", and
        // the test only checks that certain entries are present.
        for (UploadItem item : queue.getItems()) {
            queue.addObserver(item, (observable, changed) -> updates.add(item.location + " " + item.getState()));
        }
        MainLoop.until(() -> queue.getStats() != null && queue.getStats().allItems().size() == 2);

        assertEquals(1, queue.getStats().getCompletedCount());
        assertEquals(1, queue.getStats().getErrorCount());
        // An item's location is its file name ("gone.png"), not its full path.
        assertEquals("gone.png", queue.getStats().errorItems.get(0).location);
        assertTrue(updates.contains(present.getName() + " InProgress"));
        assertTrue(updates.contains(present.getName() + " Completed"));
        assertTrue(updates.contains("gone.png Error"));
        // The server stores the file under the folder path followed by the file name.
        assertArrayEquals(picture, server.read("/files/batch/" + present.getName()));
        // Once every item has finished, the manager no longer holds a session for the folder.
        assertFalse(manager.hasSession(folder));
    }
}
