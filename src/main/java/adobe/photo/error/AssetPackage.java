package adobe.photo.error;

import com.adobe.creativesdk.foundation.adobeinternal.net.AdobeNetworkReachabilityUtil;
import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import java.lang.ref.WeakReference;
import java.net.URI;

import app.dcx.cloud.Account;
import app.dcx.manifest.ArchiveContainer;
import errors.NetworkError;
import app.photo.request.cache.CatalogRequests;
import app.photo.request.cache.HashUtils;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.storage.model.StorageItem;
import app.storage.model.StorageOrderBy;
import app.storage.model.StorageOrderDirection;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import app.web.callback.CloudStorage;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;

/**
 * A package in a collection, backed by a storage resource collection. Its manifest can be fetched
 * and is kept once loaded.
 */

public class AssetPackage extends AssetFolder {
    private ArchiveContainer manifest;

    /**
     * True once a manifest fetch has succeeded. reloadMetadata sets it back to false to force
     * another fetch.
     */
    private   boolean loaded = false;
    private   AdobeStorageResourceCollection collection;
    private   java.util.List<app.dcx.manifest.ManifestNode> nodes;

    public AssetPackage() {
        super();
    }

    /**
     * Without a parent collection, sorting falls back to name ascending and the folder URI to
     * null.
     */
    public AssetPackage(AdobeStorageResourceCollection zipCollection, AdobeStorageResourceCollection parentCollection) {
        this(zipCollection, parentCollection != null ? parentCollection.getOrderBy() : StorageOrderBy.ADOBE_STORAGE_ORDER_BY_NAME, parentCollection != null ? parentCollection.getOrder() : StorageOrderDirection.ADOBE_STORAGE_ORDER_ASCENDING, parentCollection != null ? parentCollection.href : null);
    }

    /**
     * The zipCollection argument must be non-null. Its fields are copied into this package, and
     * then the given sort order and direction are set on it.
     */
    public AssetPackage(AdobeStorageResourceCollection zipCollection, StorageOrderBy sortBy, StorageOrderDirection order, URI folderUri) {
        this.collection = zipCollection;
        this.id = zipCollection.internalID;
        this.baseUri = zipCollection.href;
        this.type = zipCollection.collectionEtag;
        this.etag = zipCollection.etag;
        this.uri = folderUri;
        this.createdDate = HashUtils.parseDate(zipCollection.created);
        this.modifiedDate = HashUtils.parseDate(zipCollection.modified);
        // Fall back to the modified date when there is no created date.
        if(this.createdDate == null && this.modifiedDate != null) {
            this.createdDate = this.modifiedDate;
        }
        this.collection.setOrderBy(sortBy);
        this.collection.setOrder(order);
    }

    /**
     * Static setters that write through a package reference and return the written value. The
     * fetch callbacks use them because they hold the package only through a weak reference.
     */
    public static ArchiveContainer assignManifest(AssetPackage assetPackage, ArchiveContainer manifest) {
        assetPackage.manifest = manifest;
        return manifest;
    }

    public static boolean assignLoaded(AssetPackage assetPackage, boolean loaded) {
        assetPackage.loaded = loaded;
        return loaded;
    }

    /**
     * Returns the underlying resource collection, creating it from this package's fields on first use.
     *
     * @return The ResourceCollection object underlying this AssetPackage
     */
    @Override
     public AdobeStorageResourceCollection getCollection() {
        // Built lazily from baseUri, etag, id, type and the cloud. Later changes to those fields
        // are not copied into a collection that already exists.
        if(collection == null ) {
            collection = AdobeStorageResourceCollection.collectionFromHref(this.baseUri);
            collection.etag = this.etag;
            collection.internalID = this.id;
            collection.href = this.baseUri;
            collection.collectionEtag = this.type;
            collection.setCloud(this.getCloud());
        }
        return collection;
     }

    /**
     * @return The Collection reference underlying the AssetPackage without creating it, which may be null.
     */
     public AdobeStorageResourceCollection peekCollection() {
        return collection;
     }

    /**
     * Returns the manifest of the package if it has been loaded, null if it has not.
     * @return (returnType)  The ArchiveContainer object.
     */
    @Deprecated
    public ArchiveContainer getManifest() {
        return manifest;
    }

