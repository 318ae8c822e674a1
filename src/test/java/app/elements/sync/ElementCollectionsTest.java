/*
 * Checks how storage paths become element collections and how those collections load what they
 * hold. AssetItemFactory picks a collection type from the package folder that a path sits in. The
 * first test then loads a drawing's pages from the server's stored manifest. The second reads a
 * library manifest from a local file into an ElementCollection and looks up elements by id and
 * media type.
 */
package app.elements.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import adobe.photo.error.Asset;
import app.cloud.CloudManager;
import app.cloud.asset.util.AssetItemFactory;
import app.dcx.manifest.ArchiveContainer;
import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class ElementCollectionsTest {

    private final LocalCloudServer server = LocalCloudServer.start();

    @Test
    public void aPackagePathGivesItsCollectionWhosePagesLoadFromTheStoredManifest() throws Exception {
        // Clouds are fetched first, with the result ignored, before any storage source is built.
        CloudManager.getInstance().fetchClouds(clouds -> { }, null, null);
        Asset draw = AssetItemFactory.createStorageSource("/files/adobedraw/chair/", "/files/adobedraw/");
        assertTrue(draw instanceof MultiPageCollection);
        assertTrue(draw.supportsProjectType(Asset.SharedProjectType.AdobeAssetPackageSharedProjectTypeMaxDemo));
        assertFalse(draw.supportsProjectType(Asset.SharedProjectType.AdobeAssetPackageSharedProjectTypeSinglePage));
        Asset fix = AssetItemFactory.createStorageSource("/files/adobe-psfix/portrait/", "/files/adobe-psfix/");
        assertTrue(fix instanceof SinglePageProjectCollection);
        assertFalse(fix.supportsProjectType(Asset.SharedProjectType.AdobeAssetPackageSharedProjectTypeMultiPage));
        // A folder outside the recognised package folders yields null rather than a collection.
        assertNull(AssetItemFactory.createStorageSource("/files/Photos/", "/files/"));

        // A one-element array lets the callback lambda set a flag that the test can poll, since a
        // lambda can only capture effectively final locals.
        final boolean[] loaded = {false};
        draw.loadItems(() -> loaded[0] = true, error -> { });
        MainLoop.until(() -> loaded[0]);
        List<String> pages = new ArrayList<>();
        for (ElementNode page : draw.getItems()) {
            // Each page becomes its path, revision and href, so the whole list can be checked with
            // one string comparison.
            pages.add(page.path + " " + page.revision + " " + page.href);
        }
        // the preview first, then the pages by their order
        assertEquals("[Chair 0 /files/adobedraw/chair/page1.png, Side view 2 /files/adobedraw/chair/page2.png]", pages.toString());
    }

    @Test
    public void aLibraryCollectionFindsItsElementsByIdAndType() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("stubs/cloud-data/libraries/brandkit/manifest")), StandardCharsets.UTF_8);
        ElementCollection library = new ElementCollection(new ArchiveContainer(manifest));
        assertEquals("Brand Kit", library.getName());
        // The elements are loaded before any lookup, and the load reports success as true.
        assertTrue(library.loadElements());
        assertEquals("Signal Red", library.findElement("red", "application/vnd.adobe.element.color+dcx").getName());
        // A lookup needs both the id and the media type: the same id under the image or brush type
        // finds nothing.
        assertNull(library.findElement("red", "application/vnd.adobe.element.image+dcx"));
        assertNull(library.findElement("red", "application/vnd.adobe.element.brush+dcx"));
    }
}
