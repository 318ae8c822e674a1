/*
 * Matches StringCallback's shape: a String response on success, or a NetworkError on failure.
 */
package app.push.callbacks;

import errors.NetworkError;

public interface StringRetryCallback
{
    void onFailure(NetworkError error);

    void onSuccess(String response);
}
