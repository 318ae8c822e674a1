package search.item;

import android.net.Uri;
import android.util.Log;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import asset.browser.model.c_2;
import app.storage.model.g_2;
import app.photo.request.cache.h_2;
import app.ui.widget.JsonWrapper;
import adobe.photo.error.l_2;
import search.type.SearchDataType;
import search.type.SearchResultType;

import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class FileItem extends SearchItem {
    private static final String TAG = "c";

    public FileItem(l_2 assetFile) {
        super(assetFile, SearchDataType.SEARCH_DATA_TYPE_FILE);
    }

    private String encodePath(String str) {
        return Uri.encode(str, "/");
    }

    /**
     * Builds a file and its parent collection from search JSON. Returns null for unparseable JSON
     * or for any exception thrown later.
     */
    private e.a.d.b.m.a_2 createFileItem(String str) {
        c_2 fileItem = null;
        try {
            JsonWrapper jsonWrapper;
            try {
                jsonWrapper = new JsonWrapper(str);
            } catch (JSONException e) {
                Log.e(TAG, "createAdobeAssetFile" + e.getMessage());
                jsonWrapper = null;
            }
            if (jsonWrapper == null) {
                return null;
            }
            String path = jsonWrapper.getString("path");
            String name = g_2.h(jsonWrapper.getString("name"));
            String parentPath = h_2.c(path);
            // Encoding keeps '/' so separators survive; "a b/c" becomes "a%20b/c".
            String encodedParentPath = encodePath(parentPath);

            // Falls back to the encoded parent path when the raw path is not a valid URI
            URI fileUri;
            try {
                fileUri = new URI("/" + path);
            } catch (URISyntaxException e) {
                Log.e(TAG, "createAdobeAssetFile" + e.getMessage());
                // If this fallback also throws, the outer catch makes the method return null.
                fileUri = new URI("/" + encodedParentPath.concat(name));
            }
            g_2 file = g_2.w(fileUri);

            URI parentUri;
            try {
                parentUri = new URI("/" + parentPath);
            } catch (URISyntaxException e) {
                Log.e(TAG, "createAdobeAssetFile" + e.getMessage());
                parentUri = new URI("/" + encodedParentPath);
            }
            AdobeStorageResourceCollection collection = AdobeStorageResourceCollection.i(parentUri);
            // Failures while reading metadata are only logged, and the item is still built.
            try {
                file.H(new JSONObject(str));
            } catch (e.a.d.b.i.t.i0.d.l_2 e) {
                Log.e(TAG, "createAdobeAssetFile" + e.getMessage());
            } catch (JSONException e) {
                Log.e(TAG, "createAdobeAssetFile" + e.getMessage());
            }
            fileItem = new c_2(file, collection);
        } catch (Exception e) {
            Log.e(TAG, "createAdobeAssetFile" + e.getMessage());
        }
        return fileItem;
    }

    private String stripQuery(String str) {
        return str.substring(0, str.indexOf(63));
    }

    @Override
    public Object resolveObject(String str, SearchResultType searchResultType) {
        return createFileItem(str);
    }

    @Override
    public URI getUri() {
        return ((l_2) this.source).g();
    }

    @Override
    public String getDisplayName() {
        return ((l_2) this.source).getName();
    }

    @Override
    public Object getExtra() {
        return null;
    }
}
