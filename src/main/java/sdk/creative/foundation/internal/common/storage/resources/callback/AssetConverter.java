package sdk.creative.foundation.internal.common.storage.resources.callback;

import app.dcx.manifest.AssetHandle;
import app.storage.model.IdValidator;
import app.storage.model.StorageItem;

/**
 * Turns a composite's handle into the storage item that a sync-group listing holds.
 */
public class AssetConverter {

    public static StorageItem convert(AssetHandle handle) {
        IdValidator item = IdValidator.fromUri(handle.href);
        item.uri = handle.href;
        item.etag = handle.etag;
        item.type = handle.type;
        item.dcxName = item.name;
        return item;
    }
}
