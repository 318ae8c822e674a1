/*
 * Names the media types that searches and filters use. Each constant carries one media type
 * string, which getMimeType and getValue both return unchanged.
 */
package adobe.photo.error;

/**
 * Media types a search or a filter can name.
 */
public enum SearchContentType {
    MIMETYPE_OCTETSTREAM("application/octet-stream"),
    MIMETYPE_BMP("image/bmp"),
    MIMETYPE_GIF("image/gif"),
    MIMETYPE_JPEG("image/jpeg"),
    MIMETYPE_PNG("image/png"),
    MIMETYPE_TIFF("image/tiff"),
    MIMETYPE_ILLUSTRATOR("application/illustrator"),
    MIMETYPE_SPARKLER("application/vnd.adobe.sparkler.project+dcx"),
    MIMETYPE_SPARKLER_DCXUCF("application/vnd.adobe.sparkler.project+dcxucf"),
    MIMETYPE_XD_CLOUDPROJECT("application/vnd.adobe.xd.cloudproject+dcx"),
    MIMETYPE_UXDESIGN_PROTOTYPE("application/vnd.adobe.uxdesign.prototype"),
    MIMETYPE_UXDESIGN_DESIGNSPEC("application/vnd.adobe.uxdesign.designspec");

    private final String mimeType;

    SearchContentType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Returns the same string as getMimeType, so either accessor works wherever a media type
     * string is wanted.
     */
    public String getValue() {
        return mimeType;
    }
}
