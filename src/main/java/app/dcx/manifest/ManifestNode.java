package app.dcx.manifest;

import app.photo.request.cache.JsonUtils;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Read-only view over one manifest JSON node; getMutableCopy produces an editable
 * ContainerElement.
 */
public class ManifestNode{
    public JSONObject json;
    /**
     * Held weakly so a node does not keep its container alive; getOwner may return null.
     */
    public WeakReference<ArchiveContainer> owner;
    public String basePath;
    public String identifier;
    public boolean root;



    /**
     * Leaves json and owner null, so json must be set before any getter that reads it.
     */
    public ManifestNode() {

    }
    @Deprecated
    public ManifestNode(JSONObject node, ArchiveContainer owner, String basePath) {
        this.json = node;
        this.owner = new WeakReference<>(owner);
        this.basePath = basePath;
    }

    /**
     * Creates a manifest node
     * @param node Manifest node JSON object
     * @param owner Manifest owner
     * @param basePath Base path for file
     * @return Manifest node object
     */
    @Deprecated
    public static ManifestNode create(JSONObject node, ArchiveContainer owner, String basePath) {
        return new ManifestNode( node, owner, basePath);
    }

    public final JSONObject getJson() {
        return json;
    }

    /**
     * Null when no owner was set or the container has been collected.
     */
    public final ArchiveContainer getOwner() {
        if (owner != null)
            return owner.get();
        return null;
    }

    /**
     * Gets element name
     * @return Element name
     */

    public String getName() {
        // optString with a null fallback yields null when the key is absent.
        return  getJson().optString("name", null);
    }

    /**
     * Gets the value for an attribute in the manifest node
     * @param attributeName Name of attribute to query
     * @return Attribute value
     */
    public String getTitle() {
        return getJson().optString("title", null);
    }

    public Object getValue(String attributeName) {
        return json.opt(attributeName);
    }

    /**
     * Gets size of element
     * @return Size of element, or -1 without an owner
     */
    public long getSize() {
        ArchiveContainer container = getOwner();
        if (container != null)
            return container.getSize(this);
        return -1;
    }

    /**
     * Get element ID
     * @return Element ID
     */
    public String getId() {
        return getJson().optString("id", null);
    }

    /**
     * Gets element identifier
     * @return Element identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Get base path
     * @return Base path
     */
    public String getBasePath() {
        return basePath;
    }

    /**
     * Get manifest node path
     * @return Manifest node path
     */
    public String getPath() {
        // The root node reports "/" whatever its JSON path holds.
        if (root){
            return "/";
        }
        return getJson().optString("path", null);
    }

    /**
     * Gets the full path of an item
     * @return The base path joined with the node path, or null without a path
     */
    public String getFullPath() {
        String path = getPath();
        String fullPath = null;
        // Without a path the result stays null rather than the bare base path.
        if (path != null)
            fullPath = FileUtils.joinPath(getBasePath(), path);
        return fullPath;

    }


    /**
     * Get manifest node relationship
     * @return Manifest node relationship
     */
    public String getRelation() {
        return getJson().optString("rel", null);
    }

    /**
     * Gets manifest node type
     * @return Manifest node type
     */
    public String getType() {
        return getJson().optString("type", null);
    }

    /**
     * Get manifest node in JSON string format
     * @return Manifest node in JSON string format
     */
    public String toJsonString() {
         return String.format("%s", getJson());
    }

    /**
     * Checks if node is valid
     * @return True for valid objects, false otherwise
     */
    public boolean isValid() {
        boolean isValid = false;
        String type = getType();
        String name = getName();

        // Name and type must both be present; no other key is checked.
        if (name != null && type != null) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Check if node is root
     * @return True if root node, false for non root nodes
     */
    public boolean isRoot() {
        return root;
    }

    /**
     * Gets mutable copy of an element
     * @return Mutable copy of an element
     */
    public ContainerElement getMutableCopy() {
        JSONObject copy = new JSONObject();
        for (Iterator<String> iterator = json.keys(); iterator.hasNext();) {
            String key = iterator.next();
            // Children and components are left out, so the copy carries only this node's own
            // attributes.
            if (key.equals("children") || key.equals("components"))
                continue;
            try {
                Object node = json.get(key);
                // Exact class match: nested objects and arrays are deep-copied so edits to the
                // copy leave this node unchanged, while other values are put as they are.
                if(node.getClass().equals(JSONObject.class)){
                    JSONObject copyNode=JsonUtils.deepCopyObject((JSONObject) node);
                    node=copyNode;
                }
                else if(node.getClass().equals(JSONArray.class)){
                    JSONArray array  = JsonUtils.deepCopyArray((JSONArray) node);
                    node = array;
                }
                copy.put(key, node);
            }
            catch (JSONException e) {
                // A key that cannot be read is logged and dropped from the copy.
                Logger.log(LogLevel.DEBUG, "AdobeDCXManifestNode.getMutableCopy", e.getMessage());
            }
        }

        ContainerElement origin = new ContainerElement(copy, basePath, identifier);

        // The root flag is not part of the JSON, so it is carried over explicitly.
        if (root) {
            origin.root = true;
        }

        return origin;
    }




}
