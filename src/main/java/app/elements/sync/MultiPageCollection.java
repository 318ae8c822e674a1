/*
 * Passes two AdobeStorageResourceCollection values to DrawAsset and limits which shared project
 * types it reports as supported. setCloud only forwards to the superclass.
 */
package app.elements.sync;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.Asset;
import adobe.photo.error.DrawAsset;
import app.dcx.cloud.Account;

public class MultiPageCollection extends DrawAsset {
    public MultiPageCollection(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection otherCollection) {
        super(collection, otherCollection);
    }

    @Override
    public boolean supportsProjectType(Asset.SharedProjectType projectType) {
        boolean supported = true;
        switch (projectType) {
            case AdobeAssetPackageSharedProjectTypeMultiPage:
                break;
            case AdobeAssetPackageSharedProjectTypeMaxDemo:
                break;
            default:
                supported = false;
                break;
        }
        return supported;
    }

    @Override
    public void setCloud(Account account) {
        super.setCloud(account);
    }
}
