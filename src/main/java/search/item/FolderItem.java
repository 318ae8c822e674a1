/*
 * Wraps a folder search result and turns fetched metadata JSON back into storage objects.
 * resolveObject picks the builder from the result type. Folder results become an AssetFolder
 * holding the folder and its parent collection, resource-collection results become a bare
 * collection, and any other type returns null. Both builders read the path from the JSON, escape
 * spaces as %20 before building URIs, and log failures instead of throwing them. A separate
 * metadata fetch rebuilds a file reference from the folder href and the returned name, and it
 * reports fetch errors as a cancellation.
 */
package search.item;

import android.util.Log;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetFile;
import adobe.photo.error.AssetFolder;
import adobe.photo.error.CloudAsset;
import app.network.callback.FailureCallback;
import app.photo.request.cache.PathUtils;
import app.photo.request.cache.StorageException;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.storage.model.IdValidator;
import app.ui.widget.JsonWrapper;
import search.type.SearchDataType;
import search.type.SearchResultType;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class FolderItem extends SearchItem {
    private static final String TAG = "d";

    public FolderItem(AssetFolder fileRef) {
        super(fileRef, SearchDataType.SEARCH_DATA_TYPE_FOLDER);
    }

    /**
     * Lets the anonymous callbacks below log under this class's tag.
     */
    public static String getTag() {
        return TAG;
    }

    private CloudAsset createFolderItem(String jsonString) {
        JsonWrapper jsonWrapper = null;
        try {
            jsonWrapper = new JsonWrapper(jsonString);
        } catch (JSONException e) {
            Log.e(TAG, "createAdobeAssetFolder" + e.getMessage());
        }
        // Bad JSON returns null; past this point the method builds an AssetFolder even when the
        // URI or update steps failed.
        if (jsonWrapper == null) {
            return null;
        }
        String path = jsonWrapper.getString("path");
        String parentPath = PathUtils.getParentPath(path);
        AdobeStorageResourceCollection folder = null;
        AdobeStorageResourceCollection parent = null;
        try {
            // If the folder URI throws, parent stays null as well. If updateFromData throws, both
            // folder and parent are already set.
            folder = AdobeStorageResourceCollection.collectionFromHref(new URI("/" + path.replace(" ", "%20")));
            // Only spaces are escaped; any other character that is illegal in a URI still raises
            // URISyntaxException.
            parent = AdobeStorageResourceCollection.collectionFromHref(new URI("/" + parentPath.replace(" ", "%20")));
            folder.updateFromData(jsonString, false);
        } catch (URISyntaxException e) {
            Log.e(TAG, "createAdobeAssetFolder" + e.getMessage());
        } catch (StorageException e) {
            Log.e(TAG, "createAdobeAssetFolder" + e.getMessage());
        }
        return new AssetFolder(folder, parent);
    }

    /**
     * Returns null for bad JSON. After a URI error the collection stays null; after a parse error
     * in updateFromData it is still returned.
     */
    private AdobeStorageResourceCollection createResource(String jsonString) {
        JsonWrapper jsonWrapper = null;
        try {
            jsonWrapper = new JsonWrapper(jsonString);
        } catch (JSONException e) {
            Log.e(TAG, "createResource" + e.getMessage());
        }
        if (jsonWrapper == null) {
            return null;
        }
        String path = jsonWrapper.getString("path");
        AdobeStorageResourceCollection collection = null;
        try {
            // Unlike the folder builder, this href ends in a slash, so the path "My Photos" gives
            // "/My%20Photos/".
            collection = AdobeStorageResourceCollection.collectionFromHref(new URI("/" + path.replace(" ", "%20") + "/"));
            collection.updateFromData(jsonString, false);
            return collection;
        } catch (URISyntaxException e) {
            Log.e(TAG, "createResource" + e.getMessage());
        } catch (StorageException e) {
            Log.e(TAG, "createResource" + e.getMessage());
        }
        return collection;
    }

    /**
     * Metadata arrives through callbacks; on success the file reference and parent collection are
     * built from the folder href, and any fetch error only calls errorCallback.onCancel.
     */
    private void fetchRenditionForFolder(AssetFolder fileRef, final FailureCallback errorCallback) {
        fileRef.fetchMetadata(new CompletionCallback<JSONObject>() {
            @Override
            public void onCompletion(JSONObject metadata) {
                String urlString = ((AssetFolder) FolderItem.this.source).getHref().toString();
                AdobeStorageResourceCollection collection = null;
                String name;
                try {
                    name = metadata.getString("name");
                } catch (JSONException e) {
                    Log.e(FolderItem.getTag(), "fetchRenditionForFolder" + e.getMessage());
                    name = null;
                }
                IdValidator file = null;
                // A decoding failure leaves file null; a StorageException from attaching the
                // metadata is only logged.
                try {
                    // The href is URL-decoded and the metadata name appended, so "/a%20b/" plus
                    // "c" gives "/a b/c"; any %20 still left is also turned into a space.
                    file = IdValidator.fromPath((URLDecoder.decode(urlString, "UTF-8") + name).replace("%20", " "));
                    file.setJsonObject(metadata);
                } catch (UnsupportedEncodingException | StorageException e) {
                    Log.e(FolderItem.getTag(), "fetchRenditionForFolder" + e.getMessage());
                }
                try {
                    // The parent collection is built from the decoded href alone, without the
                    // name.
                    collection = AdobeStorageResourceCollection.collectionFromPath(URLDecoder.decode(urlString, "UTF-8").replace("%20", " "));
                } catch (UnsupportedEncodingException e) {
                    Log.e(FolderItem.getTag(), "fetchRenditionForFolder" + e.getMessage());
                }
                new AssetFile(file, collection);
            }
        }, new ErrorCallback<AssetError>() {
            @Override
            public void onError(AssetError assetError) {
                errorCallback.onCancel();
            }
        });
    }

    @Override
    public Object resolveObject(String jsonString, SearchResultType searchResultType) {
        // Switching on a null result type throws NullPointerException; the file result type falls
        // to default and returns null.
        switch (searchResultType) {
            case SearchMetaDataResultTypeFolder:
                return createFolderItem(jsonString);
            case SearchMetaDataResultTypeResourceCollection:
                return createResource(jsonString);
            default:
                return null;
        }
    }

    @Override
    public URI getUri() {
        // The folder href is also the URI that loadInto fetches metadata for.
        return ((AssetFolder) this.source).getHref();
    }

    @Override
    public String getDisplayName() {
        return ((AssetFolder) this.source).getName();
    }

    @Override
    public Object getExtra() {
        return null;
    }
}
