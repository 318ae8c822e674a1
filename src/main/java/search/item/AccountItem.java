package search.item;

import app.dcx.cloud.Account;
import app.design.kit.core.cloud.search.item.ImportOptions;

/**
 * Overrides setAccount without adding behavior and calls straight through to ImportOptions.
 */
public class AccountItem extends ImportOptions {
    @Override
    public void setAccount(Account account) {
        super.setAccount(account);
    }
}
