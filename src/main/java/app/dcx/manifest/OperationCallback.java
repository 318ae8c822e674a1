/*
 * Single callback method that receives a DriveItem and a ResultException together in one call.
 */
package app.dcx.manifest;

import app.ui.widget.ResultException;

public interface OperationCallback {

    void onResult(DriveItem driveItem, ResultException resultException);

}
