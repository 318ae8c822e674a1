/*
 * Talks to the photo service through one lazily built session; its API key is fixed when it is
 * created, and its access token is set again on every use. erase and update go through send, which
 * builds a catalog-relative URL and passes the request to request. fetchCatalogPhotos chains GETs
 * through get, and each step starts only when the previous answer has arrived. Every call ends in
 * request, which turns a failure into the error handed to the caller.
 */
package asset.browser.model.photo;

import android.os.Handler;
import android.os.Looper;

import adobe.photo.error.Job;
import adobe.photo.error.MediaAsset;
import adobe.photo.error.SortOrder;
import app.auth.signin.AuthConfig;
import app.dcx.cloud.Account;
import app.photo.request.cache.CatalogRequests;
import app.cloud.sdk.core.internal.common.WidgetDefaults;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.sdk.foundation.core.internal.storage.photo.AssetSession;
import app.ui.widget.ResultException;
import errors.NetworkError;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.NetworkClient;
import network.request.Priority;
import network.request.RequestCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The photo service of a cloud account: lists the photos of its catalog, erases albums and photos
 * of its catalogs and edits albums.
 * Requests go to the address the asset was listed from (else the endpoint cloud.server.url); the
 * callbacks run on the main thread, the error being the service's answer.
 */
public class PhotoService {

    private AssetSession session;

    /**
     * Synchronized so that two first calls build only one session. The token is set again on every
     * call, so a token renewed after the session was built is still used.
     */
    private synchronized AssetSession getSession() {
        if (session == null) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("x-api-key", AuthConfig.getInstance().getApiKey());
            // The API key is given to the client both as its key and as an x-api-key header.
            session = new AssetSession(new NetworkClient(WidgetDefaults.get().getStorageEndpoint(), AuthConfig.getInstance().getApiKey(), headers));
        }
        session.getNetworkClient().setAccessToken(AuthConfig.getInstance().getAccessToken());
        return session;
    }

    /** Erases the album (its photos stay in the catalog). */
    public void erase(final MediaAsset album, CompletionCallback<MediaAsset> completion, ErrorCallback<ResultException> error) {
        send(HttpMethod.AdobeNetworkHttpRequestMethodDELETE, album.getBaseUrl(), album.getCatalog(), "albums/" + album.getId(), null, album, completion, error);
    }

    /** Erases the photo from its catalog (and so from every album). */
    public void erase(final Job photo, CompletionCallback<Job> completion, ErrorCallback<ResultException> error) {
        Object parent = photo.getParent();
        // The photo's parent is either an album, whose catalog is used, or the catalog itself; any
        // other parent fails the cast.
        SortOrder catalog = parent instanceof MediaAsset ? ((MediaAsset) parent).getCatalog() : (SortOrder) parent;
        send(HttpMethod.AdobeNetworkHttpRequestMethodDELETE, photo.getBaseUriString(), catalog, "assets/" + photo.getId(), null, photo, completion, error);
    }

    /** Sets the given fields of the album's payload (e.g. its cover). */
    public void update(MediaAsset album, JSONObject payload, CompletionCallback<MediaAsset> completion, ErrorCallback<ResultException> error) {
        try {
            // The service receives the fields wrapped as {"payload": ...}. If the JSON cannot be
            // built, a bad-request error is reported and no request is sent.
            JSONObject body = new JSONObject().put("payload", payload);
            send(HttpMethod.AdobeNetworkHttpRequestMethodPUT, album.getBaseUrl(), album.getCatalog(), "albums/" + album.getId(), body, album, completion, error);
        } catch (org.json.JSONException e) {
            error.onError(new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorBadRequest));
        }
    }

    /** The photos of the account's first Lightroom catalog (one page of at most the limit), as the catalog lists them. */
    public void fetchCatalogPhotos(final Account account, final int limit, final CompletionCallback<ArrayList<Job>> completion,
                                   final ErrorCallback<ResultException> error) {
        // The chain lists the catalogs, picks the Lightroom ones, then lists the assets of the
        // first one found. The assets request needs that catalog's id, so it starts only after the
        // catalogs answer. Only that page reaches completion; the previous and next page links are
        // dropped.
        final AssetSession session = getSession();
        get(session, "v2/catalogs", error, catalogs -> CatalogRequests.fetchCatalogsOfType(SortOrder.CatalogType.AdobePhotoCatalogTypeLightroom,
                account, found -> get(session, "v2/catalogs/" + found.get(0).getId() + "/assets", error,
                        photos -> CatalogRequests.fetchCatalogAssetsWithLimit(found.get(0), limit, account,
                                (page, prev, next) -> completion.onCompletion(page), error, session, photos, false)),
                error, session, catalogs, false));
    }

    private void get(AssetSession session, String path, final ErrorCallback<ResultException> error, final CompletionCallback<HttpResponse> answer) {
        try {
            request(session.getNetworkClient(), new HttpRequest(new URL(session.getNetworkClient().getBaseUrl(), path),
                    HttpMethod.AdobeNetworkHttpRequestMethodGET, null), answer, error);
        } catch (MalformedURLException e) {
            error.onError(new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorBadRequest));
        }
    }

    private <T> void send(HttpMethod method, String baseUrl, SortOrder catalog, String path, JSONObject body, final T item,
                          final CompletionCallback<T> completion, final ErrorCallback<ResultException> error) {
        NetworkClient client = getSession().getNetworkClient();
        HttpRequest request;
        try {
            URL base = baseUrl == null ? client.getBaseUrl() : new URL(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
            request = new HttpRequest(new URL(base, "v2/catalogs/" + catalog.getId() + "/" + path), method, null);
        } catch (MalformedURLException e) {
            error.onError(new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorBadRequest));
            return;
        }
        if (body != null) {
            // A body is sent as UTF-8 JSON; requests without one, such as the deletes, send no
            // body and no content type.
            request.setHeader("Content-Type", "application/json");
            request.setBody(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // On success the caller gets back the item it sent, not anything read from the response,
        // so that object is not refreshed from the server.
        request(client, request, response -> completion.onCompletion(item), error);
    }

    /** Sends the request; the answer, or the service's error, comes on the main thread. */
    private void request(NetworkClient client, HttpRequest request, final CompletionCallback<HttpResponse> answer,
                         final ErrorCallback<ResultException> error) {
        client.sendRequest(request, Priority.NORMAL, new RequestCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                answer.onCompletion(response);
            }

            @Override
            public void onError(NetworkError networkError) {
                HttpResponse response = networkError.getResponse();
                // A response with a status code above zero means the service answered, so its
                // answer becomes the error. With no response or a zero status, for example when no
                // connection was made, the network error itself is passed on.
                error.onError(response != null && response.getStatusCode() > 0 ? AssetSession.errorFromResponse(response) : networkError);
            }
        }, new Handler(Looper.getMainLooper()));
    }
}
