package app.archive.ops;

import android.os.Handler;

import app.cloud.sdk.core.internal.common.WidgetDefaults;
import app.dcx.manifest.AssetHandle;
import app.dcx.manifest.CompositeDocument;
import app.dcx.manifest.DriveItem;
import app.dcx.manifest.FileUtils;
import app.library.progress.ProgressTracker;
import app.photo.request.cache.AssetErrors;
import app.photo.request.cache.HashUtils;
import app.ucf.ManifestEntry;
import app.ui.widget.ResultException;
import app.web.callback.CloudStorage;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.NetworkClient;
import network.request.Priority;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message between apps: an action with its inputs and outputs (each an Outcome, or a list of
 * them, under a role), a header, metadata, parameters, the operation's result and user data. It is
 * made by a builder (FileEditOperation), or read from a packaged message: a folder on this device
 * or one in cloud storage, holding operation.json and the files of the inputs and outputs under
 * inputs/ and outputs/ (a snapshot). OperationTask writes such a package; OperationRunnable writes
 * it as one UCF archive.
 */
public class ArchiveOperation {

    /** Where the files of the message's assets are. */
    public enum MessageFormat {
        /** The values of the assets: file paths, bytes or composites. */
        ADOBE_360_MESSAGE_FORMAT_FROM_BUILDER,
        /** A package folder (snapshotDir). */
        ADOBE_360_MESSAGE_FORMAT_SNAPSHOT,
        /** A package folder copied here for the message, to be deleted with it. */
        ADOBE_360_MESSAGE_FORMAT_TEMP_SNAPSHOT,
        /** A composite (document) whose items hold the files at /inputs/ and /outputs/. */
        ADOBE_360_MESSAGE_FORMAT_COMPOSITE,
        ADOBE_360_MESSAGE_FORMAT_TEMP_COMPOSITE
    }

    private static final String MIME_TYPE = "application/vnd.adobe.360message+dcx";
    private static final String CONTAINER_NAME = "message";

    public final String actionType;
    public MessageFormat format = MessageFormat.ADOBE_360_MESSAGE_FORMAT_FROM_BUILDER;
    public JSONObject headerJson;
    public JSONObject metadata;
    public JSONObject parameters;
    public JSONObject userData;
    /** The operation's result. */
    public JSONObject rootManifest;
    public Map<String, Object> inputs;
    public Map<String, Object> outputs;
    public String snapshotDir;
    public CompositeDocument document;

    /** A new, empty message of this action (e.g. "edit"). */
    public ArchiveOperation(String actionType) {
        this.actionType = actionType;
    }

    /** The message packaged in the folder at path. */
    public ArchiveOperation(String path, ProgressTracker tracker) throws ResultException {
        this(new File(path), MessageFormat.ADOBE_360_MESSAGE_FORMAT_SNAPSHOT);
        tracker.addDownloaded(1L);
    }

    /**
     * The message packaged in the cloud storage folder of the handle, read into a temporary
     * folder: its operation.json, and the files of its inputs and outputs unless orderOnly. Each
     * file read counts one unit of the tracker; a cancelled tracker stops the reading.
     */
    public ArchiveOperation(AssetHandle handle, boolean orderOnly, ProgressTracker tracker) throws ResultException {
        this(download(handle, orderOnly, tracker), MessageFormat.ADOBE_360_MESSAGE_FORMAT_TEMP_SNAPSHOT);
    }

    private ArchiveOperation(File folder, MessageFormat format) throws ResultException {
        JSONObject document = readDocument(new File(folder, "operation.json"));
        this.format = format;
        this.snapshotDir = folder.getPath();
        this.headerJson = document.optJSONObject("header");
        this.actionType = headerJson == null ? null : headerJson.optString("action", null);
        this.metadata = document.optJSONObject("metadata");
        this.parameters = document.optJSONObject("parameters");
        this.userData = document.optJSONObject("userData");
        this.rootManifest = document.optJSONObject("operation");
        this.inputs = readAssets(document.optJSONObject("inputs"), "inputs");
        this.outputs = readAssets(document.optJSONObject("outputs"), "outputs");
    }

