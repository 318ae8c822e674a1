/*
 * Starts uploading a MediaAsset by creating a Job from the request file's URI with a fixed
 * image/jpeg type. The Job is kept for cancelUpload, and a null Job is reported as an error with
 * no exception.
 */
package app.upload;

import adobe.photo.error.ElementCollection;
import adobe.photo.error.Job;
import adobe.photo.error.MediaAsset;

import java.io.File;

public class FileUploadTask implements UploadTransport<MediaAsset> {
    public Job task = null;

    @Override
    public void cancelUpload() {
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public void startUpload(UploadItem request, MediaAsset file, ElementCollection collection) {
        // The path is rewrapped as a File so that toURI yields an absolute file URI.
        File newFile = new File(request.file.getPath());
        
        final String type = "image/jpeg";
        Job newTask = Job.create(
                request.library, 
                file, 
                newFile.toURI(),
                type, 
                collection);
        task = newTask;
        
        if (newTask == null) {
            collection.onError(null);
        } else {
            request.setState(UploadItem.State.Started);
        }
    }
}
