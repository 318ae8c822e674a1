/*
 * Gathers the string keys, MIME types, file extensions and host lists shared by the library asset
 * code; nothing here is computed, every value is a literal.
 */
package app.community.asset;

public class LibraryConstants {

    /**
     * Keys prefixed with library# are distinct strings from the unprefixed WIDTH_KEY and
     * HEIGHT_KEY below, so a lookup must use whichever form the data was written with.
     */
    public static final String LIBRARY_REL = "library#rel";
    public static final String LIBRARY_WIDTH_KEY =  "library#width";
    public static final String LIBRARY_HEIGHT_KEY = "library#height";
    public static final String WIDTH_KEY =  "width";
    public static final String HEIGHT_KEY = "height";
    public static final String REPRESENTATION_ORDER_KEY = "library#representationOrder";
    public static final String LINK_TYPE_KEY = "library#linktype";
    public static final String LINK_URL_KEY = "library#linkurl";
    public static final String LENGTH_KEY = "library#length";
    public static final String ERROR_VALUE = "ERROR";
    public static final String IS_FULL_SIZE_KEY = "library#isfullSize";
    /**
     * Each image format is given as a MIME type plus a matching file extension written without a
     * leading dot.
     */
    public static final String PNG_MIME_TYPE = "image/png";
    public static final String PNG_EXTENSION = "png";
    public static final String JPG_MIME_TYPE = "image/jpg";
    public static final String JPG_EXTENSION = "jpg";
    public static final String ID_KEY = "id";
    public static final String URL_KEY = "url";
    public static final String BOOKMARKS_KEY = "bookmarks";
    public static final String BOOKMARKS_BASE_KEY = "bookmarks_base";
    public static final String ETAG_KEY = "etag";
    public static final String PUBLIC_VALUE = "public";
    /**
     * VERSION_ONE is the only numeric constant; every other value here is a String or an array of
     * Strings.
     */
    public static final int VERSION_ONE = 1;
    public static final String LIBRARIES_TYPE = "adobe-libraries";
    /**
     * LIBRARY_MIME_TYPE and LINK_MIME_TYPE differ only by the .link segment, so telling them apart
     * needs a whole-string comparison rather than a prefix test.
     */
    public static final String LIBRARY_MIME_TYPE = "application/vnd.adobe.library+dcx";
    public static final String LINK_MIME_TYPE =  "application/vnd.adobe.library.link+dcx";
    public static final String LIBRARY_KEY = "library";
    public static final String CATEGORIES_KEY = "categories";
    public static final String ELEMENTS_KEY = "elements";
    public static final String TAGS_KEY = "tags";
    public static final String VERSION_KEY = "library#version";
    public static final String CATEGORY_KEY = "library#category";
    public static final String CREATED_KEY = "library#created";
    public static final String MODIFIED_KEY = "library#modified";
    public static final String REMOVED_KEY = "library#removed";
    /**
     * The createdData and modifiedData keys are separate entries from the plain created and
     * modified keys above, not aliases of them.
     */
    public static final String CREATED_DATA_KEY = "library#createdData";
    public static final String MODIFIED_DATA_KEY = "library#modifiedData";
    /**
     * These keys carry no library# prefix, unlike most keys in this class.
     */
    public static final String USER_ID_KEY = "userId";
    public static final String DEVICE_KEY = "device";
    public static final String DEVICE_ID_KEY = "deviceId";
    public static final String APP_KEY = "app";
    public static final String TIME_KEY = "time";
    public static final String REMOVED_ELEMENTS_KEY = "removed_elements";
    public static final String TOOLKIT_ID_KEY = "toolkit#id";

    public static final String DOCUMENT_ID_KEY = "library#documentId";
    public static final String DOCUMENT_TYPE_KEY = "library#documentType";

    /**
     * Each row pairs a base URL ending in a slash with a tag, so column 0 is the host and column 1
     * the tag. Both tables have three rows with the tags in the same order, and their first rows
     * are identical.
     */
    public static final String[][] STAGE_CDN_HOSTS = {
            {"https://drakozoxj1229.cloudfront.net/", "cp"},
            {"https://cdn-stage.cp.adobe.io/",  "cp"},
            {"https://public-stage.adobecc.com/", "storage"}
    };

    public static final String[][] CDN_HOSTS = {
            {"https://drakozoxj1229.cloudfront.net/", "cp"},
            {"https://cdn.cp.adobe.io/",  "cp"},
            {"https://public.adobecc.com/", "storage"}
    };

    /**
     * Each entry starts with a dot, so an endsWith test against a host name matches subdomains of
     * these domains but not the bare domain itself.
     */
    public static final String[] TRUSTED_DOMAINS = {
            ".adobe.com",
            ".adobe.io",
            ".fotolia.net",
            ".adobecc.com"
    };
}
