package app.design.kit.core.cloud.search.item;

import app.dcx.cloud.Account;

/**
 * The account that an import of a found photo goes to.
 */
public class ImportOptions {

    private Account account;

    public void setAccount(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }
}
