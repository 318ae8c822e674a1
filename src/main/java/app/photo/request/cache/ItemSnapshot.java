/*
 * Captures a serializable copy of an item's fields, built from either an AssetFile or a Job. JSON
 * extras and metadata are kept as strings rather than as JSONObject, which does not implement
 * Serializable, and the two getters parse them again on every call. Both getters return null when
 * no text was stored and also when parsing fails, so callers cannot tell these cases apart.
 */
package app.photo.request.cache;

import android.net.Uri;

import adobe.photo.error.AssetFile;
import adobe.photo.error.Attribute;
import adobe.photo.error.Job;

import asset.browser.model.ExtendedLocalItem;

import app.dcx.cloud.Account;

import java.io.Serializable;
import java.net.URI;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemSnapshot implements Serializable {
    private static final long serialVersionUID = 1;
    public Map<String, Attribute> attributes;
    public URI baseUri;
    public Date createdDate;
    public String etag;
    public String extraText;
    public String kind;
    public String md5;
    public Date modifiedDate;
    public String name;
    public Account owner;
    public String parentId;
    public long size;
    public int status;
    public String title;
    public URI uri;
    private String metadataText;

    public ItemSnapshot(AssetFile assetFile) {
        this.title = assetFile.getTitle();
        this.uri = assetFile.getUri();
        this.baseUri = assetFile.getBaseUri();
        this.md5 = assetFile.getMd5();
        this.name = assetFile.getName();
        this.createdDate = assetFile.getCreatedDate();
        this.modifiedDate = assetFile.getModifiedDate();
        this.parentId = assetFile.getParentId();
        this.etag = assetFile.getEtag();
        this.size = assetFile.getSize();
        this.status = assetFile.getStatus();
        // Only ExtendedLocalItem instances carry a kind; any other asset file leaves it null.
        this.kind = assetFile instanceof ExtendedLocalItem ? ((ExtendedLocalItem) assetFile).getKind() : null;
        if (assetFile.getExtra() != null) {
            this.extraText = assetFile.getExtra().toString();
        }
        JSONObject metadata = assetFile.getMetadata();
        if (metadata != null) {
            this.metadataText = metadata.toString();
        }
        this.owner = assetFile.getOwner();
    }

    /**
     * Fills fewer fields than the AssetFile constructor: md5, etag, kind and extraText stay null
     * and status stays 0, while attributes is set only here.
     */
    public ItemSnapshot(Job job) {
        this.title = job.getTitle();

        // A URISyntaxException or any other failure skips the rest of the block, so if uri parses
        // but baseUri does not, only uri is set.
        try {
            this.uri = new URI(Uri.parse(job.getUriString()).toString());
            this.baseUri = new URI(Uri.parse(job.getBaseUriString()).toString());

        } catch (Exception e) {
        }

        this.name = job.getName();
        this.createdDate = job.getCreatedDate();
        this.modifiedDate = job.getModifiedDate();
        this.parentId = job.getParent().toString();
        this.size = job.getSize();
        JSONObject metadata = job.getMetadata();
        if (metadata != null) {
            this.metadataText = metadata.toString();
        }
        this.owner = job.getOwner();
        this.attributes = job.getAttributes();
    }

    public JSONObject getExtraJson() {
        JSONObject extraJson = null;
        if (this.extraText == null) {
            return null;
        }
        try {
            // Each call builds a fresh JSONObject, so edits to the result do not change the stored
            // text.
            extraJson = new JSONObject(this.extraText);
        } catch (JSONException e) {
        }
        return extraJson;
    }

    public JSONObject getMetadataJson() {
        JSONObject metadataJson = null;
        if (this.metadataText == null) {
            return null;
        }
        try {
            metadataJson = new JSONObject(this.metadataText);
        } catch (JSONException e) {
        }
        return metadataJson;
    }
}
