/*
 * Wraps a code, an optional details text and an optional cause into one of three error types:
 * AssetError, ApiException or ArchiveException. The overloads of create and createWithCause are
 * chosen by the code's enum type. The remaining methods pass their arguments straight on to those.
 */
package app.photo.request.cache;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import app.archive.ops.ApiException;
import app.archive.ops.ErrorCode;
import app.dcx.manifest.ArchiveException;
import app.ucf.UcfErrorCode;

import java.util.HashMap;

/**
 * Builds AssetErrors with a details text and a cause.
 */
public class AssetErrors {

    /**
     * An AssetError carries its details text in its info map under this key.
     */
    public static final String DETAILS_KEY = "AdobeErrorDetailsKey";

    public static AssetError create(AssetErrorCode code, String details) {
        return createWithCause(code, details, null);
    }

    public static AssetError createWithCause(AssetErrorCode code, String details, Exception cause) {
        // When details is null, info stays null, so the AssetError gets no map at all rather than
        // an empty one.
        HashMap<String, Object> info = null;
        if (details != null) {
            info = new HashMap<>();
            info.put(DETAILS_KEY, details);
        }
        return new AssetError(code, info, cause);
    }

    /** An error of building or packaging a message, with its details text. */
    public static ApiException create(ErrorCode code, String details) {
        return createWithCause(code, details, null);
    }

    public static ApiException createWithCause(ErrorCode code, String details, Exception cause) {
        return new ApiException(code, details, cause);
    }

    public static ApiException createOperationError(ErrorCode code, String details) {
        return create(code, details);
    }

    /** An error of writing an archive. */
    public static ArchiveException createUcf(UcfErrorCode code, String details) {
        // The archive code is passed on by its enum constant name, for example a value whose name
        // is X becomes the string "X".
        return new ArchiveException(code.name(), details);
    }

    public static ArchiveException createUcfError(UcfErrorCode code, String details) {
        return createUcf(code, details);
    }

    public static AssetError createAssetError(AssetErrorCode code, String details, Exception cause) {
        return createWithCause(code, details, cause);
    }
}
