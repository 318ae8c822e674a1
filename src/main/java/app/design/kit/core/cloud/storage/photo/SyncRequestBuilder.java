package app.design.kit.core.cloud.storage.photo;

import app.dcx.cloud.Account;

/**
 * The account and base path of the photo service that a request about a photo goes to.
 */
public class SyncRequestBuilder {

    private Account account;
    private String basePath;

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public Account getAccount() {
        return account;
    }

    public String getBasePath() {
        return basePath;
    }
}
