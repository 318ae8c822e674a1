/*
 * String constants shared as keys and names: two package identifiers, a response header name, keys
 * under which a response's data, status code and start index are kept, and lowercase field names
 * such as catalog, assets, subtype_counts and total_count.
 */
package e.a.d.b.i.cache;

public final class CacheKeys {
    public static final String PHOTO_PACKAGE = "com.adobe.cc.photo";
    public static final String WORK_FILES_PACKAGE = "com.adobe.cc.work.files";
    /**
     * When LocalDataCache.storeString stores a string under this key, it also keeps that string in
     * its static helpData field.
     */
    public static final String HELP_X_KEY = "helpX";

    public static final String CHILDREN_NEXT_START_HEADER = "x-children-next-start";
    public static final String STATUS_START_INDEX_KEY = "response.status.start.index.key";

    public static final String DATA_KEY = "response.data.key";
    public static final String STATUS_CODE_KEY = "response.status.code.key";

    public static final String CATALOG = "catalog";
    public static final String LIGHTROOM = "lightroom";
    public static final String COLLECTION = "collection";
    public static final String LINKS = "links";
    public static final String ASSETS = "assets";
    public static final String JPEG = "jpeg";
    public static final String VIDEO = "video";
    public static final String SUBTYPE_COUNTS = "subtype_counts";
    public static final String TOTAL_COUNT = "total_count";
    public static final String UNKNOWN = "unknown";
    public static final String CATALOGS = "catalogs";
}
