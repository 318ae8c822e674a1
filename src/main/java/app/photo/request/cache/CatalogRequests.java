/*
 * Turns cached or live HTTP responses for catalog, collection, storage-children and
 * package-manifest requests into parsed results that are handed to callbacks, and writes such
 * responses into LocalDataCache for later reuse. Each fetch method builds a cache key from its
 * arguments. When cachedResponse is true it loads the stored map on a worker thread and waits for
 * it, then uses the stored body and status if the map is non-empty, and otherwise falls back to
 * the live HttpResponse. The status then decides between parsing the JSON body and building an
 * error. The store methods rebuild the same keys and namespaces, so a response saved by one can be
 * read back by the matching fetch method.
 */
package app.photo.request.cache;

import android.util.Log;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.dcx.cloud.Account;
import app.dcx.manifest.ArchiveContainer;
import app.dcx.manifest.ArchiveException;
import e.a.d.b.i.cache.LocalDataCache;
import e.a.d.b.i.cache.MapResult;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import network.request.HttpResponse;
import network.request.NetworkClient;
import app.sdk.foundation.core.internal.storage.photo.AssetItem;
import app.sdk.foundation.core.internal.storage.photo.AssetSession;
import app.sdk.foundation.core.internal.storage.photo.CollectionItem;
import app.sdk.foundation.core.internal.storage.resources.cloud.ChildrenCallback;
import app.web.callback.CloudStorage;
import app.storage.model.StorageFetchMode;
import asset.util.AssetErrorFactory;
import asset.util.ParseUtils;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import adobe.photo.error.AssetPackage;
import adobe.photo.error.Job;
import adobe.photo.error.MediaAsset;
import adobe.photo.error.PhotoError;
import adobe.photo.error.PhotoErrorType;
import adobe.photo.error.SelectionListener;
import adobe.photo.error.SortOrder;
import adobe.photo.error.StringHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state besides the enabled flag; every method is static and takes the response,
 * callbacks and session it needs as arguments.
 */
public class CatalogRequests
{

    // The tag for logging
    private static final String TAG = "j";

    /**
     * Process-wide switch shared by all callers, false until setEnabled(true) runs.
     */
    private static boolean enabled = false;

