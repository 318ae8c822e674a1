/*
 * Lists the edits available for mobile creations; erase is the only one.
 */
package app.photo.erase;

public enum MobileCreationOperation {
    ADOBE_MOBILE_CREATION_EDIT_OPERATION_ERASE
}
