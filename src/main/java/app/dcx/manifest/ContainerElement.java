/*
 * Wraps a JSON object as an editable manifest node that ArchiveContainer can add with
 * createChildNode or write back with attachElement, which matches nodes by their "id". create
 * gives a new node a random id and a name. The setters write path, label and rel into that JSON,
 * while the identifier stays only on this object.
 */
package app.dcx.manifest;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An editable copy of a manifest node.
 */
public class ContainerElement extends ManifestNode {

    public ContainerElement(JSONObject json, String basePath, String identifier) {
        this.json = json;
        this.basePath = basePath;
        this.identifier = identifier;
    }

    /** A new node of this name, with a new id. */
    public static ContainerElement create(String name) {
        JSONObject json = new JSONObject();
        try {
            // A random UUID keeps the id distinct from its siblings, so attachElement can later
            // find this node by it.
            json.put("id", UUID.randomUUID().toString()).put("name", name);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return new ContainerElement(json, null, null);
    }

    private void set(String key, String value) {
        try {
            // putOpt skips a null value, so passing null leaves any existing value under the key
            // in place rather than removing it.
            json.putOpt(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The identifier is kept on the object only and is never written into the JSON, so it does not
     * reach the manifest text.
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setPath(String path) {
        set("path", path);
    }

    public void setLabel(String label) {
        set("label", label);
    }

    public void setRelation(String relation) {
        set("rel", relation);
    }
}
