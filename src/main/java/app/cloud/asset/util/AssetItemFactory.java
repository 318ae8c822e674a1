/*
 * Turns search-service JSON into app search items and sorts them. parseResultSets reads a search
 * response into a map from scope to error entries. createAssetItem sends each AssetItem, by its
 * category, to a builder that reads the item's JSON, rewrites its date, name, id and rendition
 * fields, and wraps the result in FileItem, FolderItem, LrItem, LibraryItem, ElementItem,
 * PsdLayerItem or PsdGroupItem. The private href helpers cut storage and Lightroom hrefs around
 * the "assets", "master", "revisions" and "catalogs" markers. Every member is static, and no state
 * is kept apart from two constant strings.
 */
package app.cloud.asset.util;

import android.net.Uri;
import android.util.Log;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetDataSource;
import adobe.photo.error.CompositeDocument;
import adobe.photo.error.CompositionAsset;
import adobe.photo.error.DocumentManager;
import adobe.photo.error.DrawAsset;
import adobe.photo.error.FileAsset;
import adobe.photo.error.LibraryElement;
import adobe.photo.error.LinkAsset;
import adobe.photo.error.PhotoError;
import adobe.photo.error.SketchAsset;
import app.dcx.cloud.Account;
import app.cloud.CloudException;
import app.cloud.CloudManager;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import asset.util.ParseUtils;
import app.design.kit.core.cloud.search.detail.SearchDetail;
import search.item.ElementItem;
import search.item.FileItem;
import search.item.FolderItem;
import app.design.kit.core.cloud.search.item.ImportOptions;
import search.item.LibraryItem;
import search.item.LrItem;
import search.item.PsdGroupItem;
import search.item.PsdLayerItem;
import search.item.SearchItem;
import app.search.result.AssetItem;
import search.result.LabeledItem;
import search.type.SearchScope;
import search.type.SortOrder;
import adobe.photo.error.AssetFolder;
import app.elements.sync.MultiPageCollection;
import app.elements.sync.MultiPageSharedCollection;
import app.elements.sync.SinglePageCollection;
import app.elements.sync.SinglePageProjectCollection;
import app.elements.sync.SinglePageSharedCollection;
import app.storage.model.IdValidator;
import app.photo.request.cache.HashUtils;
import app.photo.request.cache.PathUtils;
import app.design.kit.core.cloud.storage.photo.SyncRequest;
import app.design.kit.core.cloud.storage.photo.SyncRequestBuilder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetItemFactory {

    private static final String TAG = "d";
    private static final String separator ="^";



    /**
     * Maps an asset's runtime type to a data source, testing the types in the order written, so
     * the first match wins. A null asset, or a type that matches none of the checks, keeps the
     * files source.
     */
    public static AssetDataSource dataSourceOf(final Asset asset) {
        AssetDataSource assetDataSource = AssetDataSource.AdobeAssetDataSourceFiles;
        if(asset instanceof SketchAsset) {
            assetDataSource = AssetDataSource.AdobeAssetDataSourceSketches;
        }
        else if(asset instanceof DrawAsset) {
            assetDataSource = AssetDataSource.AdobeAssetDataSourceDraw;
        }
        else if(asset instanceof LinkAsset) {
            assetDataSource = AssetDataSource.AdobeAssetDataSourcePSMix;
        }
        else if(asset instanceof CompositionAsset) {
            assetDataSource = AssetDataSource.AdobeAssetDataSourceCompositions;
        }
        else if(asset instanceof FileAsset) {
            assetDataSource = AssetDataSource.AdobeAssetDataSourcePSFix;
        }
        return assetDataSource;
    }

    /**
     * Percent-encodes the path but leaves '/' unencoded, so the separators survive, e.g. "a
     * b/c.psd" becomes "a%20b/c.psd".
     */
    private static String encodePath(String path)  {

        return Uri.encode(path, "/");
    }

    /**
     * Drops everything from the last '?', e.g. ".../rendition?size=200" becomes ".../rendition".
     * With no '?' the index is -1 and substring throws.
     */
    private static String stripQuery(String href) {

        return href.substring(0, href.lastIndexOf('?'));
    }

    /**
     * Cuts at the last "^", e.g. "a^b^c" becomes "a^b". A path without "^" comes back unchanged.
     */
    public static String trimAfterSeparator(String path) {

        if (path.contains(separator)) {
            return path.substring(0, path.lastIndexOf(separator));
        }

        return path;
    }

    /**
     * Returns the prefix before the first "master", e.g. "/x/revisions/R/master" becomes
     * "/x/revisions/R/".
     */
    private static String beforeMaster(String href) {
        return href.substring(0, href.indexOf("master"));
    }

    /**
     * Returns the tail that starts at the first "assets", e.g. "/catalogs/C/assets/A" becomes
     * "assets/A".
     */
    private static String fromAssets(String href) {
        return href.substring(href.indexOf("assets"));
    }

    private static String beforeAssets(String href) {
        return href.substring(0, href.indexOf("assets"));
    }

    /**
     * Keeps the href from "catalogs" onward and prefixes it with "v1.0/", with no leading slash,
     * unlike buildAlbumPath.
     */
    private static String toCatalogsPath(String href) {
        return "v1.0/" + href.substring(href.indexOf("catalogs"));
    }

    public static String buildAlbumPath(String masterHref, String rel_id) {
        String catalog_prefix = masterHref.substring(masterHref.indexOf("/catalogs/"));
        int index = masterHref.indexOf("assets");
        int revisionsIndex = masterHref.indexOf("revisions");
        return "/v1.0" + catalog_prefix.substring(0, catalog_prefix.indexOf("assets")) +
                "albums/" + rel_id + "/" + masterHref.substring(index, revisionsIndex - 1);
    }

    /**
     * Returns the text between "assets" and the slash before "revisions". The example href above
     * gives "assets/A".
     */
    private static String assetsSegment(String href) {
        int assetsIndex = href.indexOf("assets");
        int revisionsIndex = href.indexOf("revisions");
        return href.substring(assetsIndex, revisionsIndex - 1);
    }

    /**
     * Each entry in "result_sets" becomes a map entry from its scope to that set's errors, stored
     * as LabeledItem(reason_code, message). A response without "result_sets" is read as one
     * top-level error and stored under CreativeCloud. Any parse failure is logged, and the map is
     * returned as filled so far, possibly empty. A repeated scope name replaces the earlier entry.
     */
    public static Map<SearchScope, ArrayList<LabeledItem>> parseResultSets(String text) {

        Map<SearchScope, ArrayList<LabeledItem>> status = new HashMap<>();
        try {
            JsonParser helper = new JsonParser();
            JsonObject root = helper.parse(text).getAsJsonObject();

            ArrayList<LabeledItem> details = new ArrayList<>();

            JsonArray result_sets = root.getAsJsonArray("result_sets");
            if (result_sets != null) {
                for (int i = 0; i < result_sets.size(); ++i) {
                    JsonObject result_set = result_sets.get(i).getAsJsonObject();

                    final String name = result_set.get("name").getAsString();
                    SearchScope scope = SearchScope.fromString(name);
                    // The "status" object must be present, and a missing one ends the parse in the
                    // catch. "errors" may be absent, which leaves that scope with an empty list.
                    JsonArray errors = result_set.getAsJsonObject("status").getAsJsonArray("errors");

                    for (int j = 0; errors != null && j < errors.size(); ++j) {
                        JsonObject error = errors.get(j).getAsJsonObject();
                        String message = error.get("message").getAsString();
                        int code = error.get("reason_code").getAsInt();
                        details.add(new LabeledItem(code, message));
                    }

                    status.put(scope, details);
                    // Starts a fresh list so that each scope keeps its own errors rather than
                    // sharing one growing list.
                    details = new ArrayList<>();
                }
            }
            else {
                // error_code is read as a string and parsed below, so a non-numeric code throws
                // NumberFormatException and is only logged.
                final String code = root.get("error_code").getAsString();
                final String message = root.get("message").getAsString();
                details.add(new LabeledItem(Integer.valueOf(code), message));
                status.put(SearchScope.CreativeCloud, details);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
        return status;
    }

    /**
     * Picks the collection class from the app folder marker found in the href, and the first
     * matching branch wins. The result is null when no marker matches or when either string is not
     * a valid URI; that exception is swallowed.
     */
    public static Asset createStorageSource(String href, String parent) {

        Asset source = null;
        try {
            final URI file = new URI(href);
            final URI dir = new URI(parent);

            final AdobeStorageResourceCollection fileRoot = AdobeStorageResourceCollection.collectionFromHref(file);
            final AdobeStorageResourceCollection dirRoot = AdobeStorageResourceCollection.collectionFromHref(dir);

            if (href.contains("/adobedraw/") || href.contains("/adobedrawandroid/")) {
                source = new MultiPageCollection(fileRoot, dirRoot);
            } else if (href.contains("/adobesketch/") || href.contains("/adobesketch-android/")) {
                source = new MultiPageSharedCollection(fileRoot, dirRoot);
            } else if (href.contains("/adobe-psmix/") || href.contains("/adobeclsmix/")) {
                source = new SinglePageSharedCollection(fileRoot, dirRoot);
            } else if (href.contains("/adobe-layup/") || href.contains("/adobecompandroid/")) {
                source = new SinglePageCollection(fileRoot, dirRoot);
            } else if (href.contains("/adobe-psfix/") || href.contains("/adobefixandroid/") || href.contains("/adobe-psfix-cls/")){
                source = new SinglePageProjectCollection(fileRoot, dirRoot);
            }
        }
        catch(URISyntaxException e) {}
        return source;
    }

    /**
     * Uses the file name of the ccapi/path href as the document id. When there is no JSON or no
     * file name, it falls back to the asset id.
     */
    private static String getResourcePath(final AssetItem asset) {

        String path = null;
        JsonObject rsrc = asset.getJson();
        if (rsrc != null) {
            JsonObject file = rsrc.getAsJsonObject("http://ns.adobe.com/ccapi/path");
            if (file != null) path = file.get("href").getAsString();
            path = PathUtils.getFileName(path);
        }
        return path != null ? path : asset.getAssetId();
    }

    /**
     * A null category gives null. Unknown categories are handled like "files", and "stock" yields
     * null because its builder returns null.
     */
    public static SearchItem createAssetItem(final AssetItem asset) {

        SearchItem item = null;
        if (asset.getCategory() != null) {
            switch (asset.getCategory()) {
                case "dcx":
                    item = createAdobeAssetItem(asset);
                    break;
                case "files":
                    item = createCreativeCloudItem(asset);
                    break;
                case "library":
                    item = createLibraryItem(asset);
                    break;
                case "lightroom":
                    item = createLightroomItem(asset);
                    break;
                case "stock":
                    item = createStockItem(asset);
                    break;
                case "mobile_creations":
                    item = createMobileCreationsItem(asset);
                    break;
                default:
                    item = createCreativeCloudItem(asset);
            }
        }
        return item;
    }

    /**
     * Takes the resource href from ccapi/path, falling back to ccapi/id, plus the directory href.
     * An item is built only when both hrefs are present and both parse as URIs, either as given or
     * after encoding. A failure in the later JSON rewrite is only logged, so an identifier and
     * folder already made still produce a FileItem.
     */
    private static SearchItem createAdobeAssetItem(final AssetItem item) {

        String directory = null;
        String resource;
        AdobeStorageResourceCollection folder = null;
        SearchItem result = null;
        SearchDetail detail = null;
        IdValidator identifier = null;

        JsonObject rsrc = item.getJson();
        try {
            if (rsrc != null) {
                JsonObject dir = rsrc.getAsJsonObject("http://ns.adobe.com/ccapi/directory");
                JsonObject file = rsrc.getAsJsonObject("http://ns.adobe.com/ccapi/path");
                if (dir != null) directory = dir.get("href").getAsString();
                if (file != null) resource = file.get("href").getAsString();
                else {
                    file = rsrc.getAsJsonObject("http://ns.adobe.com/ccapi/id");
                    if (file != null) resource = file.get("href").getAsString();
                    else resource = null;
                }
                if (resource != null && directory != null) {
                    // Adds a trailing slash so the directory href is read as a collection.
                    directory += "/";
                    try {
                        identifier = IdValidator.fromUri(new URI(resource));
                        folder = AdobeStorageResourceCollection.collectionFromHref(new URI(directory));
                    } catch (URISyntaxException e) {
                        // Retry with the paths encoded.
                        resource = encodePath(resource);
                        directory= encodePath(directory);
                        // If the encoded paths still fail to parse, the URISyntaxException leaves
                        // this catch and is logged by the outer catch, and the method returns
                        // null.
                        identifier = IdValidator.fromUri(new URI(resource));
                        folder = AdobeStorageResourceCollection.collectionFromHref(new URI(directory));
                    }
                }

                final JSONObject json = HashUtils.toJsonObject(item.getRawJson());
                // "modified" prefers sync_updated_date and uses modify_date only when the sync
                // date is missing.
                json.put("modified", json.has("sync_updated_date") ? json.get("sync_updated_date") : json.get("modify_date"));
                json.put("created", json.get("create_date"));
                json.put("name", json.get("asset_name"));
                final JSONObject link = json.getJSONObject("_links");
                final JSONObject rendition = link.getJSONObject("rendition");
                String href = rendition.getString("href");
                rendition.remove("href");
                rendition.put("href", href);
                link.remove("rendition");
                link.put("rendition", rendition);
                json.put("id", item.getAssetId());
                if(identifier != null) {
                    // The rewritten JSON reaches the identifier only when the URI step above
                    // succeeded.
                    identifier.setJsonObject(json);
                }
            }
        }
        catch(Exception e) {
            Log.e(TAG, "createAdobeAssetFile" + e.getMessage());
        }
        if(identifier != null && folder != null) {
            detail = new SearchDetail(identifier, folder, item);
        }
        if(detail != null) {
            result = new FileItem(detail);
        }
        return result;
    }

    /**
     * Type "asset" becomes a FileItem whose identifier comes from the original href, and type
     * "collection" becomes a FolderItem. Any other type returns null. Both branches derive the
     * parent folder in the same way.
     */
    private static SearchItem createCreativeCloudItem(final AssetItem item) {

        SearchItem searchItem = null;
        if(item.getAssetType().equals("asset")) {
            AdobeStorageResourceCollection folder = null;
            IdValidator identifier = null;
            try {
                // When the href does not parse, identifier stays null. Its setJsonObject call
                // below then throws into that catch, and the detail is built with a null
                // identifier.
                identifier = IdValidator.fromUri(new URI(item.getOriginalHref()));
            } catch (URISyntaxException e) {
                Log.e(TAG, "loadCreativeCloudData" + e.getMessage());
            }

            // Add "modified", "created" and "name" fields.
            try {
                final JSONObject json = HashUtils.toJsonObject(item.getRawJson());
                json.put("modified", json.has("sync_updated_date") ? json.get("sync_updated_date") : json.get("modify_date"));
                json.put("created", json.get("create_date"));
                json.put("name", json.get("asset_name"));
                final JSONObject link  = json.getJSONObject("_links");
                // Here the rendition is an array. Only its first entry is kept, with its query
                // stripped, and it replaces the array as a single object. An empty array leaves
                // the links as they are.
                final JSONArray  array = link.getJSONArray("rendition");
                if(array.length() > 0) {
                    final JSONObject rendition = array.getJSONObject(0);
                    final String href = rendition.getString("href");
                    rendition.remove("href");
                    rendition.put("href", stripQuery(href));
                    link.remove("rendition");
                    link.put("rendition", rendition);
                }
                json.put("id", item.getAssetId());
                identifier.setJsonObject(json);
            } catch (Exception e) {
                Log.e(TAG, "loadCreativeCloudData" + e.getMessage());
            }

            // Add folder field.
            final String href = item.getOriginalHref();
            // The folder is the parent path joined with the parent id. It stays null when
            // getParentPath returns null.
            final String parent = PathUtils.getParentPath(href);
            if(parent != null) {
                folder = AdobeStorageResourceCollection.collectionFromPath(
                        parent.concat(item.getParentId()));
            }
            SearchDetail  detail = new SearchDetail(identifier, folder, item);
            searchItem = new FileItem(detail);
        }
        else if(item.getAssetType().equals("collection")) {
            AdobeStorageResourceCollection collection = null;
            AdobeStorageResourceCollection folder = null;
            try {
                collection = AdobeStorageResourceCollection.collectionFromHref(new URI(item.getOriginalHref()));
            } catch (URISyntaxException e) {
                Log.e(TAG, "loadCreativeCloudData" + e.getMessage());
            }

            try {
                final JSONObject json = HashUtils.toJsonObject(item.getRawJson());
                json.put("modified", json.has("sync_updated_date") ? json.get("sync_updated_date") : json.get("modify_date"));
                json.put("name", json.get("asset_name"));
                // A null collection from a failed URI parse makes this call throw, and the
                // exception is only logged.
                collection.updateFromData(json.toString(), false);
            }
            catch(Exception e) {
                Log.e(TAG, "loadCreativeCloudData" + e.getMessage());
            }

            // Add folder field.
            final String href = item.getOriginalHref();
            final String parent = PathUtils.getParentPath(href);
            if(parent != null) {
                folder = AdobeStorageResourceCollection.collectionFromPath(
                        parent.concat(item.getParentId()));
            }
            final AssetFolder result = new AssetFolder(collection, folder);
            searchItem = new FolderItem(result);
        }
        return searchItem;
    }

    /**
     * Builds a Lightroom sync request from the item's source href and raw JSON and wraps it in an
     * LrItem. Only PhotoError and JSONException are caught. A string exception from the href
     * helpers, which occurs when a marker is missing, propagates to the caller.
     */
    private static SearchItem createLightroomItem(final AssetItem item) {

        SearchItem result = null;
        try {
            final JSONObject json = ParseUtils.parseJsonObject(item.getRawJson());
            final JSONArray  rel = json.getJSONArray("lightroom_album_id");
            // No album id means no item. Only the first album is used.
            if(rel.length() == 0) return null;

            String base = beforeAssets(item.getSourceHref());
            // The request path is the source href up to "master", and the base is the part before
            // "assets".
            String masterHref = beforeMaster(item.getSourceHref());
            String albumPath = buildAlbumPath(item.getSourceHref(), rel.getString(0));
            String assetPath = assetsSegment(item.getSourceHref());
            String href = fromAssets(item.getSourceHref());

            // The rendition comes from the Gson view of the item, and only the first array entry
            // is read.
            final JsonObject rend = item.getJson().getAsJsonArray("rendition").get(0).getAsJsonObject();
            String rendHref = toCatalogsPath(rend.get("href").getAsString());

            final JSONObject data = new JSONObject();

            data.put("id", item.getAssetId());
            data.put("_id", item.getAssetId());
            data.put("created", json.get("repository_created_date"));
            data.put("updated", json.get("repository_last_modified_date"));
            data.put("subtype", "jpeg");
            data.put("base", base);

            final JSONObject links = new JSONObject();
            final JSONObject self = new JSONObject();
            self.put("href", albumPath);
            final JSONObject asset = new JSONObject();
            asset.put("href", assetPath);
            final JSONObject rend2048 = new JSONObject();
            // Every rendition size link points at the same catalog rendition href.
            rend2048.put("href", rendHref);
            final JSONObject rend1280 = new JSONObject();
            rend1280.put("href", rendHref);
            final JSONObject rend640 = new JSONObject();
            rend640.put("href", rendHref);
            final JSONObject rendThumb = new JSONObject();
            rendThumb.put("href", rendHref);
            final JSONObject rendAlt = new JSONObject();
            rendAlt.put("href", rendHref);
            final JSONObject master = new JSONObject();
            master.put("href", href);
            master.put("content_type", item.getType());

            links.put("self", self);
            links.put("/rels/asset", asset);
            links.put("/rels/rendition_type/2048", rend2048);
            links.put("/rels/rendition_type/1280", rend1280);
            links.put("/rels/rendition_type/640", rend640);
            links.put("/rels/rendition_type/thumbnail2x", rendThumb);
            links.put("/rels/master", master);
            data.put("links", links);

            SyncRequestBuilder builder = new SyncRequestBuilder();
            Account account = null;
            try {
                // A failed account lookup is only logged. The request is still built with a null
                // account.
                account = CloudManager.getInstance().getAccount();
            } catch(CloudException e) {
                Logger.log(LogLevel.ERROR, TAG, e.getType().name() + " : " + e.getMessage());
            }
            builder.setAccount(account);
            builder.setBasePath(base);
            SyncRequest request = new SyncRequest(builder);
            builder.setAccount(account);
            request.setPath(masterHref);

            ImportOptions options = new ImportOptions();
            options.setAccount(account);

            JSONObject payload = new JSONObject();
            JSONObject importSource = new JSONObject();
            // The import source file name is taken from the item's display name.
            importSource.put("fileName", item.getName());
            payload.put("importSource", importSource);
            data.put("payload", payload);

            request.attach(data, options);

            result = new LrItem(request);
        } catch (PhotoError photoError) {
            Log.e(TAG, "Error in SearchItem Json of Lightroom");
        } catch (JSONException e) {
            Log.e(TAG, "Error in Creating SearchItem Json of Lightroom");
        }
        return result;
    }

    /**
     * A "composite" item is looked up as a document by its resource path. An "element" item is
     * looked up inside its parent document by asset id. A missing document or element, or any
     * other subtype, yields null.
     */
    private static SearchItem createLibraryItem(final AssetItem item) {

        SearchItem searchItem = null;
        if(item.getSubType().equals("composite")) {
            final String id = getResourcePath(item);
            final CompositeDocument document =
                DocumentManager.getInstance().getDocument(id);
            if(document != null) {
               searchItem = new LibraryItem(document);
            }
        }
        else if(item.getSubType().equals("element")) {
            final String id = item.getAssetId();
            final String parent = item.getParentId();
            CompositeDocument document =
                DocumentManager.getInstance().getDocument(parent);
            if(document != null) {
                LibraryElement element = document.getElement(id);
                if(element != null) {
                    searchItem = new ElementItem(element, document);
                }
            }
        }
        return searchItem;
    }

    /**
     * Reads the directory and resource hrefs as createAdobeAssetItem does. Here both get a
     * trailing slash, and createStorageSource picks the collection class. When no marker matches,
     * the source is null and dataSourceOf falls back to the files source, which selects a
     * PsdGroupItem unless MimeTypes treats that source as Photoshop or Sketches.
     */
    private static SearchItem createMobileCreationsItem(final AssetItem asset) {

        Asset source = null;
        SearchItem item = null;
        String directory = null;
        String resource = null;

        final JsonObject json = asset.getJson();
        if (json != null) {
            JsonObject dir = json.getAsJsonObject("http://ns.adobe.com/ccapi/directory");
            JsonObject file = json.getAsJsonObject("http://ns.adobe.com/ccapi/path");
            if (dir != null) directory = dir.get("href").getAsString();
            if (file != null) resource = file.get("href").getAsString();
            else {
                file = json.getAsJsonObject("http://ns.adobe.com/ccapi/id");
                if (file != null) resource = file.get("href").getAsString();
                else resource = null;
            }
            if ((resource != null) && (directory != null)) {
                directory += "/";
                resource += "/";
                source = createStorageSource(resource, directory);
                AssetDataSource dataSource = dataSourceOf(source);
                item = MimeTypes.isPsOrSketchesSource(dataSource) ? new PsdLayerItem(source)
                        : new PsdGroupItem(source);
            }
        }
        return item;
    }

    /**
     * Always returns null, so stock results produce no item.
     */
    private static SearchItem createStockItem(final AssetItem item) {
        return null;
    }

    /**
     * Sorts each non-empty list in place by lower-cased name and returns the same map, or null for
     * a null map. Descending order negates the comparison, e.g. "b", "A", "c" becomes "A", "b",
     * "c" ascending and "c", "b", "A" descending. Collections.sort is stable, so names that differ
     * only in case keep their input order.
     */
    public static Map<SearchScope, ArrayList<SearchItem>> sortItems(final Map<SearchScope,
   ArrayList<SearchItem>> items, final SortOrder order) {

        if (items != null) {
            for(Map.Entry<SearchScope, ArrayList<SearchItem>> entries : items.entrySet()) {
                ArrayList<SearchItem> itemArrayList = items.get(entries.getKey());
                if (itemArrayList.size() > 0) {
                    Collections.sort(itemArrayList, new Comparator<SearchItem>() {
                        @Override
                        public int compare(SearchItem searchItem1, SearchItem searchItem2) {
                            if(order.equals(SortOrder.ASCENDING)) {
                                return searchItem1.getName().toLowerCase().compareTo(searchItem2.getName().toLowerCase());
                            }
                             else 
                                 return -(searchItem1.getName().toLowerCase().compareTo(searchItem2.getName().toLowerCase()));
                             }
                             });
                    entries.setValue(itemArrayList);
                }
            }
        }
        return items;
    }
    
    
}
