package adobe.photo.error;

import app.ui.widget.ResultException;

import java.util.HashMap;

/**
 * The failure of a storage asset operation: its code, details and, when a server answered, the
 * response (whose status getStatusCode gives).
 */
public class AssetError extends ResultException {

    private final AssetErrorCode errorCode;

    public AssetError(AssetErrorCode errorCode) {
        this(errorCode, null, null);
    }

    public AssetError(AssetErrorCode errorCode, HashMap<String, Object> details) {
        this(errorCode, details, null);
    }

    public AssetError(AssetErrorCode errorCode, HashMap<String, Object> details, Exception cause) {
        super(details, cause);
        this.errorCode = errorCode;
    }

    public AssetErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorType() {
        return errorCode == null ? null : errorCode.name();
    }

    /** The HTTP status of the response that caused the error, or 0 without one. */
    public int getStatusCode() {
        return errorSource == null ? 0 : errorSource.getStatusCode();
    }

    @Override
    public String getMessage() {
        Object details = errorInfo == null ? null : errorInfo.get(app.photo.request.cache.AssetErrors.DETAILS_KEY);
        return getErrorType() + (details == null ? "" : ": " + details);
    }
}
