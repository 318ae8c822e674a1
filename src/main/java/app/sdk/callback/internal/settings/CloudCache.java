package app.sdk.callback.internal.settings;

import app.cloud.CloudManager;
import app.dcx.cloud.Account;

import java.util.List;

/**
 * The clouds already fetched, which the cloud picker shows without fetching again.
 */
public final class CloudCache {
    private CloudCache() {
    }

    /** The fetched clouds (empty before a fetch). */
    public static List<Account> getClouds() {
        return CloudManager.getInstance().getClouds();
    }
}
