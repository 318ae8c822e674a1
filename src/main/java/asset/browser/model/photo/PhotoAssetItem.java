package asset.browser.model.photo;

import adobe.photo.error.ItemBase;
import adobe.photo.error.Job;

/**
 * A photo chosen in the asset browser.
 */
public class PhotoAssetItem extends ItemBase {

    private final Job photo;

    public PhotoAssetItem(Job photo) {
        this.photo = photo;
    }

    public Job getPhoto() {
        return photo;
    }
}
