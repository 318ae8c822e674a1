/*
 * Wraps one NetworkClient for the photo service. fetchCatalog sends a PUT for the catalog and
 * parses a 2xx answer into the given SortOrder, then passes it to the completion callback. The
 * other outcomes shown go to the error callback, with non-success answers mapped by
 * errorFromResponse.
 */
package app.sdk.foundation.core.internal.storage.photo;

import adobe.photo.error.PhotoError;
import adobe.photo.error.PhotoErrorType;
import adobe.photo.error.SortOrder;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;
import asset.util.AssetErrorFactory;
import errors.NetworkError;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.NetworkClient;
import network.request.Priority;
import network.request.RequestCallback;

import adobe.photo.error.StringHolder;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A session of the photo service: its HTTP client, the links of paged listings, and the errors of
 * its answers.
 */
public class AssetSession {

    private final NetworkClient networkClient;

    public AssetSession(NetworkClient networkClient) {
        this.networkClient = networkClient;
    }

    public NetworkClient getNetworkClient() {
        return networkClient;
    }

    /** The error of an answer that is not a success: not found, quota, conflict or unexpected. */
    public static PhotoError errorFromResponse(HttpResponse response) {
        // A null response counts as status 0, which maps to an unexpected response.
        int status = response == null ? 0 : response.getStatusCode();
        // For example, 412 maps to conflicting changes, 507 to exceeded quota, and 500 to
        // unexpected response.
        PhotoErrorType type = status == 404 ? PhotoErrorType.ADOBE_PHOTO_ERROR_NO_CATALOG_ON_SERVER
                : status == 507 ? PhotoErrorType.ADOBE_PHOTO_ERROR_EXCEEDED_QUOTA
                : status == 409 || status == 412 ? PhotoErrorType.ADOBE_PHOTO_ERROR_CONFLICTING_CHANGES
                : PhotoErrorType.ADOBE_PHOTO_ERROR_UNEXPECTED_RESPONSE;
        // The URL, body, status and headers travel with the error; each is null when there is no
        // response.
        return AssetErrorFactory.errorWithResponse(type, response == null ? null : response.getUrl(),
                response == null ? null : response.getDataString(), status, response == null ? null : response.getHeaders());
    }

    /** The page that a listing's link names, relative to the service. */
    public StringHolder parseLink(String href) {
        return href == null ? null : new StringHolder(href);
    }

    /** Creates the catalog on the service (PUT of the catalog's name) and hands back what it answers. */
    public void fetchCatalog(final SortOrder catalog, SortOrder.CatalogType type, final CompletionCallback<SortOrder> completion,
                             final ErrorCallback<ResultException> error) {
        try {
            // new URL(base, spec) resolves the relative path. With a base path ending in "/api/",
            // the request path becomes "/api/v2/catalogs/<id>"; without the trailing slash, the
            // "api" segment is replaced.
            HttpRequest request = new HttpRequest(new URL(networkClient.getBaseUrl(), "v2/catalogs/" + catalog.getId()),
                    HttpMethod.AdobeNetworkHttpRequestMethodPUT, null);
            // Only the Lightroom catalog type sends subtype "lightroom"; every other type, null
            // included, sends "catalog".
            request.setBody(new JSONObject().put("subtype", type == SortOrder.CatalogType.AdobePhotoCatalogTypeLightroom ? "lightroom" : "catalog")
                    .toString().getBytes("UTF-8"));
            networkClient.sendRequest(request, Priority.NORMAL, new RequestCallback() {
                @Override
                public void onSuccess(HttpResponse response) {
                    try {
                        // Success needs a status from 200 to 299 and a body that the catalog
                        // accepts. A 2xx answer whose JSON parses to false goes through
                        // errorFromResponse as an unexpected response.
                        if (response.getStatusCode() / 100 == 2 && catalog.parseFromJson(new JSONObject(response.getDataString()))) {
                            completion.onCompletion(catalog);
                        } else {
                            error.onError(errorFromResponse(response));
                        }
                    } catch (JSONException | PhotoError e) {
                        // Unparseable JSON and a PhotoError from parsing both become a
                        // missing-data error, and the original exception is dropped.
                        error.onError(new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_MISSING_JSON_DATA));
                    }
                }

                @Override
                public void onError(NetworkError networkError) {
                    error.onError(networkError);
                }
            }, null);
        } catch (MalformedURLException | JSONException | java.io.UnsupportedEncodingException e) {
            // Failures while building the request are reported on the calling thread, and nothing
            // is sent.
            error.onError(new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_UNEXPECTED_RESPONSE));
        }
    }
}
