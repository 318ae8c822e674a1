package app.web.callback;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import errors.NetworkError;
import network.request.HttpResponse;

import java.util.HashMap;

/**
 * Turns the failures of storage requests into AssetErrors: a response with an unexpected status,
 * or the NetworkError of a request that failed.
 */
public class CloudStorage {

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
