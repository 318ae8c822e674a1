/*
 * Wraps two AdobeStorageResourceCollection values by handing them to the AssetPackage constructor;
 * nothing else is added.
 */
package app.elements.sync;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.AssetPackage;
import app.dcx.cloud.Account;

public class BasicCollection extends AssetPackage {
    public BasicCollection(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection otherCollection) {
        super(collection, otherCollection);
    }

    @Override
    public void setCloud(Account account) {
        super.setCloud(account);
    }
}
