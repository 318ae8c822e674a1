/*
 * Passes two AdobeStorageResourceCollection values to CompositionAsset and reports support for a
 * single shared project type; setCloud only forwards to the superclass.
 */
package app.elements.sync;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.Asset;
import adobe.photo.error.CompositionAsset;
import app.dcx.cloud.Account;

public class SinglePageCollection extends CompositionAsset {
    public SinglePageCollection(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection otherCollection) {
        super(collection, otherCollection);
    }

    @Override
    public boolean supportsProjectType(Asset.SharedProjectType projectType) {
        switch (projectType) {
            case AdobeAssetPackageSharedProjectTypeSinglePage:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setCloud(Account account) {
        super.setCloud(account);
    }
}
