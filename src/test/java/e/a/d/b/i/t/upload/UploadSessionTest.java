/*
 * Uploads a file of random bytes through UploadSession to the local cloud server. The test then
 * checks for no error, the returned etag, resource id and size, a final progress of 100, and that
 * the server holds exactly the same bytes. The two tests differ only in the target path and the
 * file size.
 */
package e.a.d.b.i.t.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adobe.photo.error.AssetError;
import app.cloud.CloudServiceType;
import app.storage.model.IdValidator;
import app.web.callback.UploadCallback;
import network.request.NetworkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class UploadSessionTest {

    private final LocalCloudServer server = LocalCloudServer.start();

    private static class Result implements UploadCallback {
        IdValidator asset;
        AssetError error;
        final List<Double> progress = new ArrayList<>();

        @Override public void onCompletion(IdValidator asset) { this.asset = asset; }
        @Override public void onError(AssetError error) { this.error = error; }
        /**
         * Only onProgress is synchronized, since progress values may be appended from a thread
         * other than the test's.
         */
        @Override public synchronized void onProgress(double value) { progress.add(value); }
    }

    private void upload(String path, int size) throws Exception {
        byte[] data = new byte[size];
        // Seeding Random with the size makes each test's file content the same on every run.
        new Random(size).nextBytes(data);
        File file = File.createTempFile("upload", ".bin");
        Files.write(file.toPath(), data);
        // The asset is built from the path alone, and its content type is set before the upload
        // starts.
        IdValidator asset = IdValidator.fromUri(URI.create(path));
        asset.type = "application/octet-stream";
        Result result = new Result();

        // The session's upload task holds it weakly, so the caller keeps it until the end, as the app does.
        UploadSession session = new UploadSession(new NetworkClient(server.getBaseUrl(), "key", null), CloudServiceType.AdobeCloudServiceTypeStorage);
        session.start(asset, file, true, result, null);
        // Stops at the first of the two callbacks, so an error ends the wait instead of hanging.
        MainLoop.until(() -> result.asset != null || result.error != null);
        java.lang.ref.Reference.reachabilityFence(session);

        assertNull(result.error);
        assertNotNull(result.asset.etag);
        assertNotNull(result.asset.resourceId);
        assertEquals(size, result.asset.size);
        // The last progress value recorded has to be 100, within 0.001.
        assertEquals(100.0, result.progress.get(result.progress.size() - 1), 0.001);
        // The bytes stored on the server are compared with the file's, byte for byte.
        assertArrayEquals(data, server.read(path));
    }

    @Test
    public void aFileArrivesWholeThroughAzureBlocks() throws Exception {
        // 1300 * 1024 gives a file of 1,331,200 bytes.
        upload("/files/photo.bin", 1300 * 1024);
    }

    @Test
    public void aFileArrivesWholeThroughS3Parts() throws Exception {
        // 6 * 1024 * 1024 gives a file of 6,291,456 bytes.
        upload("/s3/files/big.bin", 6 * 1024 * 1024);
    }
}
