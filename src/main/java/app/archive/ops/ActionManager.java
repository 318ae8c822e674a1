package app.archive.ops;

import android.os.Handler;

import com.adobe.creativesdk.foundation.adobeinternal.adobe360.Adobe360WorkflowActionFilter;
import com.adobe.creativesdk.foundation.adobeinternal.adobe360.Adobe360WorkflowActionInput;
import com.adobe.creativesdk.foundation.adobeinternal.adobe360.Adobe360WorkflowActionOutput;

import app.library2.AppLibrary;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the 360 workflow actions of the apps catalog: fetches them from the catalog service and
 * picks those that match a filter.
 */
public class ActionManager {
    private static final ActionManager instance = new ActionManager();

    private volatile List<WorkflowAction> actions;

    public static ActionManager getInstance() {
        return instance;
    }

    /** The fetched actions, or null before a fetch has succeeded. */
    public List<WorkflowAction> getActions() {
        return actions;
    }

    public static String getActionsUrl() {
        return AppLibrary.getBaseUrl() + "actions/android";
    }

    /**
     * Downloads the actions on a thread of its own; completion or error is posted to the handler.
     */
    public void fetchActions(final CompletionCallback<Void> completion, final ErrorCallback<ResultException> error, final Handler handler) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(getActionsUrl()).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
                JSONArray array = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("actions");
                List<WorkflowAction> fetched = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    fetched.add(new WorkflowAction(array.getJSONObject(i)));
                }
                actions = Collections.unmodifiableList(fetched);
                handler.post(() -> completion.onCompletion(null));
            } catch (Exception e) {
                handler.post(() -> error.onError(new ApiException(ErrorCode.Adobe360ErrorInvalidMessageData, e.getMessage(), e)));
            }
        }).start();
    }

    /**
     * The actions that match the filter, in catalog order: of one of its types, with one of its
     * tags, and for each of its inputs and outputs accepting one of the values (or any value,
     * "*"). A null filter, or a null or empty list in it, does not narrow.
     */
    public List<WorkflowAction> getFilteredActions(Adobe360WorkflowActionFilter filter) {
        List<WorkflowAction> all = actions;
        if (all == null) {
            return null;
        }
        List<WorkflowAction> result = new ArrayList<>();
        for (WorkflowAction action : all) {
            if (filter == null || matches(filter, action)) {
                result.add(action);
            }
        }
        return result;
    }

    private static boolean matches(Adobe360WorkflowActionFilter filter, WorkflowAction action) {
        if (filter.getTypes() != null && !filter.getTypes().isEmpty() && !filter.getTypes().contains(action.getType())) {
            return false;
        }
        if (filter.getTags() != null && !filter.getTags().isEmpty() && Collections.disjoint(filter.getTags(), action.getTags())) {
            return false;
        }
        if (filter.getInputs() != null) {
            for (Adobe360WorkflowActionInput input : filter.getInputs()) {
                if (!accepts(action.getInputValues(input.getName()), input.getValues())) {
                    return false;
                }
            }
        }
        if (filter.getOutputs() != null) {
            for (Adobe360WorkflowActionOutput output : filter.getOutputs()) {
                if (!accepts(action.getOutputValues(output.getName()), output.getValues())) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean accepts(List<String> accepted, List<String> wanted) {
        if (accepted.contains("*") || wanted == null || wanted.isEmpty()) {
            return !accepted.isEmpty();
        }
        return !Collections.disjoint(accepted, wanted);
    }
}
