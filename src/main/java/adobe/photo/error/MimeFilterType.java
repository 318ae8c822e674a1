/*
 * Declares two constants, inclusion and exclusion, for choosing a mime type filter mode.
 */
package adobe.photo.error;

public enum MimeFilterType {
    ADOBE_ASSET_MIMETYPE_FILTERTYPE_INCLUSION,
    ADOBE_ASSET_MIMETYPE_FILTERTYPE_EXCLUSION,
}
