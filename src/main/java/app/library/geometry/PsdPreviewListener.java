/*
 * A callback with two methods, one taking an AssetError, one an IdValidator.
 */
package app.library.geometry;

import app.storage.model.IdValidator;
import adobe.photo.error.AssetError;

public interface PsdPreviewListener {
    void onDocument (AssetError assetError) ;
    void onLayer(IdValidator layerId);
}
