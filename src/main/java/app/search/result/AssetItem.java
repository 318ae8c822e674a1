/*
 * Holds one search hit as AssetDeserializer fills it, plus a category that ResultSet sets later.
 * The json field holds only the item's _links object. The href getters read the href string of one
 * named entry in it. The original and rendition hrefs are returned only when assetType is "asset"
 * or "collection", ignoring case, and are null otherwise. The source href is looked up for any
 * asset type.
 */
package app.search.result;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public class AssetItem {
    private static final String TAG = "a";

    private String assetId;
    private String name;
    private String assetType;
    /**
     * The _links member of the item, not the whole item; see rawJson for that.
     */
    private JsonObject json;
    /**
     * The complete item object serialized back to a JSON string.
     */
    private String rawJson;
    private String subType;
    private String parentId;
    private String region;
    /**
     * Not read from JSON; assigned by ResultSet.toSearchResults from the set name and the item's
     * types.
     */
    private String category;
    private String type;

    public String getAssetId() {
        return assetId;
    }

    public String getName() {
        return name;
    }

    public String getSubType() {
        return subType;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getRawJson() {
        return rawJson;
    }

    public JsonObject getJson() {
        return json;
    }

    /**
     * Precondition: assetType must be non-null, since equalsIgnoreCase is called on it, yet the
     * deserializer sets it only when creative_cloud_asset_type exists.
     */
    public String getOriginalHref() {
        if (assetType.equalsIgnoreCase("asset") || assetType.equalsIgnoreCase("collection")) {
            String path = null;
            try {
                // For links shaped like {"original":{"href":"h"}} this yields "h".
                path = json.getAsJsonObject("original").get("href").getAsString();
            } catch (JsonParseException e) {
                Log.e(TAG, "getOriginalHref" + e.getMessage());
            }
            return path;
        }
        return null;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Same rule as getOriginalHref, but reads the rendition entry.
     */
    public String getRenditionHref() {
        if (assetType.equalsIgnoreCase("asset") || assetType.equalsIgnoreCase("collection")) {
            String path = null;
            try {
                path = this.json.getAsJsonObject("rendition").get("href").getAsString();
            } catch (JsonParseException e) {
                Log.e(TAG, "getRenditionHref: " + e.getMessage());
            }
            return path;
        }
        return null;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Unlike the other href getters, this does not check assetType first.
     */
    public String getSourceHref() {
        String path = null;
        try {
            path = this.json.getAsJsonObject("source").get("href").getAsString();
        } catch (JsonParseException e) {
            Log.e(TAG, "getSourceHrefForLR" + e.getMessage());
        }
        return path;
    }

    public String getType() {
        return type;
    }


    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }

    public void setJson(JsonObject json) {
        this.json = json;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setType(String type) {
        this.type = type;
    }

}
