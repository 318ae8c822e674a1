/*
 * A CompositeResourceList subclass that can be built empty or from two
 * AdobeStorageResourceCollection values, which go straight to the superclass constructor.
 */
package app.elements.sync;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.CompositeResourceList;
import app.dcx.cloud.Account;

public class DefaultCollection extends CompositeResourceList {
    public DefaultCollection() {
    }

    public DefaultCollection(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection otherCollection) {
        super(collection, otherCollection);
    }

    @Override
    public void setCloud(Account account) {
        super.setCloud(account);
    }
}
