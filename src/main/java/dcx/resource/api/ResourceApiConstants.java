/*
 * Holds the header names, media types, URL paths and JSON keys for calls to a v2 resource API.
 * Header names come in lowercase (content-type, etag) and in capitalized form (Content-Type,
 * If-Match). HTTP matches header names without regard to case, so CONTENT_TYPE_HEADER and
 * CONTENT_TYPE_HEADER_CAPITALIZED name the same header. Each path writes out its own /api/v2/
 * prefix and is not built from API_BASE_PATH.
 */
package dcx.resource.api;

public class ResourceApiConstants {
    public static final String RESPONSE_TYPE = "Response";
    public static final String ETAG_HEADER = "etag";
    public static final String LATEST_VERSION_HEADER = "x-latest-version";
    public static final String FILE_JSON_MEDIA_TYPE = "application/vnd.adobe.file+json";
    public static final String SMALL_FILE_UPLOAD_LIMIT_KEY = "small_file_upload_limit";
    public static final String CONTENT_MD5_HEADER = "content-md5";
    /**
     * These two names are camelCase with no hyphen, unlike the other header names here.
     */
    public static final String NO_SOONER_THAN_HEADER = "NoSoonerThan";
    public static final String REUSE_REQUEST_HEADER = "ReuseRequest";
    public static final String RETRY_AFTER_HEADER = "retry-after";
    public static final String LOCATION_HEADER = "location";
    public static final String CONTENT_TYPE_HEADER = "content-type";
    /**
     * The path ends with a slash, so appending an id such as abc gives /api/v2/resources/abc with
     * no extra separator.
     */
    public static final String RESOURCES_PATH = "/api/v2/resources/";
    public static final String API_BASE_PATH = "/api/v2/";
    public static final String ORIGINAL_KEY = "original";
    /**
     * The suffix begins with a colon. Appended to a name such as asset, it gives asset:copy.
     */
    public static final String COPY_SUFFIX = ":copy";
    public static final String SOURCE_KEY = "source";
    public static final String DESTINATION_KEY = "destination";
    public static final String CONTENT_TYPE_KEY = "content_type";
    public static final String FILES_PATH = "files";
    public static final String COPY_KEY = "copy";
    public static final String VERSION_KEY = "version";
    public static final String PATH_KEY = "path";
    public static final String SIZE_KEY = "size";
    public static final String MD5_KEY = "md5";
    public static final String DCX_MANIFEST_KEY = "dcx_manifest";
    public static final String DCX_COMPONENT_KEY = "dcx_component";
    public static final String LINKS_KEY = "_links";
    public static final String HREF_KEY = "href";
    public static final String TYPE_KEY = "type";
    public static final String LINKS_DATA_KEY = "links_data";
    public static final String MANIFEST_KEY = "manifest";
    public static final String COMMUNITY_ID_KEY = "communityId";
    /**
     * The string starts with /: and carries a tags query of collection_class:dcx_composite, so it
     * is appended to a path that does not end in a slash.
     */
    public static final String COMPOSITE_DIR_QUERY = "/:dir?tags=collection_class:dcx_composite";

    public static final String CONTENT_TYPE_HEADER_CAPITALIZED = "Content-Type";
    /**
     * The X-Content-Length header differs from CONTENT_LENGTH_KEY, which is the snake_case JSON
     * field content_length.
     */
    public static final String CONTENT_LENGTH_HEADER = "X-Content-Length";
    public static final String CONTENT_LENGTH_KEY = "content_length";
    public static final String IF_MATCH_HEADER ="If-Match";
    public static final String LIMITS_PATH = "/api/v2/limits";
    /**
     * The manifest and file media types are vendor-specific JSON types, kept apart from the plain
     * application/json.
     */
    public static final String MANIFEST_MEDIA_TYPE = "application/vnd.adobe.dcx-manifest+json";
    public static final String JSON_MEDIA_TYPE = "application/json";
    public static final String RESOURCE_PATH_KEY = "resource_path";

    public static final String RESOURCE_TYPE_KEY = "resource_type";
    public static final String RESOURCE_VERSION_KEY = "resource_version";
    public static final String MAIN_RESOURCE_KEY = "main_resource";
    public static final String ARTWORK_KEY = "artwork";
    public static final String METADATA_KEY = "metadata";

}
