/*
 * Gives composition packages their own type; the constructor passes both collections to
 * CompositeResourceList and adds no behavior.
 */
package adobe.photo.error;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

/**
 * A composition (Comp) package.
 */
public class CompositionAsset extends CompositeResourceList {
    public CompositionAsset(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection parentCollection) {
        super(collection, parentCollection);
    }
}
