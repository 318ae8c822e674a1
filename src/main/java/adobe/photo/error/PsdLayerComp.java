/*
 * A read-only view of a manifest node that represents a PSD layer comp. The comp id and the layer
 * id list are read from the node's metadata, and membership tests are answered against that list.
 * getLayerIds is read afresh on every containsLayerId call.
 */
package adobe.photo.error;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import app.dcx.manifest.ManifestNode;

public class PsdLayerComp {
    private final ManifestNode source;

    public PsdLayerComp(ManifestNode source) {
        this.source = source;
    }

    public Integer getLayerCompId() {
        // The cast assumes the stored value is an Integer or null.
        return (Integer)source.getValue("psd#layerCompId");
    }

    public ArrayList getLayerIds() {
        JSONObject metaData = source.getJson();
        try {
            // JSONObject.get throws JSONException when the key is missing, which the catch below
            // turns into a null result.
            Object value = metaData.get("psd#layerIds");
            // A JSONArray is copied element by element into a list, while any other value is cast
            // straight to ArrayList.
            if (value instanceof JSONArray) {
                JSONArray ids = (JSONArray) value;
                ArrayList list = new ArrayList();
                for (int i = 0; i < ids.length(); i++) list.add(ids.get(i));
                return list;
            }
            return (ArrayList) value;
        }
        catch (JSONException e) {
            Logger.log(LogLevel.DEBUG, "AdobePSDLayerComp.getLayerIds", e.getMessage());
        }
        return null;
    }

    public PsdLayerTree getLayerTree() {
        return new PsdLayerTree(source.getMutableCopy());
    }

    public String getName() {
        return source.getName();
    }

    public ManifestNode getSource() {
        return source;
    }

    public boolean hasLayer(PsdLayer layer) {
        return layer != null && containsLayerId(layer.getId());
    }

    public boolean containsLayerId(Integer id) {
        // A null id, or a comp with no readable id list, counts as not containing the layer.
        if (id == null) return false;
        ArrayList layerIds = getLayerIds();
        if (layerIds == null) return false;
        for (Object layerId : layerIds) {
            // The match uses equals, so the stored id must have the same type as the argument:
            // Long 5 does not equal Integer 5.
            if (layerId.equals(id)) return true;
        }
        return false;
    }
}
