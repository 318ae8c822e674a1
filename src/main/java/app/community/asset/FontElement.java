/*
 * Wraps a font-style asset: a JSON description, a managed style file and a width and height, all
 * set in the constructor and replaceable through setters. describeFont reads fontFamily and the
 * nested fontSize object from whatever JSON is stored at call time and turns them into a short
 * label.
 */
package app.community.asset;

import app.dcx.manifest.ManifestNode;
import adobe.photo.error.AssetFile;
import adobe.photo.error.AssetOptions;
import adobe.photo.error.BaseAsset;
import org.json.JSONObject;

@Deprecated
public class FontElement extends BaseAsset{
    private JSONObject json;
    private AssetFile style;
    /**
     * Held as float but filled from int constructor arguments, so only the setters can store
     * fractional sizes.
     */
    private float width;
    private float height;

    public FontElement(ManifestNode root, String root_name, JSONObject json,
                       AssetFile managed, int width, int height, AssetOptions options) {
        super(root, root_name, options);

        this.json = json;
        this.style = managed;
        this.width = width;
        this.height = height;
    }

    @Override
    public String describeFont() {
        JSONObject value = this.getJson();
        String family = value.optString("fontFamily");
        JSONObject fontSize = value.optJSONObject("fontSize");

        String fontValueString = null;
        String fontTypeString = null;

        if(fontSize != null) {
            fontValueString = fontSize.optString("value");
            fontTypeString = fontSize.optString("type");
        }

        // With no family there is nothing to label, so the base asset's description is used;
        // optString gives an empty string, not null, for a missing key, so the length test is what
        // catches it.
        if(family == null || family.length() <= 0) {
            return super.describeFont();
        }
        Double fontValue;
        // A missing value key yields an empty string and so 0.0; a non-numeric value makes
        // parseDouble throw NumberFormatException out of describeFont.
        if (fontValueString != null && fontValueString.length() > 0) {
            fontValue = Double.parseDouble(fontValueString);
        } else  {
            fontValue = 0.0;
        }

        // Example: family Arial, value 12, type pt gives "Arial 12.0pt"; with no fontSize object
        // both parts are blank, giving "Arial " with a trailing space.
        return String.format("%s %s%s", family, fontValueString != null ? String.format("%.1f", fontValue) : "",
                fontTypeString == null ? "" : fontTypeString);
    }

    public AssetFile getStyle() {
        return style;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setStyle(AssetFile style) {
        this.style = style;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}
