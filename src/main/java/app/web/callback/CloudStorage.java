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
        networkClient.setAccessToken(AuthConfig.getInstance().getAccessToken());
        return networkClient;
    }

    /** A request of the method for the item's uri (resolved against the endpoint). */
    public HttpRequest createRequest(StorageItem item, HttpMethod method, Map<String, String> params, boolean collection) {
        try {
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
                if (error.getResponse() != null && error.getResponse().getStatusCode() > 0) {
                    listener.onResponse(error.getResponse());
                } else {
                    listener.onError(error);
                }
            }
        };
        return filePath == null ? getNetworkClient().sendRequest(request, Priority.NORMAL, callback, handler)
                : getNetworkClient().sendRequestToFile(request, filePath, Priority.NORMAL, callback, handler);
    }

    public static final String HTTP_STATUS_KEY = "AdobeNetworkHTTPStatus";

    public static AssetError createErrorFromResponse(HttpResponse response) {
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
        if (error.getErrorCode() == NetworkError.NetworkErrorType.AdobeNetworkErrorCancelled) {
            return new AssetError(AssetErrorCode.AdobeAssetErrorCancelled, null, error);
        }
        if (error.getResponse() != null) {
            return createErrorFromResponse(error.getResponse());
        }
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
}
