package app.cloud;

import app.dcx.cloud.Account;

/**
 * Keeps the signed-in user's cloud account.
 */
public class CloudManager {

    private static final CloudManager instance = new CloudManager();

    private volatile Account currentAccount;

    public static CloudManager getInstance() {
        return instance;
    }

    public Account getCurrentAccount() throws CloudException {
        if (currentAccount == null) {
            throw new CloudException(CloudException.CloudErrorCode.AdobeCloudErrorNoCloudSpecified);
        }
        return currentAccount;
    }
}
