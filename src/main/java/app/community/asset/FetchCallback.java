/*
 * Handles the response to one avatar fetch: a network error goes straight to the operation
 * callback with a null result, a 404, 409 or 412 that carries no error is retried through
 * AvatarFetcher, and any other response goes to AvatarFetcher.onFetchResponse with the held item,
 * callback and handler.
 */
package app.community.asset;

import android.os.Handler;

import app.dcx.manifest.DriveItem;
import app.dcx.manifest.OperationCallback;
import app.web.callback.CloudStorage.ResponseListener;
import network.request.HttpRequest;
import errors.NetworkError;
import network.request.HttpResponse;

public class FetchCallback implements ResponseListener {

    public final AvatarFetcher avatarFetcher;
    /**
     * Only passed on to AvatarFetcher.retry; this class does not read it itself.
     */
    public final boolean allowRetry;
    public final HttpRequest request;
    public final DriveItem item;
    public final OperationCallback callback;
    public final Handler handler;

    public FetchCallback(AvatarFetcher avatarFetcher, boolean allowRetry, HttpRequest request, DriveItem item, OperationCallback callback, Handler handler) {
        this.avatarFetcher = avatarFetcher;
        this.allowRetry = allowRetry;
        this.request = request;
        this.item = item;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onError(NetworkError error) {
        callback.onResult(null, error);
    }

    @Override
    public void onResponse(HttpResponse response) {
        // The retry reports to a RetryCallback wrapping this object, which skips the status check,
        // so a second such status is not retried again here.
        if ((response.getError() == null) &&
                ((response.getStatusCode() == 404) ||
                        (response.getStatusCode() == 409) ||
                        (response.getStatusCode() == 412))) {
            // Not found, conflict or precondition failed without an error:
            // retry, and hand the retry's response on as usual
            AvatarFetcher.retry(avatarFetcher, allowRetry, request, new RetryCallback(this));
        } else {
            AvatarFetcher.onFetchResponse(avatarFetcher, response, item, callback, handler);
        }
    }

    @Override
    public void onProgress(double progress) {
        // no impl
    }
}
