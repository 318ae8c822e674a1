package app.sdk.foundation.core.internal.storage.resources.cloud;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.AssetError;

/**
 * Told when a page of a collection's children has been read, or why it could not be.
 */
public interface ChildrenCallback {
    void onChildrenLoaded(AdobeStorageResourceCollection collection);

    void onError(AssetError error);
}
