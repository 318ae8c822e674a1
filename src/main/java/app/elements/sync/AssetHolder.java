/*
 * Exposes one Account through a public field and a deprecated getter.
 */
package app.elements.sync;

import app.dcx.cloud.Account;
import app.storage.model.IdValidator;

public class AssetHolder extends IdValidator {
    public Account asset;

    @Deprecated
    public Account getAsset() {
        return this.asset;
    }
}
