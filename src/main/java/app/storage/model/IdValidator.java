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
