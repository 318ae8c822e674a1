/*
 * Reports an asynchronous result as a parsed JSONObject, or a failure that carries no details.
 */
package app.push.callbacks;

import org.json.JSONObject;

public interface JsonCallback
{
    void onFailure();

    void onSuccess(JSONObject jsonObject);
}