    // Set to enable this feature
    public static void setEnabled(boolean isEnabled)
    {
        enabled = isEnabled;
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Delivers a catalog's asset count to completion, or a PhotoError to error. The count may be
     * null in two cases: for an unsynced catalog that gets a 404, and when a 200 body parses to
     * null without throwing.
     */
    public static void fetchCatalogAssetCount(final SortOrder catalog, CompletionCallback<Integer> completion, ErrorCallback<ResultException> error, HttpResponse response, boolean cachedResponse)
    {
        // Same key that storeCatalogAssetCount writes, so a count saved there is found here; for a
        // catalog id "abc" it is "catalogabcAssetCount".
        final String key = "catalog" + catalog.getId() + "AssetCount";
        String dataStr = null;
        // Default used when neither a cached map nor a live response is present; such a 404 keeps
        // the flow away from the parsing branch.
        int statusCode = 404;
        PhotoError catalogError = null;
        Integer totalCount = null;
        Map<String, String> map = null;
        if(cachedResponse){
            // MapResult carries the loaded map out of the anonymous Runnable, because the Runnable
            // may only capture effectively final locals and cannot assign map itself.
            final MapResult result = new MapResult();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    result.setMap(LocalDataCache.loadMap("com.adobe.cc.photo", key));
                }
            });
            t.start();
            try {
                // join blocks the caller until the load ends, so the map is read only after the
                // worker has finished. If join is interrupted, the map may still be unset, and the
                // live response is used instead.
                t.join();
            } catch (Exception e){
                Log.e(TAG, e.getMessage());
            }
            map =  result.getMap();
        }
        // Fall back to the live response when the cache has nothing
        if (cachedResponse && map != null && map.size() > 0) {
            dataStr = map.get("response.data.key");
            // The stored status must be a decimal string, as saveResponse writes it;
            // Integer.valueOf throws NumberFormatException if the entry is missing or not numeric.
            statusCode = Integer.valueOf(map.get("response.status.code.key"));
        } else if (response != null) {
            dataStr = response.getDataString();
            statusCode = response.getStatusCode();
        }

        if (statusCode == 200 ) {
            JSONObject json = null;
            try {
                // ParseUtils reports a bad body as a PhotoError; it is kept so the error callback
                // fires instead of completion.
                json = ParseUtils.parseJsonObject(dataStr);
            } catch (PhotoError photoError) {
                catalogError = photoError;
            }

            if (json != null) {
                JSONObject subTypeCount = json.optJSONObject("subtype_counts");

                if (subTypeCount != null) {
                    // optInt yields 0 for a missing field. So
                    // {"subtype_counts":{"jpeg":12,"video":3}} gives 15, and
                    // {"subtype_counts":{"video":3}} gives 3.
                    totalCount = subTypeCount.optInt("jpeg");
                    Integer videoCount = subTypeCount.optInt("video");
                    totalCount += videoCount;
                }
                else {
                    // Used only when subtype_counts is absent; a body with neither field reports
                    // 0.
                    totalCount = json.optInt("total_count");
                }
            }
        }
        else if (catalog.getCatalogType() == SortOrder.CatalogType.AdobePhotoCatalogTypeLightroom && !catalog.isSynced() && statusCode == 404) {
            // A 404 for an unsynced catalog of this type is not treated as an error: completion
            // runs with null, meaning no count.
            totalCount = null;
        }
        else {
            // Every other status gets an error built from the live response argument, even when
            // the status came from the cache.
            catalogError = AssetSession.errorFromResponse(response);
        }

        if (catalogError == null) {
            completion.onCompletion(totalCount);
        }
        else {
                error.onError(catalogError);
        }
    }
    

    /**
     * Delivers a collection's asset count. The key matches storeCollectionAssetCount, for example
     * "collectionxyzAssetCount" for id "xyz". Non-200 statuses always end in the error callback.
     */
    public static void fetchCollectionAssetCount(final MediaAsset collection, CompletionCallback<Integer> completion, ErrorCallback<ResultException> error, HttpResponse response, boolean cachedResponse)
    {
        final String key = "collection" + collection.getId() + "AssetCount";
        String dataStr = null;
        int statusCode = 404;
        PhotoError collectionError = null;
        Integer totalCount = null;
        Map<String, String> map = null;
        if(cachedResponse){
            final MapResult result = new MapResult();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    result.setMap(LocalDataCache.loadMap("com.adobe.cc.photo", key));
                }
            });
            t.start();
            try {
                t.join();
            } catch (Exception e){
                Log.e(TAG, e.getMessage());
            }
            map =  result.getMap();
        }
        if (cachedResponse && map != null && map.size() > 0) {
            dataStr = map.get("response.data.key");
            statusCode = Integer.valueOf(map.get("response.status.code.key"));
        } else if (response != null) {
            dataStr = response.getDataString();
            statusCode = response.getStatusCode();
        }


        if (statusCode == 200) {
            JSONObject json = null;
            try {
                json = ParseUtils.parseJsonObject(dataStr);
            } catch (PhotoError photoError) {
                collectionError = photoError;
            }

            if (json != null) {
                try {
                    // getInt throws when total_count is missing or not a number. The exception is
                    // only logged, so completion then receives null instead of an error.
                    totalCount = json.getInt("total_count");
                } catch (JSONException je) {
                    Logger.log(LogLevel.ERROR, "", "", je);
                }
            }
        }
        else if (response != null) {
            // A non-200 status with a live response present is turned into an error from that
            // response.
            collectionError = AssetSession.errorFromResponse(response);
        }
        else {
            // With no live response, for example an empty cache and a null response leaving the
            // default 404, a generic unexpected-response error carrying status 404 is reported.
            collectionError = AssetErrorFactory.errorWithResponse(PhotoErrorType.ADOBE_PHOTO_ERROR_UNEXPECTED_RESPONSE, null, null, 404, null);
        }

        if (collectionError == null) {
            completion.onCompletion(totalCount);
        }
        else {
            error.onError(collectionError);
        }
    }

    /**
     * Loads one page of a storage collection's children into the collection and reports it through
     * childrenCallback. The page comes from the cache or from the live response, and the next-page
     * cursor comes with it.
     */
    public static void fetchCollectionChildren(AdobeStorageResourceCollection collection, StorageFetchMode fetchMode, ChildrenCallback childrenCallback, HttpResponse response, boolean cachedResponse)
    {
        // Slashes are stripped from href before getNextStart() is appended; storeCollectionChildren
        // and storeCollectionPage build the same key.
        final String key = collection.href.toString().replace("/", "") + collection.getNextStart();
        String dataStr = null;
        int statusCode = 404;
        String nextStart = null;
        AssetError storageError = null;
        Map<String, String> map = null;
        if(cachedResponse){
            final MapResult result = new MapResult();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Storage children and manifests use a different namespace from the catalog
                    // and collection methods; storeCollectionChildren, storeCollectionPage and
                    // storeDcxManifest write into it.
                    result.setMap(LocalDataCache.loadMap("com.adobe.cc.work.files", key));
                }
            });
            t.start();
            try {
                t.join();
            } catch (Exception e){
                Log.e(TAG, e.getMessage());
            }
            map =  result.getMap();
        }
        if (cachedResponse && map != null && map.size() > 0) {
            dataStr = map.get("response.data.key");
            statusCode = Integer.valueOf(map.get("response.status.code.key"));
            // Only storeCollectionPage stores this entry. A map saved by storeCollectionChildren
            // lacks it, so nextStart is null after a cached read of such a map.
            nextStart = map.get("response.status.start.index.key");
        } else if (response != null) {
            dataStr = response.getDataString();
            statusCode = response.getStatusCode();
            if (response.getHeaders() != null && response.getHeaders().containsKey("x-children-next-start")) {
                // Only the first value of the x-children-next-start header is used; without the
                // header nextStart stays null.
                nextStart = response.getHeaders().get("x-children-next-start").get(0);
            }
        }

        if (statusCode == 200 || statusCode == 304) {
            // A 304 reports the collection as loaded with whatever children it already had.
            if (statusCode == 304) {
                // not modified.
                childrenCallback.onChildrenLoaded(collection);
                return;
            }
            try {
                // The append flag is true only for AdobeStorageNextPageAppend; every other fetch
                // mode passes false.
                collection.updateFromData(dataStr, fetchMode == StorageFetchMode.AdobeStorageNextPageAppend);
                // Set only after a successful update, so getNextStart, and with it the next cache
                // key, moves past this page. If updateFromData throws, the previous next start is
                // kept.
                collection.setNextStart(nextStart);
                childrenCallback.onChildrenLoaded(collection);
            } catch (StorageException e) {
                Logger.log(LogLevel.ERROR, "", "", e);
                storageError = e.getAssetError();
                childrenCallback.onError(storageError);
            }
        } else {
            // Any other status, including the default 404 when there is no response, goes to
            // CloudStorage.fromResponse with the live response argument.
            storageError = CloudStorage.fromResponse(response);
            childrenCallback.onError(storageError);
        }
    }

    /**
     * Delivers one page of a catalog's assets with its prev and next links to
     * completion.onSelectionChanged. limit is used only to build the cache key, which matches
     * storeCatalogAssetsWithLimit.
     */
    public static void fetchCatalogAssetsWithLimit(final SortOrder catalog, int limit, Account account, SelectionListener completion, ErrorCallback<ResultException> error, AssetSession session, HttpResponse response, boolean cachedResponse)
    {
        // For catalog id "abc" and limit 50 the key is "catalogabcgetAssetsWithLimit50", so each
        // limit is cached separately.
        final String key =  "catalog" + catalog.getId() + "getAssetsWithLimit" + String.valueOf(limit);
        // Taken up front because every parsed item is given the client's base URL.
        NetworkClient client = session.getNetworkClient();
        String dataStr = null;
        int statusCode = 404;
        StringHolder nextLink = null;
        StringHolder prevLink = null;
        ResultException collectionError = null;
        ArrayList<Job> assetArray = new ArrayList<Job>();

        Map<String, String> map = null;
        if(cachedResponse){
            final MapResult result = new MapResult();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    result.setMap(LocalDataCache.loadMap("com.adobe.cc.photo", key));
                }
            });
            t.start();
            try {
                t.join();
            } catch (Exception e){
                Log.e(TAG, e.getMessage());
            }
            map =  result.getMap();
        }
        if (cachedResponse && map != null && map.size() > 0) {
            dataStr = map.get("response.data.key");
            statusCode = Integer.valueOf(map.get("response.status.code.key"));
        } else if (response != null) {
            dataStr = response.getDataString();
            statusCode = response.getStatusCode();
        }

        if (statusCode == 200) {
            JSONObject json = null;
            try {
                json = ParseUtils.parseJsonObject(dataStr);
            } catch (PhotoError photoError) {
                collectionError = photoError;
            }

            if (json != null) {
                try {
                    JSONObject links = null;
                    // links, prev and next are optional. getJSONObject throws JSONException if
                    // prev or next exists but is not an object, and that skips the asset parsing
                    // below.
                    if (json.has("links")) links = json.getJSONObject("links");
                    if (links != null) {
                        if (links.has("prev") && links.getJSONObject("prev") != null && links.getJSONObject("prev").has("href")) {
                            String url = links.getJSONObject("prev").getString("href");
                            // parseLink turns an href into the StringHolder cursor that the caller
                            // gets back for paging.
                            prevLink = session.parseLink(url);
                        }
                        if (links.has("next") && links.getJSONObject("next") != null && links.getJSONObject("next").has("href")) {
                            String url = links.getJSONObject("next").getString("href");
                            nextLink = session.parseLink(url);
                        }
                    }
                    if (json.has("assets")) {
                        JSONArray assets = json.getJSONArray("assets");
                        if (assets != null) {
                            for (int i = 0; i < assets.length(); i++) {
                                JSONObject assetJson = assets.getJSONObject(i);
                                if (assetJson != null) {
                                    // Catalog-level items get no parent collection and are parsed
                                    // against the catalog. An item whose parseFromJson returns
                                    // false is left out without any error.
                                    AssetItem item = new AssetItem(null);
                                    item.setAccount(account);
                                    item.setBaseUrl(client.getBaseUrl().toString());
                                    boolean done = item.parseFromJson(assetJson,catalog);
                                    if (done) assetArray.add(item);
                                }
                            }
                        }
                    }
                } catch (JSONException je) {
                    // A JSONException is only logged. Items and links parsed before it are kept,
                    // and completion still runs with them.
                    Logger.log(LogLevel.ERROR, "", "", je);
                } catch (ResultException e) {
                    // A ResultException from parseLink or parseFromJson becomes the reported
                    // error, and the partly filled list is not delivered.
                    collectionError = e;
                }
            }
        } else {
            // This branch also covers a null response, which is passed to errorFromResponse as it
            // is.
            collectionError = AssetSession.errorFromResponse(response);
        }

        if (collectionError == null) {
            completion.onSelectionChanged(assetArray, prevLink, nextLink);
        } else {
            error.onError(collectionError);
        }
    }

    /**
     * Same flow as fetchCatalogAssetsWithLimit, but for an album. Items take the collection as
     * their parent, and the key matches storeCollectionAssetsWithLimit.
     */
    public static void fetchCollectionAssetsWithLimit(final MediaAsset collection, int limit, Account account, SelectionListener completion, ErrorCallback<ResultException> error, AssetSession session, HttpResponse response, boolean cachedResponse)
    {
        final String key =  "collection" + collection.getId() + "getAssetsWithLimit" + String.valueOf(limit);
        NetworkClient client = session.getNetworkClient();
        String dataStr = null;
        int statusCode = 404;
        StringHolder nextLink = null;
        StringHolder prevLink = null;
        ResultException collectionError = null;
        ArrayList<Job> assetArray = new ArrayList<Job>();

        Map<String, String> map = null;
        if(cachedResponse){
            final MapResult result = new MapResult();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    result.setMap(LocalDataCache.loadMap("com.adobe.cc.photo", key));
                }
            });
            t.start();
            try {
                t.join();
            } catch (Exception e){
                Log.e(TAG, e.getMessage());
            }
            map =  result.getMap();
        }
        if (cachedResponse && map != null && map.size() > 0) {
            dataStr = map.get("response.data.key");
            statusCode = Integer.valueOf(map.get("response.status.code.key"));
        } else if (response != null) {
            dataStr = response.getDataString();
            statusCode = response.getStatusCode();
        }

        if (statusCode == 200) {
            JSONObject json = null;
            try {
                json = ParseUtils.parseJsonObject(dataStr);
            } catch (PhotoError photoError) {
                collectionError = photoError;
            }

            if (json != null) {
                try {
                    JSONObject links = null;
                    if (json.has("links")) links = json.getJSONObject("links");
                    if (links != null) {
                        if (links.has("prev") && links.getJSONObject("prev") != null && links.getJSONObject("prev").has("href")) {
                            String url = links.getJSONObject("prev").getString("href");
                            prevLink = session.parseLink(url);
                        }
                        if (links.has("next") && links.getJSONObject("next") != null && links.getJSONObject("next").has("href")) {
                            String url = links.getJSONObject("next").getString("href");
                            nextLink = session.parseLink(url);
                        }
                    }
                    if (json.has("assets")) {
                        JSONArray assets = json.getJSONArray("assets");
                        if (assets != null) {
                            for (int i = 0; i < assets.length(); i++) {
                                JSONObject assetJson = assets.getJSONObject(i);
                                if (assetJson != null) {
                                    // Each item keeps a link to this collection and is parsed
                                    // against the collection's catalog, not a catalog passed in.
                                    AssetItem item = new AssetItem(collection);
                                    item.setAccount(account);
                                    item.setBaseUrl(client.getBaseUrl().toString());
                                    boolean done = item.parseFromJson(assetJson,collection.getCatalog());
                                    if (done) assetArray.add(item);
                                }
                            }
                        }
                    }
                } catch (JSONException je) {
                    Logger.log(LogLevel.ERROR, "", "", je);
                } catch (ResultException e) {
                    collectionError = e;
                }
            }
        } else if (response != null) {
            collectionError = AssetSession.errorFromResponse(response);
        }
         else {
            // Reached when the status is not 200 and there is no live response; it reports an
            // unexpected-response error with status 404.
            collectionError = AssetErrorFactory.errorWithResponse(PhotoErrorType.ADOBE_PHOTO_ERROR_UNEXPECTED_RESPONSE, null, null, 404, null);
        }

        if (collectionError == null) {
            completion.onSelectionChanged(assetArray, prevLink, nextLink);
        } else {
            error.onError(collectionError);
        }
    }

    /**
     * Lists the catalogs of one type. The cache key is type.toString(), the same key
     * storeCatalogsOfType uses.
     */
    public static void fetchCatalogsOfType(final SortOrder.CatalogType type,Account account, final CompletionCallback<ArrayList<SortOrder>> completion, final ErrorCallback<ResultException> error, AssetSession session, HttpResponse response, boolean cachedResponse)
    {
        final String key = type.toString();
        String dataStr = null;
        int statusCode = 404;
        PhotoError catalogError = null;
        Map<String, String> map = null;
        ArrayList<SortOrder> catalogs = new ArrayList<SortOrder>();

        if(cachedResponse){
            final MapResult result = new MapResult();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    result.setMap(LocalDataCache.loadMap("com.adobe.cc.photo", key));
                }
            });
            t.start();
            try {
                t.join();
            } catch (Exception e){
                Log.e(TAG, e.getMessage());
            }
            map =  result.getMap();
        }
        if (cachedResponse && map != null && map.size() > 0) {
            dataStr = map.get("response.data.key");
            statusCode = Integer.valueOf(map.get("response.status.code.key"));
        } else if (response != null) {
            dataStr = response.getDataString();
            statusCode = response.getStatusCode();
        }

        if (statusCode == 200) {
            JSONObject json = null;
            try {
                json = ParseUtils.parseJsonObject(dataStr);
            } catch (PhotoError photoError) {
                catalogError = photoError;
            }

            if (json != null) {
                try {
                    // getJSONArray throws when "catalogs" is missing. That is logged at DEBUG, and
                    // completion then runs with an empty list.
                    JSONArray catalogsArray = json.getJSONArray("catalogs");
                    // no lightroom catalog listed: hand a new lightroom catalog to the session instead
                    if(catalogsArray.length() == 0 && type == SortOrder.CatalogType.AdobePhotoCatalogTypeLightroom){
                        // The return hands the outcome over to session.fetchCatalog. Its result is
                        // wrapped in a one-element list for completion, and its errors go straight
                        // to error.
                        session.fetchCatalog(new SortOrder("lightroom",null,account,SortOrder.CatalogType.AdobePhotoCatalogTypeLightroom), type, new CompletionCallback<SortOrder>() {
                            @Override
                            public void onCompletion(SortOrder output) {
                                ArrayList<SortOrder> result = new ArrayList<SortOrder>();
                                result.add(output);
                                completion.onCompletion(result);

                            }
                        }, error);
                        return;
                    }

                    for (int i = 0; i < catalogsArray.length(); i++) {
                        JSONObject catalogJson = catalogsArray.getJSONObject(i);
                        if (catalogJson != null) {
                            SortOrder catalog = new SortOrder(null,null,account);
                            // Checked for each element. If the client or its base URL is missing,
                            // error fires and any catalogs parsed so far are dropped.
                            if (session.getNetworkClient() == null || session.getNetworkClient().getBaseUrl() == null) {
                                error.onError(new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_UNEXPECTED_RESPONSE));
                                return;
                            }

                            catalog.setBaseUrl(session.getNetworkClient().getBaseUrl().toString());
                            boolean done = false;
                            try {
                                // A catalog that fails to parse is logged at DEBUG and skipped;
                                // the rest of the array is still processed.
                                done = catalog.parseFromJson(catalogJson);
                            } catch (PhotoError parseError) {
                                Logger.log(LogLevel.DEBUG, "AdobePhotoSession.listCatalogsOfType", parseError.getMessage(), parseError);
                            }

                            if (done) {
                                catalogs.add(catalog);
                            }
                        }
                    }
                } catch (JSONException je) {
                    Logger.log(LogLevel.DEBUG, "AdobePhotoSession.listCatalogsOfType", je.getMessage(), je);
                }
            }
            else {
                // Also reached after parseJsonObject threw, so that PhotoError is replaced by a
                // missing-JSON-data error before it is reported.
                catalogError = new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_MISSING_JSON_DATA);
            }
        } else if (response != null) {
            catalogError = AssetSession.errorFromResponse(response);
        }
         else {
            // No live response and a non-200 status give an unexpected-response error carrying
            // 404.
            catalogError = AssetErrorFactory.errorWithResponse(PhotoErrorType.ADOBE_PHOTO_ERROR_UNEXPECTED_RESPONSE, null, null, 404, null);
        }

        if (catalogError == null) {
            completion.onCompletion(catalogs);
        } else {
            error.onError(catalogError);
        }

    }

    /**
     * Lists the albums of a catalog. The key "catalog" + id is the one storeCatalogAlbums writes,
     * so the two must stay in step.
     */
    public static void fetchCollectionsInCatalog(final SortOrder catalog, Account account, final CompletionCallback<ArrayList<MediaAsset>> completion, ErrorCallback<ResultException> error,
                                           AssetSession session, HttpResponse response, boolean cachedResponse)
    {
        final String key = "catalog" + catalog.getId();
        PhotoError collectionError = null;
        JSONObject json = null;
        ArrayList<MediaAsset>collections = new ArrayList<MediaAsset>();
        String dataStr = null;
        int statusCode = 404;
        Map<String, String> map = null;
        if(cachedResponse){
            final MapResult result = new MapResult();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    result.setMap(LocalDataCache.loadMap("com.adobe.cc.photo", key));
                }
            });
            t.start();
            try {
                t.join();
            } catch (Exception e){
                Log.e(TAG, e.getMessage());
            }
            map =  result.getMap();
        }
        if (cachedResponse && map != null && map.size() > 0) {
            dataStr = map.get("response.data.key");
            statusCode = Integer.valueOf(map.get("response.status.code.key"));
        } else if (response != null) {
            dataStr = response.getDataString();
            statusCode = response.getStatusCode();
        }

        if (statusCode == 200) {
            try {
                json = ParseUtils.parseJsonObject(dataStr);
            } catch (PhotoError photoError) {
                collectionError = photoError;
            }
            if (json != null) {
                try {
                    JSONArray albums = json.getJSONArray("albums");
                    for (int i = 0; i < albums.length(); i++) {
                        JSONObject albumJson = albums.getJSONObject(i);
                        if (albumJson != null) {
                            // Each album becomes a CollectionItem tied to the account and to the
                            // session client's base URL.
                            CollectionItem collection = new CollectionItem();
                            collection.setAccount(account);
                            collection.setBaseUrl(session.getNetworkClient().getBaseUrl().toString());
                            boolean done = false;
                            try {
                                // An album that fails to parse is logged at DEBUG and skipped; if
                                // parseFromJson returns false, the album is also left out.
                                done = collection.parseFromJson(albumJson, catalog);
                            } catch (PhotoError err) {
                                Logger.log(LogLevel.DEBUG, "AdobePhotoSession.listCollectionsInPhotoCatalog", err.getMessage(), err);
                            }

                            if (done) {
                                collections.add(collection);
                            }
                        }
                    }
                } catch (JSONException je) {
                    // A missing "albums" array or a bad element is only logged, and completion
                    // runs with the albums collected so far.
                    Logger.log(LogLevel.ERROR, "", "", je);
                }
            }
        }
        else if (catalog.getCatalogType() == SortOrder.CatalogType.AdobePhotoCatalogTypeLightroom && !catalog.isSynced() && statusCode == 404) {
            // unsynced lightroom catalog: complete with the empty list
        }
        else if (response != null) {
            collectionError = AssetSession.errorFromResponse(response);
        }
         else {
            // No live response and a non-200 status give an unexpected-response error carrying
            // 404.
            collectionError = AssetErrorFactory.errorWithResponse(PhotoErrorType.ADOBE_PHOTO_ERROR_UNEXPECTED_RESPONSE, null, null, 404, null);
        }

        if (collectionError == null) {
            completion.onCompletion(collections);
        } else {
            error.onError(collectionError);
        }
    }

    /**
     * Loads a package's manifest from the cache or the live response, stores its manifest and
     * nodes on the package, and passes the container on. A package without a collection returns at
     * once, and no callback fires.
     */
    public static void loadDcxManifest(AssetPackage assetPackage,
                                       CompletionCallback<ArchiveContainer> completion,
                                       ErrorCallback<ResultException> error,
                                       HttpResponse response,
                                       boolean cachedResponse)
    {
        AdobeStorageResourceCollection packageCollection = assetPackage.getCollection();
        if (packageCollection != null) {
            String dataStr = null;
            int statusCode = 404;

            // The key is the collection's children key with "manifest" after it, as storeDcxManifest
            // builds it, so the manifest and a children listing of the collection stay apart.
            final String key = packageCollection.href.toString().replace("/", "") + packageCollection.getNextStart() + "manifest";
            Map<String, String> map = null;
            if(cachedResponse){
                final MapResult result = new MapResult();
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Read from the same namespace as the children listings; the "manifest"
                        // suffix on the key keeps the two apart.
                        result.setMap(LocalDataCache.loadMap("com.adobe.cc.work.files", key));
                    }
                });
                t.start();
                try {
                    t.join();
                } catch (Exception e){
                    Log.e(TAG, e.getMessage());
                }
                map =  result.getMap();
            }
            if (cachedResponse && map != null && map.size() > 0) {
                dataStr = map.get("response.data.key");
                statusCode = Integer.valueOf(map.get("response.status.code.key"));
            } else if (response != null) {
                dataStr = response.getDataString();
                statusCode = response.getStatusCode();
            }

            // A 404 means the package has no manifest. The error carries an empty info map,
            // errorMessage is only logged when no error callback is given, and the return skips
            // parsing.
            if (statusCode == 404) {
                String errorMessage = String.format("The requested manifest for package %s not found. " +
                        "This is most likely due to an empty asset package (no manifest).",
                        assetPackage != null ? assetPackage.getName(): "");
                if (error != null) {
                    HashMap<String, Object> info = new HashMap<>();
                    error.onError(new AssetError(AssetErrorCode.AdobeAssetErrorFileReadFailure, info));
                } else {
                    Logger.logMessage(LogLevel.ERROR, "AdobeAssetPackage.loadDCXManifest", errorMessage);
                }
                return;
            }

            try {
                // Every status other than 404 reaches this point. ArchiveContainer parses dataStr
                // and throws ArchiveException if it cannot.
                ArchiveContainer container = new ArchiveContainer(dataStr);
                if (assetPackage != null) {
                    // Manifest and nodes are copied onto the package before completion runs, so
                    // the callback already sees the updated package.
                    assetPackage.setManifest(container.getManifest());
                    assetPackage.setNodes(container.getNodes());
                }

                if (completion != null) {
                    completion.onCompletion(container);
                }
            } catch (ArchiveException e) {
                if (error != null) {
                    // With a null error callback the ArchiveException is dropped, and neither
                    // callback fires.
                    error.onError(e);
                }
            }
        }
    }

    /**
     * Saves the response under the key fetchCatalogAssetCount reads. It does nothing when the
     * catalog or the response is null.
     */
    public static void storeCatalogAssetCount(final SortOrder catalog, HttpResponse response)
    {
        String key = null;

        if(catalog != null)
        key = "catalog" + catalog.getId() + "AssetCount" ;

        if(response != null && key != null)
            saveResponse(response, key,"com.adobe.cc.photo"  );
    }

    /**
     * Saves under the key fetchCollectionAssetCount reads, and does nothing on a null collection
     * or response.
     */
    public static void storeCollectionAssetCount(final MediaAsset collection, HttpResponse response)
    {
        String key = null;

        if(collection != null)
            key = "collection" + collection.getId() + "AssetCount";

        if(response != null && key != null)
            saveResponse(response,key,"com.adobe.cc.photo");
    }

    /**
     * The limit is part of the key, so pages fetched with different limits are stored apart; it
     * does nothing on null input.
     */
    public static void storeCatalogAssetsWithLimit(final SortOrder catalog, int limit, HttpResponse response)
    {
        String key = null;
        if(catalog != null)
            key = "catalog" + catalog.getId() + "getAssetsWithLimit" + String.valueOf(limit);

        if(response != null && key != null)
            saveResponse(response,key,"com.adobe.cc.photo");
    }

    /**
     * Mirrors fetchCollectionAssetsWithLimit's key, including the limit; it does nothing on null
     * input.
     */
    public static void storeCollectionAssetsWithLimit(final MediaAsset collection, int limit, HttpResponse response)
    {
        String key = null;

        if(collection != null)
            key = "collection" + collection.getId() + "getAssetsWithLimit" + String.valueOf(limit);

        if(response != null && key != null)
            saveResponse(response,key,"com.adobe.cc.photo");
    }

    /**
     * Uses the bare "catalog" + id key that fetchCollectionsInCatalog reads.
     */
    public static void storeCatalogAlbums(final SortOrder catalog, HttpResponse response)
    {
        String key = null;
        if(catalog != null)
            key = "catalog" + catalog.getId() ;

        if(response != null && key != null)
            saveResponse(response,key,"com.adobe.cc.photo");
    }

    /**
     * Uses the same key as storeCollectionPage but saves only the body and status, so a cached
     * read of this map gives a null next start.
     */
    public static void storeCollectionChildren(AdobeStorageResourceCollection collection, HttpResponse response)
    {
        String key = null;

        if(collection != null)
            key =  collection.href.toString().replace("/", "") + collection.getNextStart();

        if(response != null && key != null)
            saveResponse(response,key,"com.adobe.cc.work.files");
    }

    /**
     * Appends "manifest" to the children key, the same way loadDcxManifest builds it.
     */
    public static void storeDcxManifest(AdobeStorageResourceCollection collection, HttpResponse response)
    {
        if(collection != null && response != null)
            saveResponse(response, collection.href.toString().replace("/", "") + collection.getNextStart() + "manifest", "com.adobe.cc.work.files");
    }

    /**
     * Like storeCollectionChildren, but it also saves the x-children-next-start value, so a cached
     * fetchCollectionChildren can restore the paging cursor.
     */
    public static void storeCollectionPage(AdobeStorageResourceCollection collection, HttpResponse response)
    {
        String key = null;

        if(collection != null)
            key =  collection.href.toString().replace("/", "") + collection.getNextStart();

        if(response != null && key != null){
            Map<String, String> map = new HashMap<String, String>();
            map.put("response.data.key", response.getDataString());
            map.put("response.status.code.key", String.valueOf(response.getStatusCode()));
            if (response.getHeaders() != null && response.getHeaders().containsKey("x-children-next-start")) {
                map.put("response.status.start.index.key", response.getHeaders().get("x-children-next-start").get(0));
            }
            else {
                // An explicit null entry; fetchCollectionChildren gets null from it, just as it
                // would for a missing entry.
                map.put("response.status.start.index.key", null);
            }
            LocalDataCache.storeMap(map, "com.adobe.cc.work.files", key);
        }

    }

    /**
     * Saves the catalog listing under type.toString(), the key fetchCatalogsOfType reads; it does
     * nothing on null input.
     */
    public static void storeCatalogsOfType(final SortOrder.CatalogType type, HttpResponse response)
    {
        String key = null;

        if(type != null)
            key = type.toString();

        if(response != null && key != null)
            saveResponse(response,key,"com.adobe.cc.photo");
    }

    /**
     * Writes the body and the status, stored as a decimal string that Integer.valueOf in the fetch
     * methods parses back, into the namespace given by identifier under key.
     */
    private static void saveResponse(final HttpResponse response, String key ,String identifier){
        Map<String, String> map = new HashMap<String, String>();
        map.put("response.data.key", response.getDataString());
        map.put("response.status.code.key", String.valueOf(response.getStatusCode()));
        LocalDataCache.storeMap(map, identifier, key);
    }
   
}
