/*
 * Three operation modes declared as plain constants with no fields or behaviour.
 */
package app.photo.erase;

 public enum EditOperationMode {

     ADOBE_ASSET_VIEW_EDIT_ACTIVITY_OPERATION_MODE_MOVE,

     ADOBE_ASSET_VIEW_EDIT_ACTIVITY_OPERATION_MODE_COPY,

     ADOBE_ASSET_VIEW_EDIT_ACTIVITY_OPERATION_MODE_MULTI_SELECT_EDIT,
 }
