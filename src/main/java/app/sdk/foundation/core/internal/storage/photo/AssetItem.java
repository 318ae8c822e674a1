/*
 * Turns one photo entry of the photo service's JSON into the inherited fields of a Job. The
 * constructor sets the album as parent, and parseFromJson falls back to the catalog when there is
 * no album.
 */
package app.sdk.foundation.core.internal.storage.photo;

import adobe.photo.error.Attribute;
import adobe.photo.error.Job;
import adobe.photo.error.MediaAsset;
import adobe.photo.error.PhotoError;
import adobe.photo.error.PhotoErrorType;
import adobe.photo.error.SortOrder;
import app.dcx.cloud.Account;
import app.photo.request.cache.HashUtils;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * A photo as the photo service lists it: in an album (its collection), or in a catalog when the
 * collection is null.
 */
public class AssetItem extends Job {

    private final MediaAsset collection;

    public AssetItem(MediaAsset collection) {
        this.collection = collection;
        // parent starts as the album; a null album leaves it null until parseFromJson supplies the
        // catalog.
        this.parent = collection;
    }

    public void setAccount(Account account) {
        this.owner = account;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Reads the photo's id, names, dates, size and links; false when the JSON has no id. */
    public boolean parseFromJson(JSONObject json, SortOrder catalog) throws PhotoError {
        if (json == null) {
            throw new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_MISSING_JSON_DATA);
        }
        if (collection == null) {
            parent = catalog;
        }
        // Both shapes are accepted: an entry that wraps the photo under "asset", or the photo
        // object itself.
        JSONObject asset = json.optJSONObject("asset") != null ? json.optJSONObject("asset") : json;
        id = asset.optString("id", null);
        libraryId = id;
        JSONObject payload = asset.optJSONObject("payload");
        JSONObject source = payload == null ? null : payload.optJSONObject("importSource");
        // The import source's fileName wins over the asset's own name, and title copies whichever
        // was chosen. size stays 0 when there is no import source.
        name = source != null ? source.optString("fileName", null) : asset.optString("name", null);
        title = name;
        size = source != null ? source.optLong("fileSize") : 0;
        createdDate = HashUtils.parseDate(asset.optString("created", null));
        modifiedDate = HashUtils.parseDate(asset.optString("updated", null));
        metadata = payload;
        JSONObject links = asset.optJSONObject("links");
        for (Iterator<String> keys = links == null ? null : links.keys(); keys != null && keys.hasNext(); ) {
            String rel = keys.next();
            JSONObject link = links.optJSONObject(rel);
            if (link != null && link.has("href")) {
                // The key is the last path segment of the rel, e.g. "a/b/thumb" gives "thumb". A
                // rel with no '/' is kept whole, since lastIndexOf returns -1 and the substring
                // then starts at 0.
                String key = rel.substring(rel.lastIndexOf('/') + 1);
                attributes.put(key, new Attribute(key, link.optString("href")));
            }
        }
        // Even without an id, the other fields are still overwritten before false is returned.
        return id != null;
    }
}
