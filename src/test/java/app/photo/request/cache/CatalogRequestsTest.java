/*
 * Checks the offline manifest cache switched by CatalogRequests.setEnabled. A package manifest
 * fetched while the cache is enabled is stored, then served from the store when there is no active
 * network, and ignored once the cache is disabled. The test writes a manifest on the local cloud
 * server and fetches it through Asset.fetchManifest. It then deletes the manifest and fetches
 * again under each condition. The flag and the network are restored in finally.
 */
package app.photo.request.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import app.dcx.cloud.Account;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.adobe.creativesdk.foundation.adobeinternal.net.AdobeNetworkReachabilityUtil;
import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import org.junit.Test;
import org.junit.runner.RunWith;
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
public class CatalogRequestsTest {

    private final LocalCloudServer server = LocalCloudServer.start();

    /** Fetches the manifest of the package at the path: its name, or the error. */
    private Object fetchManifest(String path) throws Exception {
        // A synchronized list, read by MainLoop.until while the callbacks add to it.
        List<Object> result = Collections.synchronizedList(new ArrayList<>());
        Asset creation = new Asset(AdobeStorageResourceCollection.collectionFromHref(URI.create(path)), null);
        creation.setCloud(new Account());
        // The first entry decides the result: the manifest's name on success, or the error object
        // on failure.
        creation.fetchManifest(manifest -> result.add(manifest.getName()), result::add);
        MainLoop.until(() -> !result.isEmpty());
        return result.get(0);
    }

    @Test
    public void whenEnabledAPackagesManifestIsKeptForOfflineUse() throws Exception {
        String path = "/files/package-" + System.nanoTime() + "/";
        File manifest = new File(server.getDataDir(), path + "manifest");
        manifest.getParentFile().mkdirs();
        Files.write(manifest.toPath(), "{\"name\":\"Pages\",\"type\":\"application/vnd.adobe.sketch+dcx\"}".getBytes());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so finally can put it back.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        AdobeNetworkReachabilityUtil.getSharedInstance().initialize(RuntimeEnvironment.getApplication());
        CatalogRequests.setEnabled(true);
        try {
            assertEquals("Pages", fetchManifest(path));
            // With the file gone, only a stored copy can still answer.
            manifest.delete();

            // Offline, the stored answer stands in for the server's.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            assertEquals("Pages", fetchManifest(path));

            // Off, the cache is not read: the server has no manifest any more.
            CatalogRequests.setEnabled(false);
            // The network is still absent here, and with the cache off the fetch must end in an
            // AssetError with the file read failure code.
            Object error = fetchManifest(path);
            assertTrue(error instanceof AssetError);
            assertEquals(AssetErrorCode.AdobeAssetErrorFileReadFailure, ((AssetError) error).getErrorCode());
        } finally {
            // Restores the flag and the saved network whatever the assertions did.
            CatalogRequests.setEnabled(false);
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }
    }
}
