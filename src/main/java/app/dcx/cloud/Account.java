package app.dcx.cloud;

import app.cloud.CloudServiceType;
import app.cloud.sdk.core.internal.common.WidgetDefaults;
import app.web.callback.CloudStorage;
import asset.browser.model.photo.PhotoService;

import java.io.Serializable;

/**
 * A cloud account that storage items belong to. It travels in intents and snapshots, so its
 * service is made again where it arrives.
 */
public class Account implements Serializable {

    private static final long serialVersionUID = 1;

    private transient CloudStorage storage;

    private transient PhotoService photos;

    /** The account's service of a type: its storage or photo service, or null for a type it has not. */
    public synchronized Object getService(CloudServiceType type) {
        if (type == CloudServiceType.AdobeCloudServiceTypePhoto) {
            if (photos == null) {
                photos = new PhotoService();
            }
            return photos;
        }
        if (type != CloudServiceType.AdobeCloudServiceTypeStorage) {
            return null;
        }
        if (storage == null) {
            storage = new CloudStorage();
        }
        return storage;
    }

    /** The cloud the account is on, named by its storage endpoint. */
    public String getCloud() {
        return WidgetDefaults.get().getStorageEndpoint();
    }
}
