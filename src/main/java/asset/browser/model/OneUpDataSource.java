/*
 * Lists one storage folder for the asset browser. load asks the folder's cloud storage for the
 * listing, newest modified first, parses it into the folder's collection and turns each child into
 * a folder or file asset. The result is kept twice: as a plain list and as date sections. getItems
 * then returns either the sections or a name-sorted copy of the plain list, depending on the sort
 * setting at the moment of the call. The callbacks passed to load run on the main thread, and the
 * stored lists are replaced inside them.
 */
package asset.browser.model;

import android.os.Handler;
import android.os.Looper;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import adobe.photo.error.AssetFile;
import adobe.photo.error.AssetFolder;
import adobe.photo.error.CloudAsset;
import app.assets.ui.grid.GridConstants;
import app.photo.request.cache.HashUtils;
import app.photo.request.cache.StorageException;
import app.preferences.AuthStore;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.storage.model.IdValidator;
import app.storage.model.StorageItem;
import app.web.callback.CloudStorage;
import errors.NetworkError;
import network.request.HttpMethod;
import network.request.HttpResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The items of one storage folder as the asset browser lists them: its folders and files, read
 * from the folder's listing, sorted as the browser's settings say (newest first in date sections,
 * or by name).
 */
public class OneUpDataSource {

    /** The folder's items as last read. */
    public static class FolderAssets {
        /**
         * Empty until a load succeeds, so before then the name-sorted view is an empty list.
         */
        private ArrayList<CloudAsset> assets = new ArrayList<>();

        public ArrayList<CloudAsset> getAssets() {
            return assets;
        }

        public void setAssets(ArrayList<CloudAsset> assets) {
            this.assets = assets;
        }
    }

    /**
     * A child with this type is a folder even when its path does not end in "/".
     */
    private static final String FOLDER_TYPE = "application/vnd.adobe.directory+json";

    private final AssetFolder folder;
    /**
     * Both this and the sections below are refilled from the same list on each successful load;
     * getItems reads one or the other.
     */
    private final FolderAssets assets = new FolderAssets();
    private final DateSectionedAssetList sections = new DateSectionedAssetList();

    public OneUpDataSource(AssetFolder folder) {
        this.folder = folder;
    }

    public AssetFolder getFolder() {
        return folder;
    }

    public FolderAssets getAssetDataSource() {
        return assets;
    }

    public SectionedAssetList getSections() {
        return sections;
    }

    /**
     * Read from the stored preferences on every call, so a changed setting shows on the next
     * getItems without reloading.
     */
    public GridConstants.SortType getSortType() {
        return AuthStore.getSortType();
    }

    /** The items in the order shown: by date sections, or by name. */
    public ArrayList<CloudAsset> getItems() {
        if (getSortType() == GridConstants.SortType.SORT_TYPE_ALPHA) {
            // Sorts a copy, so the stored list keeps the listing's order.
            ArrayList<CloudAsset> byName = new ArrayList<>(assets.getAssets());
            // String.valueOf turns a null name into the text "null". For example, names "beta",
            // "Alpha" and null sort as "Alpha", "beta", null, with no exception.
            Collections.sort(byName, (a, b) -> String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName())));
            return byName;
        }
        return sections.getAssets();
    }

    /** Reads the folder's listing; the callbacks run on the main thread. */
    public void load(final CompletionCallback<OneUpDataSource> completion, final ErrorCallback<AssetError> error) {
        CloudStorage storage = folder.getCloudStorage();
        // Without storage no request is sent, and the error is reported at once on the caller's
        // thread rather than on the main thread.
        if (storage == null) {
            error.onError(new AssetError(AssetErrorCode.AdobeAssetErrorOffline));
            return;
        }
        final AdobeStorageResourceCollection collection = folder.getCollection();
        StorageItem item = new StorageItem();
        item.uri = collection.href;
        // Asks the server to list the most recently modified items first.
        Map<String, String> params = new HashMap<>();
        params.put("orderby", "modified");
        params.put("order", "desc");
        storage.sendRequest(storage.createRequest(item, HttpMethod.AdobeNetworkHttpRequestMethodGET, params, true), null,
                new Handler(Looper.getMainLooper()), new CloudStorage.ResponseListener() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        // Any status other than 200 counts as an error, which is built from the
                        // response.
                        if (response.getStatusCode() != 200) {
                            error.onError(CloudStorage.createErrorFromResponse(response));
                            return;
                        }
                        try {
                            // Parses the listing into the folder's collection, whose children are
                            // read below; a parse failure ends the load with its asset error.
                            collection.updateFromData(response.getDataString(), false);
                        } catch (StorageException e) {
                            error.onError(e.getAssetError());
                            return;
                        }
                        ArrayList<CloudAsset> items = new ArrayList<>();
                        for (StorageItem child : collection.getChildren()) {
                            // Each child is cast to IdValidator.
                            items.add(toAsset((IdValidator) child, collection));
                        }
                        // The plain list is set before the sections are built, and completion runs
                        // last, so the callback sees both views filled.
                        assets.setAssets(items);
                        sections.populate(items);
                        completion.onCompletion(OneUpDataSource.this);
                    }

                    @Override
                    public void onError(NetworkError networkError) {
                        error.onError(CloudStorage.createErrorFromNetworkError(networkError));
                    }

                    @Override
                    public void onProgress(double progress) {
                    }
                });
    }

    /** A listed child: a folder (whose path ends in "/") or a file. */
    private CloudAsset toAsset(IdValidator child, AdobeStorageResourceCollection parent) {
        CloudAsset asset;
        if (child.href.getPath().endsWith("/") || FOLDER_TYPE.equals(child.type)) {
            AssetFolder subfolder = new AssetFolder(AdobeStorageResourceCollection.collectionFromHref(child.href), parent);
            subfolder.type = child.type;
            // The subfolder gets this folder's cloud.
            subfolder.setCloud(folder.getCloud());
            asset = subfolder;
        } else {
            asset = new AssetFile(child, parent);
        }
        // Uses the metadata's "id" when there is metadata and it has that key; otherwise, with no
        // metadata or no such key, the listing's id is used.
        asset.setAssetId(child.metadata == null ? child.id : child.metadata.optString("id", child.id));
        // The created and modified texts from the listing are parsed by HashUtils.parseDate.
        asset.setCreatedDate(HashUtils.parseDate(child.created));
        asset.setModifiedDate(HashUtils.parseDate(child.modified));
        return asset;
    }

    private boolean active;

    /** True once the folder's listing has been read. */
    public boolean isActive() {
        return active;
    }
}
