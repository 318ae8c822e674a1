package asset.browser.model;

import adobe.photo.error.AssetFile;
import adobe.photo.error.ItemBase;

/**
 * A file chosen in the asset browser.
 */
public class AssetFileItem extends ItemBase {

    private final AssetFile file;

    public AssetFileItem(AssetFile file) {
        this.file = file;
    }

    public AssetFile getFile() {
        return file;
    }
}
