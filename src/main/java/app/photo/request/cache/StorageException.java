package app.photo.request.cache;

import adobe.photo.error.AssetError;
import app.ui.widget.ResultException;

/**
 * A storage answer that could not be read; carries the asset error to report.
 */
public class StorageException extends ResultException {

    private final AssetError assetError;

    public StorageException(AssetError assetError) {
        super(null, assetError);
        this.assetError = assetError;
    }

    public AssetError getAssetError() {
        return assetError;
    }

    @Override
    public String getErrorType() {
        return assetError.getErrorType();
    }
}
