package app.photo.request.cache;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;

import java.util.HashMap;

/**
 * Builds AssetErrors with a details text and a cause.
 */
public class AssetErrors {

    public static final String DETAILS_KEY = "AdobeErrorDetailsKey";

    public static AssetError create(AssetErrorCode code, String details) {
        return createWithCause(code, details, null);
    }

    public static AssetError createWithCause(AssetErrorCode code, String details, Exception cause) {
        HashMap<String, Object> info = null;
        if (details != null) {
            info = new HashMap<>();
            info.put(DETAILS_KEY, details);
        }
        return new AssetError(code, info, cause);
    }

    public static AssetError createAssetError(AssetErrorCode code, String details, Exception cause) {
        return createWithCause(code, details, cause);
    }
}
