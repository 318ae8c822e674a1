package app.archive.ops;

import org.json.JSONObject;

/**
 * A reference to the project or library of a project context, kept as its JSON.
 */
public class ContextRef {

    private final JSONObject json;

    private ContextRef(JSONObject json) {
        this.json = json;
    }

    public static ContextRef fromJson(JSONObject json) {
        return new ContextRef(json);
    }

    public JSONObject getJson() {
        return json;
    }
}
