/*
 * Represents a sketch package of pages as a CompositeResourceList built from its storage
 * collection and that collection's parent.
 */
package adobe.photo.error;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

/**
 * A sketch (Sketch) package of pages.
 */
public class SketchAsset extends CompositeResourceList {
    public SketchAsset(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection parentCollection) {
        super(collection, parentCollection);
    }
}
