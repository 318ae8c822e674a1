/*
 * Builds an AssetItem from one JSON object in a search result's item list, copying selected
 * members into its setters. The fields asset_id, type and asset_name must be present: calling
 * getAsString on the null that get returns for an absent member throws, which aborts Gson's parse.
 * The region, asset type, sub type and parent id are optional. The parent id comes from a
 * different member depending on the item's MIME type. The full object is kept as text, and only
 * its _links member is kept as a JsonObject for later href lookups.
 */
package app.search.result;

import android.util.Log;

import app.cloud.asset.util.MimeTypes;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class AssetDeserializer implements JsonDeserializer<AssetItem> {
    private static final String TAG = "b";

    @Override
    public AssetItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        AssetItem assetItem = new AssetItem();

        // Required member; an absent asset_id makes get return null and the next call throws.
        assetItem.setAssetId(jsonObject.get("asset_id").getAsString());

        String region = null;
        if (jsonObject.get("region") != null) {
            region = jsonObject.get("region").getAsString();
        }
        assetItem.setRegion(region);


        if (jsonObject.get("creative_cloud_asset_type") != null) {
            assetItem.setAssetType(jsonObject.get("creative_cloud_asset_type").getAsString());
        }

        // The type read here is needed before the parent id, because it selects which member
        // supplies that id.
        String type = jsonObject.get("type").getAsString();
        assetItem.setType(type);


        // Library and element items take their parent id from the composite id
        if (MimeTypes.isLibraryMimeType(type) || MimeTypes.isElementMimeType(type)) {
            JsonElement compositeId = jsonObject.get("creative_cloud_composite_id");
            if (compositeId != null) {
                assetItem.setParentId(compositeId.getAsString());
            }
        } else {
            JsonElement parentId = jsonObject.get("parent_id");
            if (parentId != null) {
                assetItem.setParentId(parentId.getAsString());
            }
        }

        JsonElement assetSubType = jsonObject.get("asset_sub_type");
        if (assetSubType != null) {
            assetItem.setSubType(assetSubType.getAsString());
        }
        // Like asset_id, asset_name is required; a missing value throws here.
        assetItem.setName(jsonObject.get("asset_name").getAsString());


        // Keeps the whole item, including members not mapped above, as a JSON string.
        assetItem.setRawJson(jsonObject.toString());

        try {
            // getAsJsonObject returns null when _links is absent, so the stored link object may be
            // null.
            assetItem.setJson(jsonObject.getAsJsonObject("_links"));
        } catch (JsonParseException e) {
            Log.e(TAG, "error: " + e.getMessage());
        }
        return assetItem;
    }

}
