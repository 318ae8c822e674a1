/*
 * Erases a mobile creation package on the local cloud server through MobileCreationEditState and
 * checks the controller's busy flag. The flag stays set after a successful erase. It is cleared
 * when the storage refuses a second erase of the package, which is now missing. The erase helper
 * returns the controller only after its single "end" event.
 */
package app.photo.erase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adobe.photo.error.Asset;
import app.dcx.cloud.Account;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class EraseControllerTest {

    private final LocalCloudServer server = LocalCloudServer.start();
    private final List<String> events = new ArrayList<>();

    private final ProgressListener listener = new EndListener(events);

    /**
     * Clears events first so the size check counts only this erase's callbacks: exactly one "end"
     * must arrive, and nothing else.
     */
    private EraseController erase(Asset creation) throws Exception {
        events.clear();
        EraseController controller = MobileCreationEditState.create(creation, null,
                MobileCreationOperation.ADOBE_MOBILE_CREATION_EDIT_OPERATION_ERASE, listener, new Account());
        controller.performOperation();
        MainLoop.until(() -> events.contains("end"));
        assertEquals(1, events.size());
        return controller;
    }

    @Test
    public void erasingAMobileCreationRemovesItsPackageAndAMissingOneFails() throws Exception {
        String path = "/files/creation-" + System.nanoTime() + "/";
        File folder = new File(server.getDataDir(), path);
        folder.mkdirs();
        // The manifest is the package content that goes away with its folder.
        Files.write(new File(folder, "manifest").toPath(), "{\"name\":\"Sketch\",\"type\":\"application/vnd.adobe.sketch+dcx\"}".getBytes());
        Asset creation = new Asset(AdobeStorageResourceCollection.collectionFromHref(URI.create(path)), null);

        assertTrue("erased: the controller is busy", erase(creation).isBusy());
        assertFalse(folder.exists());

        // The package is gone now: the storage refuses, and the busy flag is cleared.
        assertFalse(erase(creation).isBusy());
    }
}
