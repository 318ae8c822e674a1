package app.ui.widget;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.widget.logging.Logger;
import app.ui.widget.logging.LogLevel;

/**
 * Headers start as an empty immutable map, so getHeaders never returns null before setHeaders
 * runs.
 */
public class JsonWrapper {
    private JSONObject json;
    @NonNull
    private Map<String, List<String>> headers = Collections.emptyMap();

    /**
     * Throws JSONException when the text is malformed or not a JSON object.
     */
    public JsonWrapper(final String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    @NonNull
    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    /**
     * Returns the string value stored under the given key
     * @param key the key
     * @return value, or null if the key is missing or cannot be read
     */
    public String getString(final String key) {
        String value = null;
        // A missing key returns null without logging; only a present but unreadable value is
        // logged.
        if (json.has(key)) {
            try {
                value = json.getString(key);
            }
            catch (final JSONException e) {
                Logger.log(LogLevel.ERROR, JsonWrapper.class.getName(), "Error during getString operation", e);
            }
        }

        return value;
    }

    /**
     * Returns the array stored under the given key
     * @param key the key
     * @return value, or null if it cannot be read
     */
    public JSONArray getJsonArray(final String key) {
        JSONArray value = null;
        try {
            // Without a has check, a missing key also throws here and is logged at ERROR.
            value = json.getJSONArray(key);
        }
        catch (final JSONException e) {
            Logger.log(LogLevel.ERROR, JsonWrapper.class.getName(), "Error during getJSONArray operation", e);
        }

        return value;
    }

    /**
     * Returns true if the given key exists, else returns false
     * @param key the key
     * @return whether the key exists
     */
    public boolean has(String key){
        return json.has(key);
    }

    public void setHeaders(@NonNull final Map<String, List<String>> headers) {
        this.headers = headers;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the body is serialized; headers are left out.
        return json.toString();
    }
}
