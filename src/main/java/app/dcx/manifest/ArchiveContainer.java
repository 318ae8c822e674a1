package app.dcx.manifest;

import app.upload.UploadEndPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A composite's manifest: a tree of nodes ("children") under a root, each listing its items
 * ("components"). An item's full path joins the paths of its nodes with its own path, e.g.
 * "/inputs/a.png". The files of the items are kept either where they were added from, or under the
 * container's local folder at their full path.
 */
public class ArchiveContainer implements UploadEndPoint<ArchiveContainer> {

    protected String name;

    private static final List<String> RESERVED_KEYS = Arrays.asList("children", "components", "_links");

    protected final List<DriveItem> items = new ArrayList<>();

    private JSONObject root;
    private String localFolder;
    private final Map<String, DriveItem> itemsByPath = new LinkedHashMap<>();
    private final Map<DriveItem, String> localPaths = new HashMap<>();

    /** An empty manifest of this name and type. */
    public ArchiveContainer(String name, String type) throws ArchiveException {
        if (name == null || name.isEmpty() || type == null || type.isEmpty()) {
            throw new ArchiveException("AdobeDCXErrorInvalidManifest", "a manifest needs a name and a type");
        }
        this.name = name;
        root = new JSONObject();
        try {
            root.put("id", UUID.randomUUID().toString()).put("name", name).put("type", type);
        } catch (JSONException e) {
            throw new ArchiveException("AdobeDCXErrorInvalidManifest", e.getMessage());
        }
    }

    /** The manifest written in this JSON text. */
    public ArchiveContainer(String manifestJson) throws ArchiveException {
        try {
            root = new JSONObject(manifestJson == null ? "" : manifestJson);
            name = root.getString("name");
            root.getString("type");
            index(root, "/");
        } catch (JSONException e) {
            throw new ArchiveException("AdobeDCXErrorInvalidManifest", e.getMessage());
        }
    }