    /**
     * Whether the manifest has been loaded.
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Fetches the manifest of the package.
     * @param completion  The completion lambda called when or if the manifest is available.
     */
    public void fetchManifest(CompletionCallback<ArchiveContainer> completion, ErrorCallback<ResultException>  cancellation) {

        final StorageItem param = new StorageItem();
        // The text "manifest" is appended directly to baseUri, so baseUri must end with a
        // separator. For example, "/pkg/" gives "/pkg/manifest".
        param.uri =  URI.create(String.format("%s%s", baseUri, "manifest"));

        CloudStorage properties = getCloudStorage();

        // Without cloud storage, the method returns and neither callback is ever called.
        if(properties == null) {
            return;
        }

        HttpRequest request = properties.createRequest(param, HttpMethod.AdobeNetworkHttpRequestMethodGET, null, false);

        final WeakReference<AssetPackage> ref = new WeakReference<>(this);

        // When offline, load the manifest from the local catalog.
        if (!AdobeNetworkReachabilityUtil.getSharedInstance().isReachable() && CatalogRequests.isEnabled()) {
            CatalogRequests.loadDcxManifest(this, completion, cancellation, null, true);
            return;
        }

        properties.sendRequest( request, null, null, new CloudStorage.ResponseListener() {
            @Override
            public void onResponse(HttpResponse response) {
                // When the catalog is enabled, the response is stored before the manifest is
                // parsed from it.
                if (CatalogRequests.isEnabled()) {
                    CatalogRequests.storeDcxManifest(getCollection(), response);
                }
                // The package is passed through the weak reference, so the pending request does
                // not keep it alive.
                CatalogRequests.loadDcxManifest(ref.get(), completion, cancellation, response, false);
            }

            @Override
            public void onError(NetworkError error) {
                cancellation.onError(error);
            }

            @Override
            public void onProgress(double progress) {

            }
        });

    }

    /**
     * Loads the manifest for the package if it is not loaded yet,
     * then calls refresh on the given refreshable.
     * @param refreshable Generic refreshable that supports refresh() call.
     * @param cancellation Generic error callback
     */
    public void loadMetadata(final Refreshable refreshable, final ErrorCallback<ResultException>  cancellation) {
        // If the manifest is already loaded, refresh is called at once without a fetch. Otherwise
        // the manifest and the loaded flag are set before refresh is called, so the refreshable
        // sees the new manifest.
        if (isLoaded()) {
            refreshable.refresh();
        }
        else {
            final WeakReference<AssetPackage> ref = new WeakReference<>(this);
            fetchManifest(new CompletionCallback<ArchiveContainer>() {
                @Override
                public void onCompletion(ArchiveContainer returnResult) {
                    assignManifest(ref.get(), returnResult);
                    assignLoaded(ref.get(), true);
                    refreshable.refresh();
                }
            }, new ErrorCallback<ResultException>() {
                @Override
                public void onError(ResultException error) {
                    Logger.log(LogLevel.ERROR, "AdobeAssetPackage.loadMetadata", String.format("Failed to get the manifest for %s.", id));
                    cancellation.onError(error);
                }
            });
        }
    }

    /**
     * This method will force reload the manifest when called, even if already loaded.
     * @param refreshable  Generic refreshable that supports refresh() call.
     * @param cancellation Generic error callback
     */
    public void reloadMetadata(final Refreshable refreshable, final ErrorCallback<ResultException>  cancellation) {
        // Clearing the flag makes loadMetadata fetch again. The old manifest stays in place until
        // a new one arrives, and it also stays if the fetch fails.
        this.loaded = false;

        loadMetadata(refreshable, cancellation);
    }

    public void setNodes(java.util.List<app.dcx.manifest.ManifestNode> nodes) {
        this.nodes = nodes;
    }

    public java.util.List<app.dcx.manifest.ManifestNode> getNodes() {
        return nodes;
    }

    public void setCollection (AdobeStorageResourceCollection zipCollection) {
        this.collection = zipCollection;
    }

    public void setManifest (ArchiveContainer container) {
        this.manifest = container;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }



    /**
     * Only another AssetPackage can be equal, and the rest of the comparison is done by the
     * superclass. hashCode also delegates to the superclass, so the two stay consistent.
     */
    @Override
    public   boolean equals(Object other) {
        if (other instanceof AssetPackage) {
            return super.equals(other);
        }
        else {
            return false;
        }
    }


    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void setCloud(Account cloud) {
        this.cloud = cloud;
    }
}
