/*
 * Sends requests to the cloud storage endpoint through lazily built NetworkClients and maps their
 * failures to AssetErrors. createRequest and sendRequest serve general storage items and pass any
 * HTTP answer to a ResponseListener. The static createErrorFrom methods and their aliases turn an
 * error response or a NetworkError into an AssetError that carries the HTTP status. The batch-edit
 * operations transfer, rename, archive and delete build paths from an asset's href. They post JSON
 * to /ops, or send a DELETE, on a second client and report through a ResourceListener on the main
 * thread. Each client picks up the current access token every time it is fetched.
 */
package app.web.callback;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import errors.NetworkError;
import network.request.HttpResponse;

import android.os.Handler;

import app.auth.signin.AuthConfig;
import app.cloud.sdk.core.internal.common.WidgetDefaults;
import app.storage.model.StorageItem;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.NetworkClient;
import network.request.Priority;
import network.request.RequestCallback;
import network.request.RequestHandle;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import android.os.Handler;
import android.os.Looper;

import adobe.photo.error.AssetFile;
import adobe.photo.error.CloudAsset;
import app.auth.signin.AuthConfig;
import app.cloud.sdk.core.internal.common.WidgetDefaults;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.NetworkClient;
import network.request.Priority;
import network.request.RequestCallback;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The storage service of a cloud (the endpoint cloud.server.url, else the storage host): builds and
 * sends requests for storage items. Also turns the failures of storage requests into AssetErrors: a response with an unexpected status,
 * or the NetworkError of a request that failed.
 */
public class CloudStorage {

    /** Told of the answer of a request (whatever its status), or of why none came. */
    public interface ResponseListener {
        void onResponse(HttpResponse response);

        void onError(NetworkError error);

        void onProgress(double progress);
    }

    private NetworkClient networkClient;

    public synchronized NetworkClient getNetworkClient() {
        if (networkClient == null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("x-api-key", AuthConfig.getInstance().getApiKey());
            networkClient = new NetworkClient(WidgetDefaults.get().getStorageEndpoint(), AuthConfig.getInstance().getApiKey(), headers);
        }
        // The token is set on every call, not only at creation, so a token refreshed in AuthConfig
        // after the client was built is used by the next request.
        networkClient.setAccessToken(AuthConfig.getInstance().getAccessToken());
        return networkClient;
    }

    /** A request of the method for the item's uri (resolved against the endpoint). */
    public HttpRequest createRequest(StorageItem item, HttpMethod method, Map<String, String> params, boolean collection) {
        try {
            // The item's uri is resolved against the base URL as a relative reference, so an
            // absolute path replaces the base path while a relative one is joined to it; params go
            // to the request unchanged.
            return new HttpRequest(new URL(getNetworkClient().getBaseUrl(), item.uri.toString()), method, params);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Sends the request (its answer written to filePath when given); the listener gets the answer
     * whatever its status, or the error when no answer came.
     */
    public RequestHandle sendRequest(HttpRequest request, String filePath, Handler handler, final ResponseListener listener) {
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                listener.onResponse(response);
            }

            @Override
            public void onError(NetworkError error) {
                // A failure that still carries a real HTTP status above 0 counts as an answer, so
                // a 404, for example, reaches onResponse, and only failures with no status reach
                // onError.
                if (error.getResponse() != null && error.getResponse().getStatusCode() > 0) {
                    listener.onResponse(error.getResponse());
                } else {
                    listener.onError(error);
                }
            }
        };
        // With a filePath the client's file-writing send is used for the answer; otherwise the
        // plain send is used. Both use normal priority and the given handler.
        return filePath == null ? getNetworkClient().sendRequest(request, Priority.NORMAL, callback, handler)
                : getNetworkClient().sendRequestToFile(request, filePath, Priority.NORMAL, callback, handler);
    }

    public static final String HTTP_STATUS_KEY = "AdobeNetworkHTTPStatus";

    public static AssetError createErrorFromResponse(HttpResponse response) {
        // A null response gets status 0, which falls to the default case and becomes
        // UnexpectedResponse, with 0 recorded under HTTP_STATUS_KEY.
        int status = response == null ? 0 : response.getStatusCode();
        AssetErrorCode code;
        switch (status) {
            case 400:
                code = AssetErrorCode.AdobeAssetErrorBadRequest;
                break;
            case 415:
                code = AssetErrorCode.AdobeAssetErrorUnsupportedMedia;
                break;
            case 507:
                code = AssetErrorCode.AdobeAssetErrorExceededQuota;
                break;
            // Any status without its own case, such as 404 or 500, maps to UnexpectedResponse; the
            // actual number is still kept in the info map.
            default:
                code = AssetErrorCode.AdobeAssetErrorUnexpectedResponse;
        }
        HashMap<String, Object> info = new HashMap<>();
        info.put(HTTP_STATUS_KEY, status);
        AssetError error = new AssetError(code, info);
        if (response != null) {
            error.setErrorSource(response);
        }
        return error;
    }

    public static AssetError createErrorFromNetworkError(NetworkError error) {
        // Cancellation is checked before the response, so a cancelled request is reported as
        // cancelled even when a response is attached.
        if (error.getErrorCode() == NetworkError.NetworkErrorType.AdobeNetworkErrorCancelled) {
            return new AssetError(AssetErrorCode.AdobeAssetErrorCancelled, null, error);
        }
        if (error.getResponse() != null) {
            return createErrorFromResponse(error.getResponse());
        }
        // A failure with no response at all is treated as being offline, and the NetworkError is
        // passed along with that code.
        return new AssetError(AssetErrorCode.AdobeAssetErrorOffline, null, error);
    }

