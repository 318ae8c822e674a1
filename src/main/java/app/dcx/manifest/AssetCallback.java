package app.dcx.manifest;

import app.storage.model.IdValidator;
import app.ui.widget.ResultException;

/**
 * Receives the storage description of an asset, or the error of fetching it.
 */
public interface AssetCallback {
    void onAsset(IdValidator asset, ResultException error);
}
