package app.dcx.manifest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A manifest node of metadata: a JSON object of values of one type, with the base path of its
 * files.
 */
public class MetadataNode extends ManifestNode {

    public MetadataNode(String basePath, String type, JSONObject json) {
        this.basePath = basePath;
        this.json = json != null ? json : new JSONObject();
        try {
            this.json.putOpt("type", type);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Sets the value under the key; a null value removes the key. */
    public void setValue(String key, Object value) throws ManifestException {
        try {
            if (value == null) {
                json.remove(key);
            } else {
                json.put(key, value);
            }
        } catch (JSONException e) {
            throw new ManifestException(e);
        }
    }
}
