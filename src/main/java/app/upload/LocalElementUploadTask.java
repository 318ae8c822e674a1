/*
 * Creates a library element synchronously from the local file at the request URI's path. The
 * element is placed in the document that DocumentManager returns for the container's manifest. The
 * new element, or the failure, is reported through the collection's completion or error callback.
 */
package app.upload;

import app.dcx.manifest.ArchiveContainer;
import adobe.photo.error.CompositeDocument;
import adobe.photo.error.DocumentManager;
import adobe.photo.error.ElementCollection;
import app.cloud.sdk.core.storage.ElementFactory;
import adobe.photo.error.LibraryElement;
import app.cloud.sdk.core.storage.LibraryErrorCode;
import app.cloud.sdk.core.storage.LibraryException;

/**
 * Creates a library element from a local file.
 */
public class LocalElementUploadTask implements UploadTransport<ArchiveContainer> {

    public CompositeDocument library = null;
    public LibraryElement element = null;

    @Override
    public void cancelUpload() {
        // Removal happens only when both library and element are set; a LibraryException from it
        // is printed, not rethrown.
        if (null != library) {
            if (null != element) {
                try {
                    library.removeElement(element);
                } catch (LibraryException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void startUpload(UploadItem request, ArchiveContainer dcx, ElementCollection statistics) {
        final String path = request.getUri().getPath();
        final String type = q.a.a.c.l_2.k(path);
        try {
            LibraryElement newElement
                    = ElementFactory.create(path, type, DocumentManager.getInstance().getDocumentFor(dcx.getManifest()));
            if (newElement != null) {
                statistics.onCompletion(newElement);
            } else {
                statistics.onError(new LibraryException(LibraryErrorCode.AdobeLibraryErrorInvalidElement));
            }
        } catch (LibraryException e) {
            statistics.onError(e);
        }
    }
}
