package network.request;

import errors.NetworkError;

/**
 * This interface specifies the HttpRequest callback triggers
 */

public interface RequestCallback {
    /**
     * In RequestQueue, each delivery calls exactly one of these methods.
     */
    void onSuccess(HttpResponse response);

    void onError(NetworkError error);
}