    private static JSONObject readDocument(File file) throws ResultException {
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        } catch (IOException | JSONException e) {
            throw AssetErrors.createWithCause(ErrorCode.Adobe360ErrorInvalidMessageData, "cannot read " + file, e);
        }
    }

    /** The outcomes of a role map of paths: each value the asset's local file in the package. */
    private Map<String, Object> readAssets(JSONObject paths, String segment) {
        if (paths == null) {
            return null;
        }
        Map<String, Object> assets = new LinkedHashMap<>();
        for (Iterator<String> roles = paths.keys(); roles.hasNext(); ) {
            String role = roles.next();
            JSONArray list = paths.optJSONArray(role);
            if (list == null) {
                assets.put(role, outcomeOf(paths.optString(role), segment));
            } else {
                ArrayList<Outcome> outcomes = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    outcomes.add(outcomeOf(list.optString(i), segment));
                }
                assets.put(role, outcomes);
            }
        }
        return assets;
    }

    private Outcome outcomeOf(String path, String segment) {
        String file = FileUtils.joinPath(FileUtils.joinPath(snapshotDir, segment), path);
        return Outcome.ofMessage(file, path, HashUtils.hashOf(path));
    }

    private static List<String> assetPaths(JSONObject paths) {
        List<String> list = new ArrayList<>();
        for (Iterator<String> roles = paths == null ? new ArrayList<String>().iterator() : paths.keys(); roles.hasNext(); ) {
            String role = roles.next();
            JSONArray many = paths.optJSONArray(role);
            for (int i = 0; i < (many == null ? 1 : many.length()); i++) {
                list.add(many == null ? paths.optString(role) : many.optString(i));
            }
        }
        return list;
    }

    private static File download(AssetHandle handle, boolean orderOnly, ProgressTracker tracker) throws ResultException {
        NetworkClient client = new NetworkClient(WidgetDefaults.get().getStorageEndpoint(), null, null);
        File folder = new File(org.apache.commons.io.FileUtils.getTempDirectory(), "message-" + HashUtils.generateId());
        File document = new File(folder, "operation.json");
        fetch(client, handle, "operation.json", document, tracker);
        JSONObject json = readDocument(document);
        if (!orderOnly) {
            for (String segment : new String[]{"inputs", "outputs"}) {
                for (String path : assetPaths(json.optJSONObject(segment))) {
                    String name = FileUtils.joinPath(segment, path);
                    File target = new File(folder, name);
                    if (!isInside(new File(folder, segment), target)) {
                        throw AssetErrors.create(ErrorCode.Adobe360ErrorInvalidMessageData, "invalid asset path " + path);
                    }
                    fetch(client, handle, name, target, tracker);
                }
            }
        }
        return folder;
    }

    private static boolean isInside(File folder, File file) {
        try {
            return file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private static void fetch(NetworkClient client, AssetHandle handle, String name, File target, ProgressTracker tracker) throws ResultException {
        if (tracker.isCancelled()) {
            throw AssetErrors.create(ErrorCode.Adobe360ErrorOperationCancelled, null);
        }
        HttpRequest request = new HttpRequest();
        try {
            request.setUrl(new URL(client.getBaseUrl(), FileUtils.joinPath(handle.href.toString(), name)));
        } catch (IOException e) {
            throw AssetErrors.createWithCause(ErrorCode.Adobe360ErrorInvalidMessageData, name, e);
        }
        request.setMethod(HttpMethod.AdobeNetworkHttpRequestMethodGET);
        HttpResponse response = client.poll(request, Priority.NORMAL);
        if (response.getError() != null) {
            throw CloudStorage.createErrorFromNetworkError(response.getError());
        }
        try {
            target.getParentFile().mkdirs();
            Files.write(target.toPath(), response.getData());
        } catch (IOException e) {
            throw AssetErrors.createWithCause(ErrorCode.Adobe360ErrorMissingAsset, name, e);
        }
        tracker.addDownloaded(1L);
    }

    public static String getLogTag() {
        return "Adobe360Message";
    }

    /** The media type of a packaged message, which its mimetype file holds. */
    public static String getMimeType() {
        return MIME_TYPE;
    }

    public static String getArchiveType() {
        return MIME_TYPE;
    }

    /** The name of the manifest of a packaged message. */
    public static String getContainerTemplate() {
        return CONTAINER_NAME;
    }

    public static String getContainerName() {
        return CONTAINER_NAME;
    }

    /** The key under which the manifest keeps the message's document. */
    public static String getManifestKey() {
        return "operation";
    }

    /** The manifest values of a message's package: its action. */
    public static JSONObject getContainerSettings(ArchiveOperation operation) {
        JSONObject settings = new JSONObject();
        try {
            settings.putOpt("action", operation.actionType);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return settings;
    }

    /** The manifest values every package starts with. */
    public static JSONObject getDefaultSettings() {
        JSONObject settings = new JSONObject();
        try {
            settings.put("state", "modified");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return settings;
    }

    public static JSONObject getOperationResult(ArchiveOperation operation) {
        return operation.rootManifest;
    }

    public static JSONObject getUserDataJson(ArchiveOperation operation) {
        return operation.userData;
    }

    /** The message's document without its assets: action, header, metadata, parameters. */
    public static JSONObject buildOperationJson(ArchiveOperation operation) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("action", operation.actionType).putOpt("header", operation.headerJson)
                    .putOpt("metadata", operation.metadata).putOpt("parameters", operation.parameters);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /** Runs the runnable through the handler, or at once without one. */
    public static void postResult(Runnable runnable, Handler handler) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public static void postToHandler(Runnable runnable, Handler handler) {
        postResult(runnable, handler);
    }

    /**
     * The archive entries of the assets of a role map, named segment/path, each read from where
     * the message's format keeps its file.
     */
    public static List<ManifestEntry> createManifestEntries(ArchiveOperation operation, Map<String, Object> assets, String segment) throws ResultException {
        List<ManifestEntry> entries = new ArrayList<>();
        for (Object value : assets.values()) {
            List<Outcome> outcomes = new ArrayList<>();
            if (value instanceof List) {
                outcomes.addAll((List<Outcome>) value);
            } else {
                outcomes.add((Outcome) value);
            }
            for (Outcome outcome : outcomes) {
                String name = FileUtils.joinPath(segment, outcome.getError().getPath());
                if (outcome.getValue() instanceof CompositeDocument) {
                    CompositeDocument composite = (CompositeDocument) outcome.getValue();
                    for (DriveItem item : composite.getManifest().getItems().values()) {
                        entries.add(new ManifestEntry(composite.resolvePath(item), FileUtils.joinPath(name, item.getPath()), true));
                    }
                } else {
                    entries.add(new ManifestEntry(sourceOf(operation, outcome, segment), name, true));
                }
            }
        }
        return entries;
    }

    private static String sourceOf(ArchiveOperation operation, Outcome outcome, String segment) throws ResultException {
        String path = outcome.getError().getPath();
        switch (operation.format) {
            case ADOBE_360_MESSAGE_FORMAT_SNAPSHOT:
            case ADOBE_360_MESSAGE_FORMAT_TEMP_SNAPSHOT:
                return FileUtils.joinPath(FileUtils.joinPath(operation.snapshotDir, segment), path);
            case ADOBE_360_MESSAGE_FORMAT_COMPOSITE:
            case ADOBE_360_MESSAGE_FORMAT_TEMP_COMPOSITE:
                DriveItem item = operation.document.getContainer().getItem(FileUtils.joinPath("/" + segment, path));
                String file = item == null ? null : operation.document.getContainer().getItemPath(item);
                if (file == null) {
                    throw AssetErrors.create(ErrorCode.Adobe360ErrorMissingAsset, "Component for asset with path " + path + " is missing.");
                }
                return file;
            default:
                Object value = outcome.getValue();
                if (value instanceof String) {
                    return (String) value;
                }
                if (value instanceof byte[]) {
                    try {
                        File temp = File.createTempFile("asset", null);
                        temp.deleteOnExit();
                        Files.write(temp.toPath(), (byte[]) value);
                        return temp.getPath();
                    } catch (IOException e) {
                        throw AssetErrors.createWithCause(ErrorCode.Adobe360ErrorMissingAsset, path, e);
                    }
                }
                throw AssetErrors.create(ErrorCode.Adobe360ErrorUnsupportedAssetDataType,
                        "Asset with path " + path + " refers to an unsupported data type.");
        }
    }
}
