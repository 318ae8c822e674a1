/*
 * Collects string constants used to read and build library API data. These include snake_case
 * field keys, link relation URIs, relative rel paths, a MIME type, and bare path segments. Every
 * member is public static final, so the class has no state or behaviour.
 */
package app.network.api;

public class LibraryApiKeys {
    public static final String apiVersion = "v2";

    /**
     * Field names match the exact strings used in the data; a misspelled or re-cased value breaks
     * matching silently rather than failing.
     */
    public static final String catalogsKey = "catalogs";
    public static final String assetsKey = "assets";
    public static final String assetKey = "asset";
    public static final String creativeCloudKey = "creative_cloud";
    public static final String syncUpdatedDateKey = "sync_updated_date";
    public static final String responseKey = "Response";
    public static final String idKey = "id";
    public static final String contentTypeKey = "content_type";
    public static final String revisionsKey = "revisions";
    public static final String repositoryLastModifiedDateKey = "repository_last_modified_date";
    public static final String totalHitsKey = "total_hits";
    public static final String repositoryCreatedDateKey = "repository_created_date";
    public static final String metricsKey = "metrics";
    public static final String masterKey = "master";
    public static final String resultSetsKey = "result_sets";
    public static final String sourceKey = "source";
    public static final String reasonCodeKey = "reason_code";
    public static final String hrefKey = "href";
    public static final String errorCodeKey = "error_code";
    public static final String renditionKey = "rendition";
    public static final String messageKey = "message";
    public static final String md5Key = "md5";
    public static final String errorsKey = "errors";
    public static final String pathKey = "path";
    public static final String statusKey = "status";
    /**
     * linksField ("_links") and linksKey ("links") differ only by the leading underscore, so they
     * must not be swapped. The same holds for underscoreIdKey and idKey.
     */
    public static final String linksField = "_links";
    /**
     * The relation constants come in two forms. Those ending in RelUri are absolute http URIs,
     * while those ending in Rel are relative paths starting with "/rels/". Matching code has to
     * use the form the data carries.
     */
    public static final String idRelUri = "http://ns.adobe.com/ccapi/id";
    public static final String compositeIdKey = "creative_cloud_composite_id";
    public static final String directoryRelUri = "http://ns.adobe.com/ccapi/directory";
    public static final String parentIdKey = "parent_id";
    public static final String pathRelUri = "http://ns.adobe.com/ccapi/path";
    public static final String assetNameKey = "asset_name";
    public static final String linksKey = "links";
    public static final String assetSubTypeKey = "asset_sub_type";
    public static final String masterRel = "/rels/master";
    public static final String libraryMimeType = "application/vnd.adobe.library+dcx";
    /**
     * The rendition relations share the prefix "/rels/rendition_type/" and differ only in the
     * suffix: thumbnail2x, 640, 1280 or 2048.
     */
    public static final String renditionThumbnail2xRel = "/rels/rendition_type/thumbnail2x";
    public static final String typeKey = "type";
    public static final String rendition640Rel = "/rels/rendition_type/640";
    public static final String creativeCloudAssetTypeKey = "creative_cloud_asset_type";
    public static final String assetIdKey = "asset_id";
    public static final String rendition1280Rel = "/rels/rendition_type/1280";
    public static final String assetRel = "/rels/asset";
    public static final String lightroomAlbumIdKey = "lightroom_album_id";
    public static final String selfKey = "self";
    public static final String baseKey = "base";
    public static final String subtypeKey = "subtype";
    public static final String underscoreIdKey = "_id";
    public static final String updatedKey = "updated";
    public static final String rendition2048Rel = "/rels/rendition_type/2048";
    /**
     * createdValueKey and createdKey hold the same string "created", so either one matches the
     * same field.
     */
    public static final String createdValueKey = "created";
    public static final String sortOrderByKey = "sort_orderby";
    public static final String sortOrderKey = "sort_order";
    public static final String regionKey = "region";
    public static final String nameKey = "name";
    public static final String createDateKey = "create_date";
    public static final String createdKey = "created";
    public static final String modifyDateKey = "modify_date";
    /**
     * The date keys come in two styles: create_date and modify_date, or created and modified.
     * Lookups must use whichever style the source data has.
     */
    public static final String modifiedKey = "modified";

    /**
     * These path segments have no slashes, so callers must add separators when joining them into a
     * path.
     */
    public static final String mobileCreationsPath = "mobile_creations";
    public static final String stockPath = "stock";
    public static final String libraryPath = "library";
    public static final String filesPath = "files";
    public static final String lightroomPath = "lightroom";
    public static final String dcxPath = "dcx";
    public static final String mountPath = "mount";
    public static final String collectionPath = "collection";
}
