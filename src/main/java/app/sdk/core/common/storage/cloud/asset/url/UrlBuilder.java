package app.sdk.core.common.storage.cloud.asset.url;

import app.dcx.manifest.AssetHandle;
import app.dcx.manifest.DriveItem;
import app.dcx.manifest.FileUtils;

import java.net.URI;

/**
 * Builds storage URLs: the path of an item inside its asset, resolved against a base URL.
 */
public class UrlBuilder {

    /** The path of the item under the asset's href. */
    public static String assetBaseUrl(DriveItem item, AssetHandle asset) {
        String base = asset == null || asset.href == null ? "" : asset.href.toString();
        return item == null || item.getPath() == null ? base : FileUtils.join(base, item.getPath());
    }

    public static String resolve(String path, String baseUrl) {
        return URI.create(baseUrl).resolve(path).toString();
    }
}
