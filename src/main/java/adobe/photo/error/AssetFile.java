package adobe.photo.error;

import app.storage.model.IdValidator;
import e.a.d.b.i.t.upload.UploadSession;

/**
 * A file asset in cloud storage.
 */
public class AssetFile extends CloudAsset {

    /** The upload that makes this asset, while one runs. */
    public UploadSession upload;

    public String getPath() {
        return href == null ? null : href.getPath();
    }

    /** Asks the storage for a rendition of the file, at most size.x by size.y pixels. */
    public void getRendition(RenditionType type, FloatPoint size, ElementCollection<byte[], AssetError> callback) {
        app.web.callback.CloudStorage storage = getStorage();
        if (storage == null) {
            callback.onError(new AssetError(AssetErrorCode.AdobeAssetErrorOffline));
            return;
        }
        storage.getRendition(this, type, size, callback);
    }

    public void cancel() {
        if (upload != null) {
            upload.cancel();
        }
    }

    public String getName() {
        return name;
    }
}
