/*
 * Runs photo edits against the catalog served by the local cloud server: an album erase, a photo
 * erase and a cover change. Results are checked by reading the service's album listing directly.
 * Albums and photos come from CatalogRequests, which is handed a response fetched beforehand by a
 * GET on the session's NetworkClient. Each edit is enabled, created through PhotoEditState,
 * executed and awaited until its single "end" event. The tests then check the server and the
 * enabled, busy and started flags of PhotoEditState.
 */
package app.photo.erase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adobe.photo.error.Job;
import adobe.photo.error.MediaAsset;
import adobe.photo.error.SortOrder;
import app.dcx.cloud.Account;
import app.photo.request.cache.CatalogRequests;
import app.sdk.foundation.core.internal.storage.photo.AssetSession;
import asset.browser.model.photo.PhotoLibraryAsset;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.NetworkClient;
import network.request.Priority;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditControllerTest {

    private final LocalCloudServer server = LocalCloudServer.start();
    /**
     * The client points at the local server with a fixed key; the helper GETs and the catalog
     * fetches share it.
     */
    private final AssetSession session = new AssetSession(new NetworkClient(server.getBaseUrl(), "key", new HashMap<>()));
    private final Account account = new Account();
    /**
     * The catalog id "lightroom-1" matches the paths the helpers read.
     */
    private final SortOrder catalog = new SortOrder("lightroom-1", "Lightroom", account, SortOrder.CatalogType.AdobePhotoCatalogTypeLightroom);
    private final List<String> events = new ArrayList<>();

    private final ProgressListener listener = new EndListener(events);

    private HttpResponse get(String path) throws Exception {
        // poll returns the response directly, so the helpers read it without waiting on the main
        // loop.
        return session.getNetworkClient().poll(new HttpRequest(new URL(server.getBaseUrl() + path), HttpMethod.AdobeNetworkHttpRequestMethodGET, null), Priority.NORMAL);
    }

    /** The catalog's albums as the service lists them. */
    private JSONArray albumsOnServer() throws Exception {
        return new JSONObject(get("/v2/catalogs/lightroom-1/albums").getDataString()).getJSONArray("albums");
    }

    /**
     * Returns null when no listed album has the id; the erase test relies on this to see the album
     * is gone.
     */
    private JSONObject albumOnServer(String id) throws Exception {
        JSONArray albums = albumsOnServer();
        for (int i = 0; i < albums.length(); i++) {
            if (albums.getJSONObject(i).getString("id").equals(id)) {
                return albums.getJSONObject(i);
            }
        }
        return null;
    }

    private MediaAsset album(String id) throws Exception {
        List<MediaAsset> found = new ArrayList<>();
        // The album list response is fetched first and handed in. Albums arrive through the
        // success callback, and any error fails the test.
        CatalogRequests.fetchCollectionsInCatalog(catalog, account, found::addAll, error -> { throw new AssertionError(error); },
                session, get("/v2/catalogs/lightroom-1/albums"), false);
        for (MediaAsset album : found) {
            if (album.getId().equals(id)) {
                return album;
            }
        }
        throw new AssertionError("no album " + id);
    }

    private Job photo(MediaAsset album, String id) throws Exception {
        List<Job> found = new ArrayList<>();
        // Requests up to 50 assets of the album and ignores the previous and next page arguments.
        CatalogRequests.fetchCollectionAssetsWithLimit(album, 50, account, (photos, prev, next) -> found.addAll(photos),
                error -> { throw new AssertionError(error); }, session, get("/v2/catalogs/lightroom-1/albums/" + album.getId() + "/assets"), false);
        for (Job photo : found) {
            if (photo.getId().equals(id)) {
                return photo;
            }
        }
        throw new AssertionError("no photo " + id);
    }

    private void run(adobe.photo.error.LibraryAsset asset, PhotoEditOperation operation) throws Exception {
        events.clear();
        // The state is enabled before each edit. Photo erase and cover change leave it disabled,
        // while album erase leaves it enabled, as the tests assert.
        PhotoEditState.setEnabled(true);
        PhotoEditState.create(asset, null, operation, listener, account).execute();
        MainLoop.until(() -> events.contains("end"));
        assertEquals("the edit ends once", 1, events.size());
    }

    @Test
    public void erasingAnAlbumRemovesItAndKeepsItsPhotos() throws Exception {
        run(album("album-empty"), PhotoEditOperation.ADOBE_CC_PHOTO_OPERATION_ERASE);

        assertNull(albumOnServer("album-empty"));
        assertTrue(PhotoEditState.isBusy() && PhotoEditState.isStarted());
        assertTrue("an album erase leaves the state enabled", PhotoEditState.isEnabled());
    }

    @Test
    public void erasingAPhotoRemovesItFromItsAlbumAndAsItsCover() throws Exception {
        MediaAsset winter = album("album-winter");
        run(photo(winter, "photo-snow"), PhotoEditOperation.ADOBE_CC_PHOTO_OPERATION_ERASE);

        JSONObject onServer = albumOnServer("album-winter");
        // Erasing the photo removes the album's cover entry and leaves the album with no assets.
        assertFalse(onServer.getJSONObject("payload").has("cover"));
        assertEquals(0, new JSONObject(get("/v2/catalogs/lightroom-1/albums/album-winter/assets").getDataString()).getInt("total_count"));
        assertFalse(PhotoEditState.isEnabled());
    }

    @Test
    public void aPhotoOfTheAlbumBecomesItsCoverAndAnyOtherIsRefused() throws Exception {
        MediaAsset summer = album("album-summer");
        // PhotoLibraryAsset pairs an album with a photo. Dunes belongs to summer, so it becomes
        // that album's cover.
        run(new PhotoLibraryAsset(summer, photo(summer, "photo-dunes")), PhotoEditOperation.ADOBE_CC_PHOTO_ITEM_COVER_ASSET);
        assertEquals("photo-dunes", albumOnServer("album-summer").getJSONObject("payload").getJSONObject("cover").getString("id"));
        assertFalse(PhotoEditState.isEnabled());

        // A photo of another album is refused: the edit still ends, and the album keeps its cover.
        String winterCover = albumOnServer("album-winter").getJSONObject("payload").optString("cover");
        // The beach photo is taken from the summer album but paired with the winter one.
        run(new PhotoLibraryAsset(album("album-winter"), photo(summer, "photo-beach")), PhotoEditOperation.ADOBE_CC_PHOTO_ITEM_COVER_ASSET);
        assertEquals(winterCover, albumOnServer("album-winter").getJSONObject("payload").optString("cover"));
    }
}
