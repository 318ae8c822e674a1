package app.elements.sync;

import app.dcx.cloud.Account;

public class AssetHolder {
    public Account asset;

    /**
     * Callers can read the public field asset directly.
     */
    @Deprecated
    public Account getAsset() {
        return this.asset;
    }
}
