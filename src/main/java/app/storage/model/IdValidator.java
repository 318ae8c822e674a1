package app.storage.model;

import java.net.URI;

/**
 * A storage asset named by its href. The initiate, finalize and asset URLs of an upload are built
 * from the href (also kept as id and assetPath); an upload fills in the etag, resource id, date
 * and size the server answers.
 */
public class IdValidator extends StorageItem {

    private static final String ASSET_ID_PREFIX = "urn:aaid:";

    public URI href;
    public URI assetPath;
    public String resourceId;
    public String date;

    public IdValidator() {
    }

    public IdValidator(IdValidator other) {
        super(other);
        this.href = other.href;
        this.id = other.id;
        this.name = other.name;
        this.assetPath = other.assetPath;
        this.resourceId = other.resourceId;
        this.date = other.date;
    }

    public static IdValidator fromUri(URI href) {
        IdValidator item = new IdValidator();
        item.href = href;
        item.assetPath = href;
        item.id = href.toString();
        String path = href.getPath();
        item.name = path == null ? null : path.substring(path.lastIndexOf('/') + 1);
        return item;
    }

    /** The item at this path, given unencoded. */
    public static IdValidator fromPath(String path) {
        try {
            return fromUri(new URI(null, null, path, null));
        } catch (java.net.URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Takes the item's values from its JSON description (as a listing or a search gives it). */
    public void setJsonObject(org.json.JSONObject json) throws app.photo.request.cache.StorageException {
        if (json == null) {
            throw new app.photo.request.cache.StorageException(new adobe.photo.error.AssetError(adobe.photo.error.AssetErrorCode.AdobeAssetErrorUnexpectedResponse));
        }
        metadata = json;
        name = json.optString("name", name);
        type = json.optString("type", type);
        etag = json.optString("etag", etag);
        created = json.optString("created", created);
        modified = json.optString("modified", modified);
        size = json.optLong("length", json.optLong("size", size));
    }

    public String getCreated() {
        return created;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTotalBytes(long totalBytes) {
        this.size = totalBytes;
    }

    /** True when the text holds an asset id (a "urn:aaid:" name). */
    public static boolean isValid(String uri) {
        return uri != null && uri.contains(ASSET_ID_PREFIX);
    }

    /** The asset id that a valid text holds, from its "urn:aaid:" prefix on. */
    public static String parseId(String uri) {
        return uri.substring(uri.indexOf(ASSET_ID_PREFIX));
    }
}
