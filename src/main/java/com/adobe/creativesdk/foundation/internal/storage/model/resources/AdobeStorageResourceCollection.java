package com.adobe.creativesdk.foundation.internal.storage.model.resources;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import app.dcx.cloud.Account;
import app.photo.request.cache.StorageException;
import app.storage.model.IdValidator;
import app.storage.model.StorageItem;
import app.storage.model.StorageOrderBy;
import app.storage.model.StorageOrderDirection;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A folder of cloud storage and the children listed so far. Its listing is read a page at a time:
 * updateFromData parses a page (replacing or appending children), setNextStart records where the
 * next page starts, and isComplete tells that no page is left. etag is the folder's own,
 * collectionEtag that of its listing (null forces a full reload).
 */
public class AdobeStorageResourceCollection {

    public URI href;
    public String internalID;
    public String etag;
    public String collectionEtag;
    public String created;
    public String modified;

    private ArrayList<StorageItem> children;
    private String nextStart;
    private StorageOrderBy orderBy = StorageOrderBy.ADOBE_STORAGE_ORDER_BY_NAME;
    private StorageOrderDirection order = StorageOrderDirection.ADOBE_STORAGE_ORDER_ASCENDING;
    private Account cloud;

    public AdobeStorageResourceCollection() {
    }

    /** A copy with its own list of the same children. */
    public AdobeStorageResourceCollection(AdobeStorageResourceCollection other) {
        href = other.href;
        internalID = other.internalID;
        etag = other.etag;
        collectionEtag = other.collectionEtag;
        created = other.created;
        modified = other.modified;
        children = other.children == null ? null : new ArrayList<>(other.children);
        nextStart = other.nextStart;
        orderBy = other.orderBy;
        order = other.order;
        cloud = other.cloud;
    }

    /** The collection at this href. */
    public static AdobeStorageResourceCollection collectionFromHref(URI href) {
        AdobeStorageResourceCollection collection = new AdobeStorageResourceCollection();
        collection.href = href;
        return collection;
    }

    /** The collection at this path, given unencoded. */
    public static AdobeStorageResourceCollection collectionFromPath(String path) {
        try {
            return collectionFromHref(new URI(null, null, path, null));
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Reads a page of the listing (the folder's own fields, its listing etag and its children);
     * with append set the children follow those already read, else they replace them.
     */
    public void updateFromData(String data, boolean append) throws StorageException {
        try {
            JSONObject json = new JSONObject(data);
            internalID = json.optString("id", internalID);
            created = json.optString("created", created);
            modified = json.optString("modified", modified);
            collectionEtag = json.optString("etag", collectionEtag);
            JSONArray list = json.optJSONArray("children");
            if (list == null) {
                return;
            }
            ArrayList<StorageItem> page = append && children != null ? new ArrayList<>(children) : new ArrayList<StorageItem>();
            for (int n = 0; n < list.length(); n++) {
                JSONObject child = list.getJSONObject(n);
                URI href = this.href == null ? new URI(null, null, child.getString("path"), null) : this.href.resolve(new URI(null, null, child.getString("path"), null));
                IdValidator item = IdValidator.fromUri(href);
                item.uri = href;
                item.name = child.optString("name", item.name);
                item.dcxName = item.name;
                item.etag = child.getString("etag");
                item.type = child.optString("type", null);
                item.created = child.optString("created", null);
                item.modified = child.optString("modified", null);
                item.size = child.optLong("length", 0);
                item.metadata = child;
                page.add(item);
            }
            children = page;
        } catch (JSONException | URISyntaxException e) {
            throw new StorageException(new AssetError(AssetErrorCode.AdobeAssetErrorUnexpectedResponse, null, e));
        }
    }

    /** Where the next page starts, or null when the listing is complete. */
    public void setNextStart(String nextStart) {
        this.nextStart = nextStart;
    }

    public String getNextStart() {
        return nextStart;
    }

    /** True when no page is left to read. */
    public boolean isComplete() {
        return nextStart == null;
    }

    /** Starts the listing again from its first page. */
    public void resetPaging() {
        nextStart = null;
    }

    public ArrayList<StorageItem> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<StorageItem> children) {
        this.children = children;
    }

    public void setOrder(StorageOrderDirection order) {
        this.order = order;
    }

    public StorageOrderDirection getOrder() {
        return order;
    }

    public void setOrderBy(StorageOrderBy orderBy) {
        this.orderBy = orderBy;
    }

    public StorageOrderBy getOrderBy() {
        return orderBy;
    }

    public void setCloud(Account cloud) {
        this.cloud = cloud;
    }
}
