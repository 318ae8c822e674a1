/*
 * Starts an upload of a FileRef by building an AssetFile, either from the request's file path or
 * from its stream. The MIME type falls back to image/jpeg when absent. The created task is kept so
 * cancelUpload can cancel it. A task that could not be created is reported through the collection
 * as an error with a null argument; otherwise the request is marked Started.
 */
package app.upload;

import asset.browser.model.ExtendedLocalItem;
import app.cloud.sdk.core.internal.common.WidgetDefaults;
import adobe.photo.error.AssetFile;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FileRef;

public class AssetUploadTask implements UploadTransport<FileRef> {

    public static String label = "a";
    public AssetFile task;

    @Override
    public void cancelUpload() {
        if (task != null) {
            task.cancel();
        }
    }


    @Override
    public void startUpload(UploadItem request, FileRef ref, ElementCollection collection) {
        AssetFile newTask;
        String type = request.getMimeType();
        // A null or empty MIME type is replaced, so an empty string becomes image/jpeg.
        if (type == null || type.length() == 0) {
            type = "image/jpeg";
        }
        UploadDataType dataType = request.getDataType();
        // Only the path data type reads request.file; every other data type, including stream,
        // uses request.getStream().
        if (dataType == UploadDataType.ADOBE_UPLOAD_DATA_TYPE_PATH) {
            newTask = ExtendedLocalItem.createFromPath(request.library,
                    ref,
                    ref.getName(),
                    request.file,
                    type,
                    collection,
                    WidgetDefaults.get());
        } else {
            newTask = ExtendedLocalItem.createFromStream(request.library,
                    ref,
                    ref.getName(),
                    request.getStream(),
                    type,
                    collection,
                    WidgetDefaults.get());
        }
        // Assigned before the null check, so a failed start overwrites any earlier task with null
        // and a later cancelUpload does nothing.
        task = newTask;
        if (newTask == null) {
            collection.onError(null);
        } else {
            request.setState(UploadItem.State.Started);
        }
    }

}
