/*
 * Copies entries between maps and JSON values, either shallowly into a target the caller supplies
 * or deeply into new objects. The shallow copiers do nothing when either argument is null, and the
 * methods that return a copy return null for null input. A JSONException on a single key or
 * element is printed and that entry is skipped, so copying goes on with the rest.
 */
package app.photo.request.cache;

import app.dcx.manifest.DriveItem;
import app.dcx.manifest.ManifestNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Shallow copy: values are shared, keys already in newMap are overwritten, and entries found
     * only in newMap are kept.
     */
    public static void copyMap(Map<String, ManifestNode> origMap, Map<String, ManifestNode> newMap) {
        if (origMap != null && newMap != null) {
            for (Map.Entry<String, ManifestNode> entry : origMap.entrySet()) {
                newMap.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static void copyElementMap(Map<String, DriveItem> origMap, Map<String, DriveItem> newMap) {
        if (origMap != null && newMap != null) {
            for (Map.Entry<String, DriveItem> entry : origMap.entrySet()) {
                newMap.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Appends values in origMap's entry-set iteration order, after anything already in newList;
     * keys are dropped.
     */
    public static void addMapValues(Map<String, DriveItem> origMap, ArrayList<DriveItem> newList) {
        if (origMap != null && newList != null) {
            for (Map.Entry<String, DriveItem> entry : origMap.entrySet()) {
                newList.add(entry.getValue());
            }
        }
    }

    /**
     * Copies the top level only: nested objects and arrays end up shared, so editing them through
     * either object shows in both.
     */
    public static void copyJsonObject(JSONObject origObject, JSONObject newObject) {
        if (origObject != null && newObject != null) {
            Iterator keys = origObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                try {
                    newObject.put(key, origObject.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keys are dropped and values are appended after the existing elements in key iteration order,
     * e.g. {"a":1,"b":2} into [0] gives [0,1,2] when the keys come out as a then b.
     */
    public static void appendJsonValues(JSONObject origObject, JSONArray newObject) {
        if (origObject != null && newObject != null) {
            Iterator keys = origObject.keys();
            while (keys.hasNext()) {
                try {
                    newObject.put(origObject.get((String) keys.next()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Recurses through deepCopyObject, so no nested JSONObject or JSONArray is shared with the
     * original; strings, numbers and other values are reused as they are.
     */
    public static JSONArray deepCopyArray(JSONArray origArray) {
        if (origArray == null) {
            return null;
        }
        JSONArray newArray = new JSONArray();
        int length = origArray.length();
        for (int i = 0; i < length; i++) {
            try {
                Object value = origArray.get(i);
                // The class is matched exactly, so a subclass of JSONObject or JSONArray is copied
                // by reference instead of recursed into.
                if (value.getClass().equals(JSONObject.class)) {
                    value = deepCopyObject((JSONObject) value);
                } else if (value.getClass().equals(JSONArray.class)) {
                    value = deepCopyArray((JSONArray) value);
                }
                // Writing by index keeps positions aligned: if element 1 fails, putting element 2
                // at index 2 pads index 1 rather than shifting element 2 down.
                newArray.put(i, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return newArray;
    }

    public static JSONObject deepCopyObject(JSONObject origObject) {
        if (origObject == null) {
            return null;
        }
        JSONObject newObject = new JSONObject();
        Iterator keys = origObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            try {
                Object value = origObject.get(key);
                if (value.getClass().equals(JSONObject.class)) {
                    value = deepCopyObject((JSONObject) value);
                } else if (value.getClass().equals(JSONArray.class)) {
                    value = deepCopyArray((JSONArray) value);
                }
                newObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return newObject;
    }

    // Copies the keys of an object, replacing nested objects and arrays with empty ones.
    public static JSONObject emptyCopyObject(JSONObject origObject) {
        if (origObject == null) {
            return null;
        }
        JSONObject newObject = new JSONObject();
        Iterator keys = origObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            try {
                Object value = origObject.get(key);
                // For example {"a":1,"b":{"c":2},"d":[3]} becomes {"a":1,"b":{},"d":[]}.
                if (value.getClass().equals(JSONObject.class)) {
                    value = new JSONObject();
                } else if (value.getClass().equals(JSONArray.class)) {
                    value = new JSONArray();
                }
                newObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return newObject;
    }
}
