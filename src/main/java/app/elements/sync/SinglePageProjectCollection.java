/*
 * Hands two AdobeStorageResourceCollection values to FileAsset and reports support for one shared
 * project type; setCloud only forwards to the superclass.
 */
package app.elements.sync;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.Asset;
import adobe.photo.error.FileAsset;
import app.dcx.cloud.Account;

public class SinglePageProjectCollection extends FileAsset {
    public SinglePageProjectCollection(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection otherCollection) {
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
