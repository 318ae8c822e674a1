package app.dcx.manifest;

import app.storage.model.StorageItem;

import java.net.URI;

/**
 * A composite asset in cloud storage, named by its href.
 */
public class AssetHandle extends StorageItem {

    public URI href;
}
