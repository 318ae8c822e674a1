package app.dcx.manifest;

import app.storage.model.IdValidator;
import app.storage.model.StorageItem;

import java.net.URI;

/**
 * A composite asset in cloud storage, named by its href. Its storage description (resource) is
 * known once it has been fetched.
 */
public class AssetHandle extends StorageItem {

    public URI href;
    public IdValidator resource;

    public static AssetHandle forUri(URI href, String etag, String name, String type) {
        AssetHandle handle = new AssetHandle();
        handle.href = href;
        handle.uri = href;
        handle.etag = etag;
        handle.name = name;
        handle.type = type;
        return handle;
    }

    public boolean isValid() {
        return href != null;
    }

    /** The storage description of the asset, or null until it has been fetched. */
    public IdValidator getResource() {
        return resource;
    }
}
