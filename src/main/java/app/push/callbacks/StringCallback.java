/*
 * Returns a raw String response on success, or a NetworkError object on failure.
 */
package app.push.callbacks;

import errors.NetworkError;

public interface StringCallback
{
    void onFailure(NetworkError error);

    void onSuccess(String response);
}
