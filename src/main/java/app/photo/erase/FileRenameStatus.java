/*
 * Lists the four states a rename can report: started, failed, completed and aborted.
 */
package app.photo.erase;

public enum FileRenameStatus {
    ADOBE_CC_FILES_EDIT_RENAME_OPERATION_STATUS_STARTED,
    ADOBE_CC_FILES_EDIT_RENAME_OPERATION_STATUS_FAILED,
    ADOBE_CC_FILES_EDIT_RENAME_OPERATION_STATUS_COMPLETED,
    ADOBE_CC_FILES_EDIT_RENAME_OPERATION_STATUS_ABORTED
}
