/*
 * Receives the response to the retry that FetchCallback starts, reusing that callback's fetcher,
 * item, operation callback and handler. Unlike FetchCallback it never checks status codes, so
 * every response goes straight to AvatarFetcher.onFetchResponse and errors reach the operation
 * callback with a null result.
 */
package app.community.asset;

import app.web.callback.CloudStorage.ResponseListener;
import errors.NetworkError;
import network.request.HttpResponse;

public class RetryCallback implements ResponseListener {

    public final FetchCallback fetchCallback;

    public RetryCallback(FetchCallback fetchCallback) {
        this.fetchCallback = fetchCallback;
    }

    @Override
    public void onError(NetworkError error) {
        fetchCallback.callback.onResult(null, error);
    }

    @Override
    public void onResponse(HttpResponse response) {
        AvatarFetcher.onFetchResponse(fetchCallback.avatarFetcher, response, fetchCallback.item, fetchCallback.callback, fetchCallback.handler);
    }

    @Override
    public void onProgress(double progress) {
        // no impl
    }
}
