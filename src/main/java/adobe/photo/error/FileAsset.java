/*
 * Gives fixed-photo packages their own type; the constructor passes both collections to
 * CompositeResourceList and adds nothing.
 */
package adobe.photo.error;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

/**
 * A fixed photo (Fix) package.
 */
public class FileAsset extends CompositeResourceList {
    public FileAsset(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection parentCollection) {
        super(collection, parentCollection);
    }
}
