/*
 * Contract for a single upload: start it with an item, an endpoint and a callback, or cancel it.
 */
package app.upload;

import adobe.photo.error.ElementCollection;

public interface UploadTransport< EndPointType extends UploadEndPoint<EndPointType> > {
    void startUpload(UploadItem item, EndPointType endPoint, ElementCollection<?, Throwable> callback);
    void cancelUpload();
}
