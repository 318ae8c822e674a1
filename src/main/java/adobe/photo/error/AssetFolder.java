/*
 * Models a storage folder built from its collection, taking href, id, etag and name from it, and
 * reads the folder's listing over the network. The account comes from the cloud field, or from
 * getSession() when that field is null. getCloudStorage takes the storage service from that
 * account, and fetchMetadata sends a GET of getHref() through it, passing the parsed JSON or an
 * AssetError to the callbacks. getCollection builds the collection lazily from the href when the
 * constructor had none.
 */
package adobe.photo.error;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import app.dcx.cloud.Account;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.storage.model.StorageItem;
import app.web.callback.CloudStorage;
import errors.NetworkError;
import network.request.HttpMethod;
import network.request.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;

/**
 * A folder of cloud storage read through its storage collection (the listing of its href).
 */
public class AssetFolder extends FileRef {

    /** The href of the folder's collection. */
    public URI baseUri;
    /**
     * Overrides the session account when set; getCloud falls back to getSession() while this is
     * null.
     */
    public Account cloud;
    private AdobeStorageResourceCollection collection;
    private boolean refreshed;

    public AssetFolder() {
    }

    /** The folder of a collection; the parent collection, when known, gives its parent href. */
    public AssetFolder(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection parentCollection) {
        this.collection = collection;
        if (collection != null) {
            this.baseUri = collection.href;
            this.href = collection.href;
            this.id = collection.internalID;
            this.etag = collection.etag;
            // The last path segment becomes the name, ignoring one trailing slash: /files/Photos/
            // gives Photos, and a path with no slash is kept whole because lastIndexOf returns -1.
            String path = collection.href == null ? null : collection.href.getPath();
            if (path != null) {
                String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
                this.name = trimmed.substring(trimmed.lastIndexOf('/') + 1);
            }
        }
        // uri holds the parent folder's href, or null when no parent collection is given.
        this.uri = parentCollection != null ? parentCollection.href : null;
    }

    public AdobeStorageResourceCollection getCollection() {
        if (collection == null) {
            // Falls back to href when baseUri is unset, as after the no-argument constructor. The
            // collection is cached, so a later setCloud does not reach a collection that was
            // already built.
            collection = AdobeStorageResourceCollection.collectionFromHref(baseUri != null ? baseUri : href);
            collection.setCloud(getCloud());
        }
        return collection;
    }

    public boolean isRefreshed() {
        return refreshed;
    }

    public void setRefreshed(boolean refreshed) {
        this.refreshed = refreshed;
    }

    public URI getHref() {
        return href != null ? href : baseUri;
    }

    public Account getCloud() {
        return cloud != null ? cloud : getSession();
    }

    public void setCloud(Account cloud) {
        this.cloud = cloud;
    }

    /** Reads the folder's description (its listing) from storage. */
    public void fetchMetadata(final CompletionCallback<JSONObject> completion, final ErrorCallback<AssetError> error) {
        CloudStorage storage = getCloudStorage();
        // When getCloudStorage yields null, the error callback gets an offline error at once and
        // no request is sent.
        if (storage == null) {
            error.onError(new AssetError(AssetErrorCode.AdobeAssetErrorOffline));
            return;
        }
        StorageItem item = new StorageItem();
        item.uri = getHref();
        storage.sendRequest(storage.createRequest(item, HttpMethod.AdobeNetworkHttpRequestMethodGET, null, true), null, null,
                new CloudStorage.ResponseListener() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        try {
                            // Any status other than 200 goes to the error callback, built from the
                            // response; the body is parsed only on a 200.
                            if (response.getStatusCode() != 200) {
                                error.onError(CloudStorage.createErrorFromResponse(response));
                            } else {
                                completion.onCompletion(new JSONObject(response.getDataString()));
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object becomes an unexpected-response
                            // error that wraps the JSONException.
                            error.onError(new AssetError(AssetErrorCode.AdobeAssetErrorUnexpectedResponse, null, e));
                        }
                    }

                    @Override
                    public void onError(NetworkError networkError) {
                        error.onError(CloudStorage.createErrorFromNetworkError(networkError));
                    }

                    // Progress is ignored for this request.
                    @Override
                    public void onProgress(double progress) {
                    }
                });
    }

    /** The storage service of the folder's cloud, or null without one. */
    public CloudStorage getCloudStorage() {
        Account account = getCloud();
        return account == null ? null : (CloudStorage) account.getService(app.cloud.CloudServiceType.AdobeCloudServiceTypeStorage);
    }
}
