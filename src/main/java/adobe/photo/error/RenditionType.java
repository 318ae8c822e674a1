package adobe.photo.error;

/**
 * The image format of a rendition that is asked of an asset file.
 */
public enum RenditionType {
    ADOBE_ASSET_FILE_RENDITION_TYPE_PNG
}
