package app.community.asset;

import android.os.Handler;

import app.dcx.manifest.DriveItem;
import app.dcx.manifest.OperationCallback;
import app.ui.widget.ResultException;
import app.web.callback.CloudStorage;
import errors.NetworkError;
import network.request.HttpRequest;
import network.request.HttpResponse;

/**
 * Fetches a user's avatar (a drive item) from storage. A fetch answered 404, 409 or 412 without an
 * error is sent once more (FetchCallback, RetryCallback); the caller's OperationCallback then gets
 * the item, or the error that the storage's answer tells.
 */
public class AvatarFetcher {

    private final CloudStorage storage;

    public AvatarFetcher(CloudStorage storage) {
        this.storage = storage;
    }

    /**
     * Sends the request again, its answer going to the listener. When no retry is allowed the
     * request is not sent, and the listener hears that no usable answer came.
     */
    public static void retry(AvatarFetcher fetcher, boolean allowRetry, HttpRequest request, CloudStorage.ResponseListener listener) {
        if (allowRetry) {
            fetcher.storage.sendRequest(request, null, null, listener);
        } else {
            listener.onError(new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorUnexpectedResponse));
        }
    }

    /** Tells the callback, on the handler when one is given, the item when the storage answered 2xx, else the error. */
    public static void onFetchResponse(AvatarFetcher fetcher, HttpResponse response, final DriveItem item, final OperationCallback callback, Handler handler) {
        final ResultException error = response.getError() != null
                ? CloudStorage.createErrorFromNetworkError(response.getError())
                : response.getStatusCode() / 100 != 2 ? CloudStorage.createErrorFromResponse(response) : null;
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                callback.onResult(error == null ? item : null, error);
            }
        };
        if (handler != null) {
            handler.post(delivery);
        } else {
            delivery.run();
        }
    }
}
