package dcx.resource.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Resource request params
 */
public class ResourceRequestParams {

    private static final String PATH_KEY = "path";
    private String version;
    private String path;
    private final String versionKey = "version";
    private Map<String, String> params;

    public ResourceRequestParams(){
        params = new HashMap<>();
    }

    /**
     * Stores a param under the given key.
     *
     * @param key   - key name
     * @param value - key value
     */
    private void putParam(String key, String value) {
        // Putting a key again overwrites its value, so each key appears only once.
        params.put(key, value);
    }

    /**
     * Serialise params into a string with format: ;key1=value1;key2=value2    and etc.
     *
     * @return String
     */
    public String serialize() {
        // Entries come out in HashMap order, so the pair order is not fixed. Path "a/b" and
        // version "3" give ";path=a/b;version=3" or the reverse. With no params the result is an
        // empty string.
        String serialized = "";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            serialized += ";" + entry.getKey() + "=" + entry.getValue();
        }
        return serialized;
    }

    /**
     * @param key - key name
     * @return String
     */
    public String getParam(String key) {
        String param = params.get(key);
        // A missing key reads as "", so an unset param looks the same as an empty value.
        return param == null ? "" : param;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }

    public void setPath(String path) {
        this.path = path;
        // String.valueOf turns null into "null". After setPath(null), params holds the text "null"
        // while getPath() returns null.
        putParam(PATH_KEY, String.valueOf(path));
    }

    public void setVersion(String version) {
        this.version = version;
        // Same null handling as setPath.
        putParam(versionKey, String.valueOf(version));
    }
}
