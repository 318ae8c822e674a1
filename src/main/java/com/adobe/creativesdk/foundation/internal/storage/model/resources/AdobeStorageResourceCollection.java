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
 * G parses a page (replacing or appending children), B records where the next page starts, and v
 * tells that no page is left. The one-letter members are the names its callers use:
 * G1 href, F1 id, I1 etag of the folder itself, K1 etag of its listing (null forces a full
 * reload), L1 created, M1 modified.
 */
public class AdobeStorageResourceCollection {

    public URI G1;
    public String F1;
    public String I1;
    public String K1;
    public String L1;
    public String M1;

    private ArrayList<StorageItem> children;
    private String nextStart;
    private StorageOrderBy orderBy = StorageOrderBy.ADOBE_STORAGE_ORDER_BY_NAME;
    private StorageOrderDirection order = StorageOrderDirection.ADOBE_STORAGE_ORDER_ASCENDING;
    private Account cloud;

    public AdobeStorageResourceCollection() {
    }

    /** A copy with its own list of the same children. */
    public AdobeStorageResourceCollection(AdobeStorageResourceCollection other) {
        G1 = other.G1;
        F1 = other.F1;
        I1 = other.I1;
        K1 = other.K1;
        L1 = other.L1;
        M1 = other.M1;
        children = other.children == null ? null : new ArrayList<>(other.children);
        nextStart = other.nextStart;
        orderBy = other.orderBy;
        order = other.order;
        cloud = other.cloud;
    }

    /** The collection at this href. */
    public static AdobeStorageResourceCollection i(URI href) {
        AdobeStorageResourceCollection collection = new AdobeStorageResourceCollection();
        collection.G1 = href;
        return collection;
    }

    /** The collection at this path, given unencoded. */
    public static AdobeStorageResourceCollection h(String path) {
        try {
            return i(new URI(null, null, path, null));
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Reads a page of the listing (the folder's own fields, its listing etag and its children);
     * with append set the children follow those already read, else they replace them.
     */
    public void G(String data, boolean append) throws StorageException {
        try {
            JSONObject json = new JSONObject(data);
            F1 = json.optString("id", F1);
            L1 = json.optString("created", L1);
            M1 = json.optString("modified", M1);
            K1 = json.optString("etag", K1);
            JSONArray list = json.optJSONArray("children");
            if (list == null) {
                return;
            }
            ArrayList<StorageItem> page = append && children != null ? new ArrayList<>(children) : new ArrayList<StorageItem>();
            for (int n = 0; n < list.length(); n++) {
                JSONObject child = list.getJSONObject(n);
                URI href = G1 == null ? new URI(null, null, child.getString("path"), null) : G1.resolve(new URI(null, null, child.getString("path"), null));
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
    public void B(String nextStart) {
        this.nextStart = nextStart;
    }

    public String s() {
        return nextStart;
    }

    /** True when no page is left to read. */
    public boolean v() {
        return nextStart == null;
    }

    /** Starts the listing again from its first page. */
    public void x() {
        nextStart = null;
    }

    public ArrayList<StorageItem> l() {
        return children;
    }

    public void y(ArrayList<StorageItem> children) {
        this.children = children;
    }

    public void C(StorageOrderDirection order) {
        this.order = order;
    }

    public StorageOrderDirection q() {
        return order;
    }

    public void D(StorageOrderBy orderBy) {
        this.orderBy = orderBy;
    }

    public StorageOrderBy r() {
        return orderBy;
    }

    public void d(Account cloud) {
        this.cloud = cloud;
    }
}
