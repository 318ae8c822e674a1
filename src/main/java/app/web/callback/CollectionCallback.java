package app.web.callback;

import adobe.photo.error.AssetError;
import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

/**
 * Receives a fetched page of a storage collection (null when it has not changed), or the error.
 */
public interface CollectionCallback {
    void onCollection(AdobeStorageResourceCollection collection);

    void onError(AssetError error);
}
