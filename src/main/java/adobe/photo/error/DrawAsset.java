/*
 * Gives drawing packages their own type; the constructor passes both collections to
 * CompositeResourceList and adds nothing.
 */
package adobe.photo.error;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

/**
 * A drawing (Draw) package of pages.
 */
public class DrawAsset extends CompositeResourceList {
    public DrawAsset(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection parentCollection) {
        super(collection, parentCollection);
    }
}
