package adobe.photo.error;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import app.dcx.cloud.Account;
import app.storage.model.IdValidator;
import e.a.d.b.i.t.upload.UploadSession;

import java.net.URI;

import org.json.JSONObject;

/**
 * A file asset in cloud storage: the item at its href, in the folder at its parent href.
 */
public class AssetFile extends CloudAsset {

    /** The upload that makes this asset, while one runs. */
    public UploadSession upload;
    /** The path of the file inside its package, for a page of a package. */
    public String path;
    public URI parentHref;
    public String md5;
    public String packageName;
    public String packageId;
    public int status;
    public JSONObject extra;

    public AssetFile() {
    }

    /** The file of a storage item, in the folder of the collection. */
    public AssetFile(IdValidator item, AdobeStorageResourceCollection folder) {
        this.href = item.href;
        this.assetPath = item.assetPath;
        this.id = item.id;
        this.name = item.name;
        this.type = item.type;
        this.etag = item.etag;
        this.size = item.size;
        this.created = item.created;
        this.modified = item.modified;
        this.metadata = item.metadata;
        this.resourceId = item.resourceId;
        this.parentHref = folder == null ? null : folder.G1;
        this.createdDate = app.photo.request.cache.HashUtils.parseDate(item.created);
        this.modifiedDate = app.photo.request.cache.HashUtils.parseDate(item.modified);
    }

    public String getPath() {
        return href == null ? null : href.getPath();
    }

    public void cancel() {
        if (upload != null) {
            upload.cancel();
        }
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public URI getUri() {
        return href;
    }

    public URI getBaseUri() {
        return parentHref;
    }

    public String getMd5() {
        return md5;
    }

    public String getParentId() {
        return parentHref == null ? null : parentHref.toString();
    }

    public String getEtag() {
        return etag;
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public Account getOwner() {
        return asset;
    }
}
