/*
 * Declares a store for storage resource collections. fetchCollection and refreshCollection take a
 * CollectionCallback and a Handler and return a RequestHandle, while filterCollection,
 * getCollection and getRootCollection return a collection directly.
 */
package app.dcx.manifest;

import android.os.Handler;

import app.storage.model.StorageFetchMode;
import app.ui.widget.ResultException;
import app.web.callback.CollectionCallback;
import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;
import network.request.RequestHandle;

public interface CollectionStore {

    RequestHandle fetchCollection(AdobeStorageResourceCollection parent, StorageFetchMode fetchPolicy, CollectionCallback callback, Handler handler);
    RequestHandle refreshCollection(AdobeStorageResourceCollection parent, StorageFetchMode fetchPolicy, CollectionCallback callback, Handler handler);
    /**
     * Unlike the two calls above, this takes no callback or Handler and signals failure by
     * throwing ResultException.
     */
    AdobeStorageResourceCollection filterCollection(AdobeStorageResourceCollection parent, StorageFetchMode fetchPolicy) throws ResultException;
    AdobeStorageResourceCollection getCollection(String assetHandle);

    AdobeStorageResourceCollection getRootCollection();
    String encodeKey(String assetHandle);

}
