package app.dcx.manifest;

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
}
