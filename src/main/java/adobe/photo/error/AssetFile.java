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

    public void cancel() {
        if (upload != null) {
            upload.cancel();
        }
    }

    public String getName() {
        return name;
    }
}
