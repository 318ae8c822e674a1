package app.web.callback;

import adobe.photo.error.AssetError;
import app.storage.model.IdValidator;

/**
 * Hears how an upload to cloud storage goes: progress in percent, then the uploaded asset or an
 * error.
 */
public interface UploadCallback {
    void onCompletion(IdValidator asset);

    void onError(AssetError error);

    void onProgress(double progress);
}