    public static AssetError errorFromResponse(HttpResponse response) {
        return createErrorFromResponse(response);
    }

    public static AssetError fromResponse(HttpResponse response) {
        return createErrorFromResponse(response);
    }

    public static AssetError errorFromNetworkError(NetworkError error) {
        return createErrorFromNetworkError(error);
    }

    public static AssetError toAssetError(NetworkError error) {
        return createErrorFromNetworkError(error);
    }

    // The file operations of the batch edits: each asset's listener hears onCancel when the
    // storage did as asked, or onResource with the error; listeners run on the main thread.

    private NetworkClient operationsClient;

    /**
     * This is a separate client instance from the one getNetworkClient returns, built the same way
     * and given the current token on each use.
     */
    private synchronized NetworkClient operationsClient() {
        if (operationsClient == null) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("x-api-key", AuthConfig.getInstance().getApiKey());
            operationsClient = new NetworkClient(WidgetDefaults.get().getStorageEndpoint(), AuthConfig.getInstance().getApiKey(), headers);
        }
        operationsClient.setAccessToken(AuthConfig.getInstance().getAccessToken());
        return operationsClient;
    }

    private static String pathOf(CloudAsset asset) {
        // Trailing slashes are stripped, so a folder href of /files/a/b/ gives /files/a/b, whose
        // last segment is then the folder's name.
        return asset.href.getPath().replaceAll("/+$", "");
    }

    private void send(HttpMethod method, String path, Map<String, String> params, JSONObject body, RequestCallback callback) {
        NetworkClient client = operationsClient();
        HttpRequest request;
        try {
            // The multi-argument URI constructor quotes characters that are illegal in a path,
            // such as spaces, and toASCIIString also encodes non-ASCII characters, before the path
            // is resolved against the base URL.
            request = new HttpRequest(new URL(client.getBaseUrl(), new URI(null, null, path, null).toASCIIString()), method, params);
        } catch (MalformedURLException | URISyntaxException e) {
            // A path that cannot form a URL is reported through the same callback as a bad
            // request, so the listener hears of it instead of the caller getting an exception.
            callback.onError(new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorBadRequest));
            return;
        }
        // Only calls that carry a body get the JSON content type; delete sends none.
        if (body != null) {
            request.setHeader("Content-Type", "application/json");
            request.setBody(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The handler is bound to the main looper, which is how ResourceListener calls come to run
        // on the main thread.
        client.sendRequest(request, Priority.NORMAL, callback, new Handler(Looper.getMainLooper()));
    }

    private void send(HttpMethod method, String path, JSONObject body, final ResourceListener listener) {
        send(method, path, null, body, new RequestCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                // Any successful answer completes the operation; the response body is not read.
                listener.onCancel();
            }

            @Override
            public void onError(NetworkError error) {
                // Failures go through createErrorFromNetworkError, so a cancelled request, an HTTP
                // error status and a lost connection each get their own AssetError code.
                listener.onResource(createErrorFromNetworkError(error));
            }
        });
    }

    /**
     * For archive the target is null, and JSONObject.put removes a key given a null value, so that
     * body holds only op and source.
     */
    private void operate(String op, String source, String target, ResourceListener listener) {
        try {
            send(HttpMethod.AdobeNetworkHttpRequestMethodPOST, "/ops",
                    new JSONObject().put("op", op).put("source", source).put("target", target), listener);
        } catch (JSONException e) {
            listener.onResource(new AssetError(AssetErrorCode.AdobeAssetErrorBadRequest, null, e));
        }
    }

    /** Copies (copy true) or moves the asset into the folder at the destination path. */
    public void transfer(String destination, CloudAsset asset, boolean copy, ResourceListener listener) {
        String source = pathOf(asset);
        // This ensures exactly one separator: the destinations /files/x and /files/x/ both give
        // /files/x/, so the source /files/a/pic.jpg gets the target /files/x/pic.jpg.
        String folder = destination.endsWith("/") ? destination : destination + "/";
        operate(copy ? "copy" : "move", source, folder + source.substring(source.lastIndexOf('/') + 1), listener);
    }

    /** Gives the asset a new name in its folder; a file keeps its extension. */
    public void rename(CloudAsset asset, String name, ResourceListener listener) {
        String source = pathOf(asset);
        String oldName = source.substring(source.lastIndexOf('/') + 1);
        int dot = oldName.lastIndexOf('.');
        // dot > 0 means a name that starts with a dot, such as .profile, has no extension, and
        // only an AssetFile keeps one. Renaming the file /files/a/pic.jpg to new gives
        // /files/a/new.jpg.
        String extension = asset instanceof AssetFile && dot > 0 ? oldName.substring(dot) : "";
        operate("move", source, source.substring(0, source.lastIndexOf('/') + 1) + name + extension, listener);
    }

    /** Moves the asset to the archive. */
    public void archive(CloudAsset asset, ResourceListener listener) {
        operate("archive", pathOf(asset), null, listener);
    }

    public void delete(CloudAsset asset, ResourceListener listener) {
        // Delete sends a DELETE straight to the asset's own path, with no body, instead of posting
        // an /ops entry.
        send(HttpMethod.AdobeNetworkHttpRequestMethodDELETE, pathOf(asset), null, listener);
    }

}
