package app.dcx.cloud;

import app.cloud.CloudServiceType;
import app.web.callback.CloudStorage;

/**
 * A cloud account that storage items belong to.
 */
public class Account {

    private final CloudStorage storage = new CloudStorage();

    /** The account's service of a type: its storage service, or null for a type it has not. */
    public Object getService(CloudServiceType type) {
        return type == CloudServiceType.AdobeCloudServiceTypeStorage ? storage : null;
    }
}
