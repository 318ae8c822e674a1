/*
 * A two-method callback: one method receives a ResultException, the other a PsdDocumentInfo.
 */
package app.library.geometry;

import app.ui.widget.ResultException;
import adobe.photo.error.PsdDocumentInfo;

public interface PsdLoadListener {
    void onErrorType (ResultException resultException);
    void onDocumentInfo (PsdDocumentInfo documentInfo) ;
}
