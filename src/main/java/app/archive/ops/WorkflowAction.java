/*
 * Reads one catalog entry from JSON into fields set once in the constructor, then answers lookups
 * from them: the value lists of each input and output, and the app's icon as a catalog URL or as a
 * bitmap drawn from the installed package. The icon methods reach the Android package manager
 * through the shared app context. A missing key never throws: strings become empty, and lists and
 * maps become empty.
 */
package app.archive.ops;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.context.AppContextProvider;
import app.library2.AppLibrary;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.shared.foundation.core.internal.workflow.WorkflowActionType;

/**
 * A 360 workflow action that an app offers, as the actions catalog lists it: its id, name, type,
 * the app's package and catalog id, tags, and the values each named input and output accepts.
 */
public class WorkflowAction {
    private final String actionId;
    private final String name;
    private final String packageName;
    private final String appId;
    private final WorkflowActionType type;
    private final List<String> tags = new ArrayList<>();
    /**
     * Maps each input name to the values it accepts; never null, since readValues returns an empty
     * map when the JSON has no inputs object.
     */
    private final Map<String, List<String>> inputs;
    private final Map<String, List<String>> outputs;

    public WorkflowAction(JSONObject json) {
        actionId = json.optString("id");
        name = json.optString("name");
        packageName = json.optString("package_name");
        // A missing app_id becomes an empty string, which getIconUrl treats as having no app.
        appId = json.optString("app_id");
        type = WorkflowActionType.fromString(json.optString("type"));
        JSONArray tagArray = json.optJSONArray("tags");
        for (int i = 0; tagArray != null && i < tagArray.length(); i++) {
            tags.add(tagArray.optString(i));
        }
        inputs = readValues(json.optJSONObject("inputs"));
        outputs = readValues(json.optJSONObject("outputs"));
    }

    /**
     * Turns each key of the object into a list of its array's items as strings. A key whose value
     * is not an array maps to an empty list, and a null object gives an empty map. Key order is
     * not kept.
     */
    private static Map<String, List<String>> readValues(JSONObject json) {
        Map<String, List<String>> map = new HashMap<>();
        if (json != null) {
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                List<String> values = new ArrayList<>();
                JSONArray array = json.optJSONArray(key);
                for (int i = 0; array != null && i < array.length(); i++) {
                    values.add(array.optString(i));
                }
                map.put(key, values);
            }
        }
        return map;
    }

    public String getActionId() {
        return actionId;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public WorkflowActionType getType() {
        return type;
    }

    /** The group the resolver lists the action under: its type. */
    public WorkflowActionType getCategory() {
        return type;
    }

    public List<String> getTags() {
        return tags;
    }

    /** The values the named input (or output) accepts; empty for one the action has not. */
    public List<String> getInputValues(String inputName) {
        List<String> values = inputs.get(inputName);
        // Returns the stored list itself, so a caller's changes to it show in this action; an
        // unknown name gets a new empty list each time.
        return values == null ? new ArrayList<>() : values;
    }

    public List<String> getOutputValues(String outputName) {
        List<String> values = outputs.get(outputName);
        return values == null ? new ArrayList<>() : values;
    }

    /** The app's icon in the apps catalog, or null when the action names no app. */
    public URL getIconUrl() {
        try {
            // An action with no app_id has no catalog icon, and a string that cannot form a URL
            // also yields null.
            return appId.isEmpty() ? null : new URL(AppLibrary.getIconUrl(appId));
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /** An installed app has its own icon, which loadIconBitmap draws. */
    public boolean hasIconBitmap() {
        Context context = AppContextProvider.getInstance().getContext();
        // A launch intent exists only for an installed package with a launchable activity; when
        // the provider has no context this answers false.
        return context != null && context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public void loadIconBitmap(final CompletionCallback<Bitmap> completion, final ErrorCallback<ResultException> error, Handler handler) {
        try {
            Drawable icon = AppContextProvider.getInstance().getContext().getPackageManager().getApplicationIcon(packageName);
            // Drawables with no intrinsic size report -1, and createBitmap rejects sizes below 1,
            // so each side is at least one pixel; an icon with no size draws into a 1x1 bitmap.
            final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
            // Both outcomes are posted to the handler, so the callbacks run on its thread and
            // never inside this call.
            handler.post(() -> completion.onCompletion(bitmap));
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed fails with the missing-asset code and the package
            // name.
            handler.post(() -> error.onError(new ApiException(ErrorCode.Adobe360ErrorMissingAsset, packageName, e)));
        }
    }
}
