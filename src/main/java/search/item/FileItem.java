/*
 * Wraps a file search result and rebuilds a storage file asset from the metadata JSON that
 * SearchItem.loadInto fetches. resolveObject ignores the result type and always goes through
 * createFileItem. That method parses the JSON, derives the file and parent URIs, and pairs the
 * file with its parent collection in an AssetFile. Bad JSON and URI errors it cannot recover from
 * are logged and produce null.
 */
package search.item;

import android.net.Uri;
import android.util.Log;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.AssetFile;
import adobe.photo.error.CloudAsset;
import app.cloud.asset.util.UriEncoder;
import app.design.kit.core.cloud.search.detail.SearchDetail;
import app.photo.request.cache.PathUtils;
import app.photo.request.cache.StorageException;
import app.storage.model.IdValidator;
import app.ui.widget.JsonWrapper;
import search.type.SearchDataType;
import search.type.SearchResultType;

import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class FileItem extends SearchItem {
    private static final String TAG = "c";

    public FileItem(SearchDetail assetFile) {
        super(assetFile, SearchDataType.SEARCH_DATA_TYPE_FILE);
    }

    /**
     * Percent-encodes the path but keeps slashes, so "My Folder/a" becomes "My%20Folder/a".
     */
    private String encodePath(String path) {
        return Uri.encode(path, "/");
    }

    private CloudAsset createFileItem(String jsonString) {
        AssetFile fileItem = null;
        try {
            JsonWrapper jsonWrapper;
            try {
                jsonWrapper = new JsonWrapper(jsonString);
            } catch (JSONException e) {
                Log.e(TAG, "createAdobeAssetFile" + e.getMessage());
                jsonWrapper = null;
            }
            if (jsonWrapper == null) {
                return null;
            }
            String path = jsonWrapper.getString("path");
            // The name is encoded on its own because it is only needed to rebuild the file URI in
            // the fallback.
            String name = UriEncoder.encodeUri(jsonWrapper.getString("name"), null);
            String parentPath = PathUtils.getParentPath(path);
            String encodedParentPath = encodePath(parentPath);

            // Falls back to the encoded parent path when the raw path is not a valid URI
            URI fileUri;
            try {
                fileUri = new URI("/" + path);
            } catch (URISyntaxException e) {
                Log.e(TAG, "createAdobeAssetFile" + e.getMessage());
                // If the encoded form is also rejected, the exception reaches the outer catch and
                // the method returns null.
                fileUri = new URI("/" + encodedParentPath.concat(name));
            }
            IdValidator file = IdValidator.fromUri(fileUri);

            URI parentUri;
            try {
                parentUri = new URI("/" + parentPath);
            } catch (URISyntaxException e) {
                Log.e(TAG, "createAdobeAssetFile" + e.getMessage());
                // Same fallback for the parent: a parent path containing a space fails as a raw
                // URI and is retried percent-encoded.
                parentUri = new URI("/" + encodedParentPath);
            }
            AdobeStorageResourceCollection collection = AdobeStorageResourceCollection.collectionFromHref(parentUri);
            // A failure to attach the JSON is only logged; the AssetFile is still built without
            // it.
            try {
                file.setJsonObject(new JSONObject(jsonString));
            } catch (StorageException e) {
                Log.e(TAG, "createAdobeAssetFile" + e.getMessage());
            } catch (JSONException e) {
                Log.e(TAG, "createAdobeAssetFile" + e.getMessage());
            }
            fileItem = new AssetFile(file, collection);
        } catch (Exception e) {
            Log.e(TAG, "createAdobeAssetFile" + e.getMessage());
        }
        return fileItem;
    }

    private String stripQuery(String uri) {
        return uri.substring(0, uri.indexOf(63));
    }

    @Override
    public Object resolveObject(String jsonString, SearchResultType searchResultType) {
        return createFileItem(jsonString);
    }

    @Override
    public URI getUri() {
        return ((SearchDetail) this.source).getUri();
    }

    @Override
    public String getDisplayName() {
        return ((SearchDetail) this.source).getName();
    }

    @Override
    public Object getExtra() {
        return null;
    }
}
