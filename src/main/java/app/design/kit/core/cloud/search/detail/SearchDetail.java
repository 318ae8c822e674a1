package app.design.kit.core.cloud.search.detail;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.AssetFile;
import app.search.result.AssetItem;
import app.storage.model.IdValidator;

/**
 * A file that a search found: the storage item, its folder, and the search hit it came from.
 */
public class SearchDetail extends AssetFile {

    private final AssetItem hit;

    public SearchDetail(IdValidator item, AdobeStorageResourceCollection folder, AssetItem hit) {
        super(item, folder);
        this.hit = hit;
    }

    public AssetItem getHit() {
        return hit;
    }
}