    private void index(JSONObject node, String path) throws JSONException {
        JSONArray components = node.optJSONArray("components");
        for (int i = 0; components != null && i < components.length(); i++) {
            register(new ArchiveItem(components.getJSONObject(i), this, path, null));
        }
        JSONArray children = node.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.getJSONObject(i);
            index(child, FileUtils.joinPath(path, child.optString("path", "")));
        }
    }

    private void register(DriveItem item) {
        items.add(item);
        itemsByPath.put(item.getFullPath(), item);
    }

    public static List<String> getReservedKeys() {
        return RESERVED_KEYS;
    }

    /** The byte length a node records, or -1. */
    public long getSize(ManifestNode node) {
        return node.getJson().optLong("length", -1);
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean matches(ArchiveContainer other) {
        return other == this;
    }

    public boolean containsItem(DriveItem item) {
        return items.contains(item);
    }

    public ArchiveContainer getManifest() {
        return this;
    }

    /** The root node (its type is the manifest's type). */
    public ManifestNode getRootNode() {
        ManifestNode node = new ManifestNode();
        node.json = root;
        node.owner = new WeakReference<>(this);
        node.root = true;
        return node;
    }

    public void setLocalFolder(String localFolder) {
        this.localFolder = localFolder;
    }

    /** Sets the manifest's own values: those of defaults it lacks, then all of settings. */
    public void setSettings(JSONObject settings, JSONObject defaults) {
        try {
            for (JSONObject source : new JSONObject[]{defaults, settings}) {
                for (Iterator<String> keys = source == null ? Collections.<String>emptyIterator() : source.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!RESERVED_KEYS.contains(key) && (source == settings || !root.has(key))) {
                        root.put(key, source.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Keeps the JSON under the key of the manifest. */
    public void updateFromJson(JSONObject json, String key) {
        try {
            root.put(key, json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private JSONObject nodeJson(ManifestNode parent) throws ArchiveException {
        if (parent == null || parent.isRoot()) {
            return root;
        }
        if (parent.getOwner() != this) {
            throw new ArchiveException("AdobeDCXErrorUnknownNode", "node " + parent.getName() + " is not in this manifest");
        }
        return parent.getJson();
    }

    private static String pathOf(JSONObject json) {
        return json.optString("path", json.optString("name"));
    }

    /** Adds json to the array under key of the node, refusing a second entry of the same path. */
    private static void append(JSONObject node, String key, JSONObject json) throws ArchiveException {
        try {
            JSONArray list = node.optJSONArray(key);
            if (list == null) {
                list = new JSONArray();
                node.put(key, list);
            }
            for (int i = 0; i < list.length(); i++) {
                if (pathOf(list.getJSONObject(i)).equals(pathOf(json))) {
                    throw new ArchiveException("AdobeDCXErrorDuplicatePath", "duplicate path " + pathOf(json));
                }
            }
            list.put(json);
        } catch (JSONException e) {
            throw new ArchiveException("AdobeDCXErrorInvalidManifest", e.getMessage());
        }
    }

    /** The path of the node from the root, e.g. "/inputs/item0". */
    private String pathOfNode(JSONObject target, JSONObject node, String path) {
        if (node == target) {
            return path;
        }
        JSONArray children = node.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            String found = pathOfNode(target, child, FileUtils.joinPath(path, child.optString("path", "")));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Adds the element as a child node of parent (the root when null) and returns it, now part of this manifest. */
    public ManifestNode createChildNode(ContainerElement element, ManifestNode parent) throws ArchiveException {
        append(nodeJson(parent), "children", element.getJson());
        element.owner = new WeakReference<>(this);
        return element;
    }

    public ManifestNode createNode(ContainerElement element) throws ArchiveException {
        return createChildNode(element, null);
    }

    public ManifestNode addNode(ContainerElement element) throws ArchiveException {
        return createChildNode(element, null);
    }

    /**
     * Adds the item under parent (the root when null), with a new id unless one is given. Its file
     * is the one at localPath when given.
     */
    public DriveItem addItem(ArchiveItem item, String localPath, ManifestNode parent, String id) throws ArchiveException {
        JSONObject node = nodeJson(parent);
        try {
            item.getJson().put("id", id != null ? id : item.getId().isEmpty() ? UUID.randomUUID().toString() : item.getId());
        } catch (JSONException e) {
            throw new ArchiveException("AdobeDCXErrorInvalidManifest", e.getMessage());
        }
        append(node, "components", item.getJson());
        item.parentRef = new WeakReference<>(this);
        item.parentId = pathOfNode(node, root, "/");
        register(item);
        if (localPath != null) {
            localPaths.put(item, localPath);
        }
        return item;
    }

    public DriveItem addItem(ArchiveItem item, String localPath, ManifestNode parent) throws ArchiveException {
        return addItem(item, localPath, parent, null);
    }

    public DriveItem addRootItem(ArchiveItem item, String localPath, String id) throws ArchiveException {
        return addItem(item, localPath, null, id);
    }

    /**
     * Adds another composite's manifest as a child element of parent, at path, and returns an
     * editable copy of it, to be written back with attachElement. A node of the same path is
     * replaced when replaceExisting is set, else refused. With newIds its items get new ids.
     */
    public ManifestNode addCompositeElement(String type, ArchiveContainer manifest, ManifestNode parent, long length,
                                            boolean replaceExisting, String path, String id, boolean newIds,
                                            String elementName, String rel, String etag) throws ArchiveException {
        JSONObject node = nodeJson(parent);
        try {
            JSONObject element = new JSONObject(manifest.root.toString());
            for (String key : new String[]{"id", "name", "type", "path", "rel", "etag", "length"}) {
                element.remove(key);
            }
            element.put("id", id != null ? id : UUID.randomUUID().toString());
            element.put("name", elementName != null ? elementName : manifest.name);
            element.put("type", type).put("path", path).putOpt("rel", rel).putOpt("etag", etag);
            if (length > 0) {
                element.put("length", length);
            }
            JSONArray components = element.optJSONArray("components");
            for (int i = 0; newIds && components != null && i < components.length(); i++) {
                components.getJSONObject(i).put("id", UUID.randomUUID().toString());
            }
            JSONArray siblings = node.optJSONArray("children");
            for (int i = 0; replaceExisting && siblings != null && i < siblings.length(); i++) {
                if (path.equals(siblings.getJSONObject(i).optString("path"))) {
                    unregister(siblings.getJSONObject(i));
                    siblings.remove(i--);
                }
            }
            append(node, "children", element);
            ContainerElement copy = new ContainerElement(new JSONObject(element.toString()), null, null);
            copy.owner = new WeakReference<>(this);
            return copy;
        } catch (JSONException e) {
            throw new ArchiveException("AdobeDCXErrorInvalidManifest", e.getMessage());
        }
    }

    /** Drops the items of the node and of the nodes under it. */
    private void unregister(JSONObject node) {
        JSONArray components = node.optJSONArray("components");
        for (int i = 0; components != null && i < components.length(); i++) {
            Object json = components.opt(i);
            for (Iterator<DriveItem> it = items.iterator(); it.hasNext(); ) {
                DriveItem item = it.next();
                if (item.getJson() == json) {
                    it.remove();
                    itemsByPath.values().remove(item);
                    localPaths.remove(item);
                }
            }
        }
        JSONArray children = node.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            if (child != null) {
                unregister(child);
            }
        }
    }

    /** Writes an edited copy of a node back over the node of the same id. */
    public void attachElement(ContainerElement element) throws ArchiveException {
        if (!replaceNode(root, element.getJson())) {
            throw new ArchiveException("AdobeDCXErrorUnknownNode", "no node with id " + element.getId());
        }
    }

    private static boolean replaceNode(JSONObject node, JSONObject element) throws ArchiveException {
        JSONArray children = node.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            try {
                if (child.optString("id").equals(element.optString("id", null))) {
                    children.put(i, element);
                    return true;
                }
            } catch (JSONException e) {
                throw new ArchiveException("AdobeDCXErrorInvalidManifest", e.getMessage());
            }
            if (replaceNode(child, element)) {
                return true;
            }
        }
        return false;
    }

    /** The items by their full paths. */
    public Map<String, DriveItem> getItems() {
        return itemsByPath;
    }

    /** The item at this full path, or null. */
    public DriveItem getItem(String fullPath) {
        return itemsByPath.get(fullPath);
    }

    /** Where the item's file is: where it was added from, else under the local folder; null when neither. */
    public String getItemPath(DriveItem item) throws ArchiveException {
        if (item == null || !items.contains(item)) {
            throw new ArchiveException("AdobeDCXErrorUnknownComponent", "the item is not in this manifest");
        }
        String local = localPaths.get(item);
        if (local == null && localFolder != null) {
            local = FileUtils.joinPath(localFolder, item.getFullPath());
        }
        return local;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return root.optString("id", null);
    }

    public String getType() {
        return root.optString("type", null);
    }

    /** The href of the composite in storage, when the manifest records it. */
    public java.net.URI getHref() {
        String href = root.optString("href", null);
        return href == null ? null : java.net.URI.create(href);
    }

    /** The manifest's title, or null. */
    public String getTitle() {
        return root.optString("title", null);
    }

    /** The child nodes of the root (a package's pages, a library's elements). */
    public List<ManifestNode> getFolders() {
        List<ManifestNode> nodes = new ArrayList<>();
        JSONArray children = root.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            nodes.add(ManifestNode.create(child, this, FileUtils.joinPath("/", child.optString("path", ""))));
        }
        return nodes;
    }

    /** Every node of the manifest under the root, parents before their children. */
    public List<ManifestNode> getNodes() {
        List<ManifestNode> nodes = new ArrayList<>();
        for (ManifestNode node : getFolders()) {
            collectNodes(node, nodes);
        }
        return nodes;
    }

    private void collectNodes(ManifestNode node, List<ManifestNode> nodes) {
        nodes.add(node);
        JSONArray children = node.getJson().optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            collectNodes(ManifestNode.create(child, this, FileUtils.joinPath(node.getBasePath(), child.optString("path", ""))), nodes);
        }
    }

    /** The items directly under the node (the root when null). */
    public List<DriveItem> getChildren(ManifestNode node) {
        JSONArray components = (node == null || node.isRoot() ? root : node.getJson()).optJSONArray("components");
        List<DriveItem> children = new ArrayList<>();
        for (int i = 0; components != null && i < components.length(); i++) {
            for (DriveItem item : items) {
                if (item.getJson() == components.opt(i)) {
                    children.add(item);
                }
            }
        }
        return children;
    }

    public String getManifestText() {
        return root.toString();
    }

    public String toManifestString() {
        return getManifestText();
    }
}
