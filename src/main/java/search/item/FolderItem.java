package search.item;

import android.util.Log;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import app.storage.model.g_2;
import app.photo.request.cache.h_2;
import app.photo.request.cache.l_2;
import app.ui.widget.JsonWrapper;
import adobe.photo.error.o_2;
import search.type.SearchDataType;
import search.type.SearchResultType;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resolves search JSON into either a folder with its parent or a bare resource collection,
 * depending on the result type.
 */
public class FolderItem extends SearchItem {
    private static final String TAG = "d";

    public FolderItem(o_2 fileRef) {
        super(fileRef, SearchDataType.SEARCH_DATA_TYPE_FOLDER);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns null only for unparseable JSON. URI or parse failures are logged, and the result can
     * wrap a null folder or parent.
     */
    private e.a.d.b.m.a_2 createFolderItem(String str) {
        JsonWrapper jsonWrapper = null;
        try {
            jsonWrapper = new JsonWrapper(str);
        } catch (JSONException e) {
            Log.e(TAG, "createAdobeAssetFolder" + e.getMessage());
        }
        if (jsonWrapper == null) {
            return null;
        }
        String path = jsonWrapper.getString("path");
        String parentPath = h_2.c(path);
        AdobeStorageResourceCollection folder = null;
        AdobeStorageResourceCollection parent = null;
        try {
            // If the folder URI throws, parent stays null as well. If G throws, both folder and
            // parent are already set.
            folder = AdobeStorageResourceCollection.i(new URI("/" + path));
            parent = AdobeStorageResourceCollection.i(new URI("/" + parentPath));
            folder.G(str, false);
        } catch (URISyntaxException e) {
            Log.e(TAG, "createAdobeAssetFolder" + e.getMessage());
        } catch (l_2 e) {
            Log.e(TAG, "createAdobeAssetFolder" + e.getMessage());
        }
        return new e.a.d.b.i.t.d_2(folder, parent);
    }

    /**
     * Returns null for bad JSON. After a URI error the collection stays null; after a parse error
     * in G it is still returned.
     */
    private AdobeStorageResourceCollection createResource(String str) {
        JsonWrapper jsonWrapper = null;
        try {
            jsonWrapper = new JsonWrapper(str);
        } catch (JSONException e) {
            Log.e(TAG, "createResource" + e.getMessage());
        }
        if (jsonWrapper == null) {
            return null;
        }
        String path = jsonWrapper.getString("path");
        AdobeStorageResourceCollection collection = null;
        try {
            // Spaces become %20 and a trailing slash is added, so "my docs" gives "/my%20docs/".
            collection = AdobeStorageResourceCollection.i(new URI("/" + path.replace(" ", "%20") + "/"));
            collection.G(str, false);
            return collection;
        } catch (URISyntaxException e) {
            Log.e(TAG, "createResource" + e.getMessage());
        } catch (l_2 e) {
            Log.e(TAG, "createResource" + e.getMessage());
        }
        return collection;
    }

    private void fetchRenditionForFolder(o_2 fileRef, final e.a.d.b.i.b.a.b_2 errorCallback) {
        fileRef.n0(new e.a.d.b.b_2<JSONObject>() {
            @Override
            public void onCompletion(JSONObject jSONObject) {
                String urlString = ((o_2) FolderItem.this.source).g().toString();
                AdobeStorageResourceCollection collection = null;
                String name;
                try {
                    name = jSONObject.getString("name");
                } catch (JSONException e) {
                    Log.e(FolderItem.getTag(), "fetchRenditionForFolder" + e.getMessage());
                    name = null;
                }
                g_2 file = null;
                try {
                    file = g_2.v((URLDecoder.decode(urlString, "UTF-8") + name).replace("%20", " "));
                    file.H(jSONObject);
                } catch (UnsupportedEncodingException | l_2 e2) {
                    Log.e(FolderItem.getTag(), "fetchRenditionForFolder" + e2.getMessage());
                }
                try {
                    collection = AdobeStorageResourceCollection.h(URLDecoder.decode(urlString, "UTF-8").replace("%20", " "));
                } catch (UnsupportedEncodingException e3) {
                    Log.e(FolderItem.getTag(), "fetchRenditionForFolder" + e3.getMessage());
                }
                new e.a.d.b.i.t.c_2(file, collection);
            }
        }, new e.a.d.b.c_2<e.a.d.b.m.k_2>() {
            @Override
            public void onError(e.a.d.b.m.k_2 assetError) {
                errorCallback.a();
            }
        });
    }

    @Override
    public Object resolveObject(String str, SearchResultType searchResultType) {
        // SearchMetaDataResultTypeFile falls to the default and yields null.
        switch (searchResultType) {
            case SearchMetaDataResultTypeFolder:
                return createFolderItem(str);
            case SearchMetaDataResultTypeResourceCollection:
                return createResource(str);
            default:
                return null;
        }
    }

    @Override
    public URI getUri() {
        return ((o_2) this.source).g();
    }

    @Override
    public String getDisplayName() {
        return ((o_2) this.source).getName();
    }

    @Override
    public Object getExtra() {
        return null;
    }
}
