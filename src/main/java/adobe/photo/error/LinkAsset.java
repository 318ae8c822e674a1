/*
 * Represents a mixed photo package as a CompositeResourceList built from its storage collection
 * and that collection's parent.
 */
package adobe.photo.error;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

/**
 * A mixed photo (Mix) package.
 */
public class LinkAsset extends CompositeResourceList {
    public LinkAsset(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection parentCollection) {
        super(collection, parentCollection);
    }
}
