/*
 * Uploads one photo through UploadSessionManager, using a FileUploadTask transport, into an album
 * on the local cloud server. It then reads the stored master bytes and the album's asset listing
 * back over HTTP. The static album helper is public so other tests can build target albums with
 * it.
 */
package app.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.creativesdk.foundation.internal.storage.controllers.upload.AdobeUploadFileInfo;

import adobe.photo.error.MediaAsset;
import adobe.photo.error.SortOrder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    private final LocalCloudServer server = LocalCloudServer.start();

    /**
     * The given id serves as both the album's id and its name, inside the catalog passed to
     * SortOrder. The asset paths the tests read use that same catalog id. setBaseUrl sends the
     * album's requests to the local server.
     */
    public static MediaAsset album(LocalCloudServer server, String id) throws Exception {
        MediaAsset album = new MediaAsset();
        album.parseFromJson(new JSONObject().put("id", id).put("name", id), new SortOrder("lightroom-1", "Lightroom", null));
        album.setBaseUrl(server.getBaseUrl());
        return album;
    }

    @Test
    public void aBatchOfPhotosArrivesInTheAlbum() throws Exception {
        File picture = File.createTempFile("pier", ".jpg");
        byte[] bytes = new byte[3000];
        // A fill of 3 lets the byte comparison tell the real content apart from an all-zero body.
        Arrays.fill(bytes, (byte) 3);
        Files.write(picture.toPath(), bytes);
        AdobeUploadFileInfo info = new AdobeUploadFileInfo();
        info.setUrl(picture.toURI().toURL());
        MediaAsset album = album(server, "album-empty");
        FileUploadTask transport = new FileUploadTask();
        UploadSessionManager<MediaAsset> manager = UploadSessionManager.getInstance(MediaAsset.class);

        // One file info and one transport for the single item in the batch.
        manager.startSession(new ArrayList<>(Collections.singletonList(info)), album,
                Collections.<UploadTransport<MediaAsset>>singletonList(transport));
        UploadQueue<MediaAsset> queue = manager.getSession(album);
        // getStats can be null at first, so it is checked before the item count. The wait ends
        // once one item appears among all items, whatever its state.
        MainLoop.until(() -> queue.getStats() != null && queue.getStats().allItems().size() == 1);

        assertEquals(1, queue.getStats().getCompletedCount());
        // The transport's task id is the asset id under which the server keeps the master.
        String id = transport.task.getId();
        assertArrayEquals(bytes, server.read("/v2/catalogs/lightroom-1/assets/" + id + "/master"));
        // The listing must mention both the new asset id and the original file name.
        try (InputStream in = new URL(server.getBaseUrl() + "/v2/catalogs/lightroom-1/albums/album-empty/assets").openStream()) {
            String listing = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(listing.contains(id) && listing.contains(picture.getName()));
        }
    }
}
