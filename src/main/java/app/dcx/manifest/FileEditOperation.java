/*
 * Builds the sync-group storage requests against the client's base URL and sends them at normal
 * priority, with results reported through the callback on the given handler. fetchPage turns the
 * collection's ordering and paging cursor into query parameters, then updates the collection in
 * place and stores the next cursor for the following call. fetchAsset sends a HEAD request and
 * builds the asset's description from the response headers, storing it on the handle before
 * calling back.
 */
package app.dcx.manifest;

import android.os.Handler;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import app.photo.request.cache.StorageException;
import app.storage.model.IdValidator;
import app.storage.model.StorageFetchMode;
import app.storage.model.StorageOrderBy;
import app.storage.model.StorageOrderDirection;
import app.web.callback.CloudStorage;
import app.web.callback.CollectionCallback;
import errors.NetworkError;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.Priority;
import network.request.RequestCallback;
import network.request.RequestHandle;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/**
 * Storage requests of sync groups: a page of a collection's listing, and the description of one
 * asset.
 */
public class FileEditOperation {

    /** Children asked for per page. */
    public static final int PAGE_SIZE = 100;

    /**
     * An href such as "/syncgroups/g/" starts with "/", so it replaces the base URL's path rather
     * than being appended to it. A malformed result becomes an unchecked exception.
     */
    private static URL urlOf(SyncClient client, String path) {
        try {
            return new URL(client.getNetworkClient().getBaseUrl(), path);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * GETs a page of the collection's listing: the first page (sent with the listing's etag, so
     * that an unchanged listing answers 304 and the callback gets null), or the page after the
     * one last read, appended to or replacing the children.
     */
    public static RequestHandle fetchPage(final AdobeStorageResourceCollection collection, final StorageFetchMode mode,
                                          SyncClient client, final CollectionCallback callback, Handler handler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(PAGE_SIZE));
        // Modified and ordinal order map to their own values, and any other ordering falls back to
        // "name".
        params.put("orderby", collection.getOrderBy() == StorageOrderBy.ADOBE_STORAGE_ORDER_BY_MODIFIED ? "modified"
                : collection.getOrderBy() == StorageOrderBy.ADOBE_STORAGE_ORDER_BY_ORDINAL ? "ordinal" : "name");
        params.put("order", collection.getOrder() == StorageOrderDirection.ADOBE_STORAGE_ORDER_DESCENDING ? "desc" : "asc");
        // The cursor is sent only for later pages. A first-page fetch ignores any cursor left
        // over, and a later page with no cursor reads from the start.
        if (mode != StorageFetchMode.AdobeStorageFirstPage && collection.getNextStart() != null) {
            params.put("start", collection.getNextStart());
        }
        HttpRequest request = new HttpRequest(urlOf(client, collection.href.toString()), HttpMethod.AdobeNetworkHttpRequestMethodGET, params);
        if (mode == StorageFetchMode.AdobeStorageFirstPage && collection.collectionEtag != null) {
            request.setHeader("If-None-Match", collection.collectionEtag);
        }
        return client.getNetworkClient().sendRequest(request, Priority.NORMAL, new RequestCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                // On 304 the collection is left untouched, so the caller keeps its current
                // children and gets null in place of the collection.
                if (response.getStatusCode() == 304) {
                    callback.onCollection(null);
                    return;
                }
                try {
                    // Only AdobeStorageNextPageAppend adds to the existing children; the
                    // first-page and other modes replace them.
                    collection.updateFromData(response.getDataString(), mode == StorageFetchMode.AdobeStorageNextPageAppend);
                    // The cursor from this header becomes the "start" parameter of the next page
                    // request.
                    collection.setNextStart(response.getHeader("x-children-next-start"));
                    callback.onCollection(collection);
                } catch (StorageException e) {
                    // A response body that cannot be read is reported as the asset error of the
                    // StorageException.
                    callback.onError(e.getAssetError());
                }
            }

            @Override
            public void onError(NetworkError error) {
                callback.onError(CloudStorage.createErrorFromNetworkError(error));
            }
        }, handler);
    }

    /**
     * Asks storage for the asset's description (HEAD of its href): its etag and its created date.
     * The handle keeps the description as its resource.
     */
    public static RequestHandle fetchAsset(final AssetHandle handle, SyncClient client, final AssetCallback callback, Handler handler) {
        HttpRequest request = new HttpRequest(urlOf(client, handle.href.toString()), HttpMethod.AdobeNetworkHttpRequestMethodHEAD, null);
        return client.getNetworkClient().sendRequest(request, Priority.NORMAL, new RequestCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                // A HEAD response has no body, so the description is built from the href, and its
                // etag and created date come from the response headers.
                IdValidator asset = IdValidator.fromUri(handle.href);
                asset.uri = handle.href;
                asset.etag = response.getHeader("etag");
                asset.created = response.getHeader("x-created");
                handle.resource = asset;
                callback.onAsset(asset, null);
            }

            @Override
            public void onError(NetworkError error) {
                // On failure the asset is null and the handle's resource is left as it was.
                callback.onAsset(null, CloudStorage.createErrorFromNetworkError(error));
            }
        }, handler);
    }
}
