package app.assets.ui.grid;

import adobe.photo.error.AssetDataSource;
import app.dcx.cloud.Account;
import asset.browser.model.AssetSource;

/**
 * Which creation sources the browser can show: those with a storage folder, for a signed-in cloud.
 */
public final class GridSupport {
    private GridSupport() {
    }

    public static boolean isAvailable(AssetDataSource source, Account account) {
        return account != null && AssetSource.folderOf(source) != null;
    }
}
