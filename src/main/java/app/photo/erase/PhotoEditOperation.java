/*
 * Two constants naming photo operations, with no fields or behavior attached.
 */
package app.photo.erase;

public enum PhotoEditOperation {
    ADOBE_CC_PHOTO_OPERATION_ERASE,
    ADOBE_CC_PHOTO_ITEM_COVER_ASSET,
}
