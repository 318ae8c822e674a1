/*
 * Models one cloud storage asset on top of AssetHolder, adding its own id, dates and URLs and
 * reading name, type, id, href and metadata from inherited fields. The constructor binds it to
 * CloudManager's current account, which getStorage asks for its storage service. Equality follows
 * the asset id alone.
 */
package adobe.photo.error;

import app.dcx.cloud.Account;
import app.cloud.CloudException;
import app.cloud.CloudManager;
import app.cloud.CloudServiceType;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import app.elements.sync.AssetHolder;
import app.storage.model.IdValidator;
import app.web.callback.CloudStorage;
import app.web.callback.ResourceListener;

import java.net.URI;
import java.util.Date;

import org.json.JSONObject;

public class CloudAsset extends AssetHolder {

    public String   assetId;
    public Date     createdDate;
    public Date     modifiedDate;
    public URI      contentUrl;
    public URI      thumbnailUrl;

    public CloudAsset() {
        try {
            // The account taken here is what getStorage later queries; setStorage can replace it.
            this.asset  = CloudManager.getInstance().getCurrentAccount();
        } catch (CloudException ex) {
            // A CloudException is logged with its code name and type, and construction still
            // succeeds, leaving asset unassigned by this constructor.
            Logger.log(LogLevel.ERROR, CloudAsset.class.getSimpleName(), ex.getErrorCode().name() + " : " + ex.getErrorType());
        }
    }

    public static String parseAssetId(String aUri) {
        // Strings IdValidator rejects yield null instead of reaching parseId.
        if (!IdValidator.isValid(aUri)) {
            return null;
        }
        return IdValidator.parseId(aUri);
    }

    public Date getCreatedDate() {
        // Returns a clone so callers cannot change the stored date through the result.
        return createdDate ==null ? null: (Date)createdDate.clone();
    }

    public String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o instanceof CloudAsset == false) {
            return false;
        }

        CloudAsset rhs = (CloudAsset)o;

        // Only the asset id is compared; an asset whose id is null equals nothing except itself,
        // through the identity check above.
        if (this.assetId != null) {
            return this.assetId.equals(rhs.getAssetId());
        }

        return false;
    }

    public String getId() {
        return id;
    }

    public String getAssetId() {
        return this.assetId;
    }

    public URI getContentUrl() {
        // Falls back to the inherited href when no explicit content URL has been set.
        return this.contentUrl != null ? this.contentUrl : this.href;
    }

    public String getName() {
        return this.name;
    }

    public JSONObject getMetadata() {
        return this.metadata;
    }

    @Override
    public int hashCode() {
        // constant hash; equality is decided by the asset id
        return (42);
    }

    public Date getModifiedDate() {
        return modifiedDate != null ? new Date(modifiedDate.getTime()):null;
    }

    public URI getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public
    CloudStorage
    getStorage() {
        if (asset != null) {
            // The account's storage service is cast to CloudStorage; null is returned when no
            // account is bound.
            return (CloudStorage)asset.getService(CloudServiceType.AdobeCloudServiceTypeStorage);
        }
        return null;
    }

    /** Deletes this asset from the storage; the listener hears onCancel once it is gone. */
    public void delete(CloudStorage storage, ResourceListener listener) {
        // storage must be non-null, since it is dereferenced directly; the asset itself is handed
        // over as the target.
        storage.delete(this, listener);
    }

    public void setStorage(Account storage) {
        asset = storage;
    }


    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setContentUrl(URI contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnailUrl(URI thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
