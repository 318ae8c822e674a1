/*
 * Carries an updated collection, its data source model and a refreshed flag as a mutable bean.
 * Setters store values as given, and getters return them unchanged, with null or false until set.
 * Its fields match BrowserEvents.CollectionEvent, but it extends BaseEvent directly rather than
 * the nested payload base.
 */
package assets.browser.events;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.AssetDataSource;

/**
 * Event payload for an updated collection
 */
public class CollectionUpdateEvent extends BaseEvent {

    private AdobeStorageResourceCollection collection;
    private AssetDataSource model;
    private boolean refreshed;

    /**
     * Collection getters and setters
     *
     */
    public AdobeStorageResourceCollection getCollection() {
        return this.collection;
    }

    public AssetDataSource getModel() {
        return this.model;
    }

    public boolean isRefreshed() {
        return this.refreshed;
    }

    public void setCollection(final AdobeStorageResourceCollection collection) {
        this.collection = collection;
    }

    public void setModel(final AssetDataSource model) {
        this.model = model;
    }

    public void setRefreshed(boolean refreshed) {
        this.refreshed = refreshed;
    }

}
