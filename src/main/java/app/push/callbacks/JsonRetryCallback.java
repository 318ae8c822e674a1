/*
 * Has the same shape as JsonCallback: a JSONObject on success, or a bare failure.
 */
package app.push.callbacks;

import org.json.JSONObject;

public interface JsonRetryCallback
{
    void onFailure();

    void onSuccess(JSONObject jsonObject);
}
