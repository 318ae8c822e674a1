/*
 * Holds one layer comp, read from the name and id fields of a JSON object. If a field is missing
 * or has the wrong type, the JSONException is logged at debug level and the constructor still
 * returns.
 */
package app.library.geometry;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PsdPreviewLayerComp {
    private String name;
    private int id;

    public PsdPreviewLayerComp(JSONObject layerComps) {
        try {
            this.name = layerComps.getString("name");
            // The id is read after the name, so a failure here keeps the name and leaves id at 0.
            this.id = layerComps.getInt("id");
        } catch (JSONException e) {
            Logger.log(LogLevel.DEBUG,"AdobePSDPreviewLayerComp.Constructor",e.getMessage());
        }
    }

    public int getId() { return this.id; }

    public String getName() { return this.name; }
}
