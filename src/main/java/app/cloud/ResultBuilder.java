package app.cloud;

import app.dcx.manifest.FileUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the operation document of a packaged message (operation.json): its header, metadata,
 * parameters, the paths of its inputs and outputs, the operation's result and user data.
 */
public class ResultBuilder {

    private final JSONObject document = new JSONObject();

    private void set(String key, JSONObject value) {
        try {
            document.putOpt(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setHeader(JSONObject header) {
        set("header", header);
    }

    public void setMetadata(JSONObject metadata) {
        set("metadata", metadata);
    }

    public void setParameters(JSONObject parameters) {
        set("parameters", parameters);
    }

    public void setInputs(JSONObject inputs) {
        set("inputs", inputs);
    }

    public void setOutputs(JSONObject outputs) {
        set("outputs", outputs);
    }

    public void setOperationResult(JSONObject result) {
        set("operation", result);
    }

    public void setUserData(JSONObject userData) {
        set("userData", userData);
    }

    /** Writes the document to this path now, with what it holds so far; false when that fails. */
    public boolean setOperationPath(String path) {
        return writeTo(path);
    }

    public boolean writeTo(String path) {
        try {
            FileUtils.writeText(path, document.toString());
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
