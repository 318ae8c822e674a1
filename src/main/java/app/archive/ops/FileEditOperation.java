package app.archive.ops;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a message from a request: the request's action, inputs, metadata, parameters and user
 * data, with the project context, outputs, context id, source name and extras set here. The
 * header of the built message holds the action, context, context id, source name and extras.
 */
public class FileEditOperation {

    private final ArchiveOperation request;
    private final Map<String, Object> outputs = new LinkedHashMap<>();
    private ProjectContext projectContext;
    private String contextId;
    private String sourceName;
    private JSONObject extras;

    public FileEditOperation(ArchiveOperation request) {
        this.request = request;
        if (request.outputs != null) {
            outputs.putAll(request.outputs);
        }
    }

    public void setProjectContext(ProjectContext projectContext) {
        this.projectContext = projectContext;
    }

    /** Adds an output under the role; a second output of the same role makes the role a list. */
    public void addOutput(Outcome output, String role) {
        Object existing = outputs.get(role);
        if (existing == null) {
            outputs.put(role, output);
        } else {
            ArrayList<Outcome> list = new ArrayList<>();
            if (existing instanceof List) {
                list.addAll((List<Outcome>) existing);
            } else {
                list.add((Outcome) existing);
            }
            list.add(output);
            outputs.put(role, list);
        }
    }

    public void addOutputs(List<Outcome> list, String role) {
        for (Outcome output : list) {
            addOutput(output, role);
        }
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public ArchiveOperation build() {
        ArchiveOperation message = new ArchiveOperation(request.actionType);
        JSONObject header = new JSONObject();
        try {
            header.putOpt("action", request.actionType)
                    .putOpt("context", projectContext == null ? null : projectContext.getJson())
                    .putOpt("contextId", contextId).putOpt("sourceName", sourceName).putOpt("extras", extras);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        message.headerJson = header;
        message.metadata = request.metadata;
        message.parameters = request.parameters;
        message.userData = request.userData;
        message.inputs = request.inputs;
        message.outputs = outputs.isEmpty() ? null : outputs;
        return message;
    }
}
