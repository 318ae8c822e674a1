/*
 * Holds the string literals used by the upload code: path suffixes for starting and finishing an
 * upload, JSON field names in both snake_case and camelCase spellings, HTTP header names, media
 * types, invocation modes, host and service names, and status words. Every member is a public
 * static final String, so it is a compile-time constant that other classes inline, and changing a
 * value means recompiling the classes that use it. Several names share one value, and editing one
 * of them does not change the others.
 */
package asset.upload.model;

public class UploadConstants {

    /**
     * The two paths share the ':raw' segment and differ only in the mode query value, initiate
     * versus finalize.
     */
    public static final String INITIATE_PATH = "/:raw?mode=initiate";
    public static final String FINALIZE_PATH = "/:raw?mode=finalize";
    /**
     * The three part-limit names are camelCase keys, and UploadSession has matching int fields for
     * them.
     */
    public static final String MINIMUM_PART_SIZE = "minimumPartSize";
    public static final String MAXIMUM_PART_SIZE = "maximumPartSize";
    public static final String MAXIMUM_PARTS = "maximumParts";
    /**
     * The names from here to ERROR_MESSAGE are snake_case. Several come back further down with a
     * _KEY suffix, sometimes spelled differently, as ASSET_ARN_KEY holds assetARN.
     */
    public static final String ASSET_ARN = "asset_arn";
    public static final String MULTIPART_HREF = "multipart_href";
    public static final String UPLOAD_ID = "upload_id";
    public static final String ACCESS_KEY = "access_key";
    public static final String SECRET_KEY = "secret_key";
    public static final String SESSION_TOKEN = "session_token";
    public static final String INVOCATION_MODE = "invocation_mode";
    public static final String S3_ACCESS_DETAILS = "s3_access_details";
    public static final String ENTITY_TAG = "entity_tag";
    public static final String SEGMENT_NUMBER = "segment_number";
    public static final String ERROR_MESSAGE = "error_message";
    /**
     * CONTENT_MD5_HEADER and CONTENT_MD5_KEY hold the same name, Content-MD5.
     */
    public static final String CONTENT_MD5_HEADER = "Content-MD5";
    /**
     * This is a lowercase custom name and is not the same as AUTHORIZATION_HEADER, the standard
     * Authorization header.
     */
    public static final String AUTHENTICATION_HEADER = "authentication";
    public static final String SEGMENTS = "segments";
    public static final String MD5 = "md5";
    public static final String TYPE = "type";
    /**
     * X-Content-Length is a custom header name, separate from the standard Content-Length.
     * CONTENT_LENGTH and CONTENT_LENGTH_KEY are the JSON field contentLength.
     */
    public static final String CONTENT_LENGTH_HEADER = "X-Content-Length";
    public static final String CONTENT_LENGTH = "contentLength";
    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String API_KEY_HEADER = "x-api-key";
    public static final String ASSET_ARN_KEY = "assetARN";
    /**
     * ACCEPT_HEADER and ACCEPT both hold Accept.
     */
    public static final String ACCEPT_HEADER = "Accept";
    /**
     * MULTIPART_HREF_KEY, MULTIPART_HREF_NAME and MULTIPART_HREF_FIELD all hold multipart-href
     * with a hyphen, unlike MULTIPART_HREF with its underscore.
     */
    public static final String MULTIPART_HREF_KEY = "multipart-href";
    public static final String CONTENT_MD5_KEY = "Content-MD5";
    public static final String UPLOAD_ID_KEY = "uploadId";
    public static final String AZURE_CREDENTIALS_MEDIA_TYPE = "application/vnd.adobe.azurecredentials+json";
    public static final String CREDENTIALS_KEY = "credentials";
    public static final String HOST_HEADER = "Host";
    public static final String ACCESS_KEY_JSON = "accessKey";
    public static final String TOKEN_KEY = "token";
    public static final String SECRET_KEY_JSON = "secretKey";
    public static final String BUCKET_NAME_KEY = "bucketName";
    public static final String SESSION_TOKEN_JSON = "sessionToken";
    public static final String OBJECT_ID_KEY = "objectId";
    public static final String ACCEPT = "Accept";
    public static final String MULTIPART_HREF_NAME = "multipart-href";
    public static final String S3_CREDENTIALS_MEDIA_TYPE = "application/vnd.adobe.s3credentials+json";
    public static final String AZURE_PROVIDER = "azure";
    /**
     * Joins the two credential media types with a comma and no space, which makes one Accept value
     * listing both. It stays a compile-time constant because both parts are constants.
     */
    public static final String ACCEPT_CREDENTIALS_TYPES = AZURE_CREDENTIALS_MEDIA_TYPE + "," + S3_CREDENTIALS_MEDIA_TYPE;
    public static final String SEGMENTS_NAME = "segments";
    /**
     * The suffix ends with a slash, so a bare host name with nothing after it does not contain it.
     */
    public static final String AMAZON_AWS_HOST_SUFFIX = "amazonaws.com/";
    public static final String BLOCK_ID = "blockId";
    public static final String INVOCATION_MODE_KEY = "invocation_mode";
    public static final String MD5_KEY = "md5";
    public static final String SYNC_MODE = "sync";
    public static final String TYPE_KEY = "type";
    public static final String ASYNC_MODE = "async";
    public static final String CONTENT_LENGTH_KEY = "contentLength";
    /**
     * HAL_MEDIA_TYPE and HAL_JSON_MEDIA_TYPE hold the same media type.
     */
    public static final String HAL_MEDIA_TYPE = "application/hal+json";
    public static final String MULTIPART_HREF_FIELD = "multipart-href";
    public static final String S3_ACCESS_DETAILS_KEY = "s3AccessDetails";
    public static final String HAL_JSON_MEDIA_TYPE = "application/hal+json";
    public static final String ENTITY_TAG_KEY = "entityTag";
    public static final String CLOUD_SERVICE_NAME = "CreativeCloud_v1_9";
    public static final String SEGMENT_NUMBER_KEY = "segmentNumber";
    public static final String STORAGE_SERVICE_NAME = "CCStorage";
    public static final String SEGMENTS_KEY = "segments";
    /**
     * A bare host name, with no scheme, port or path.
     */
    public static final String STORAGE_HOST = "cc-api-storage.adobe.io";
    public static final String MD5_FIELD = "md5";
    public static final String TYPE_FIELD = "type";
    public static final String MONITOR_URL_KEY = "monitorUrl";
    public static final String STATUS_KEY = "status";
    public static final String PROGRESS_KEY = "progress";
    public static final String FAILED_STATUS = "failed";
    /**
     * ERROR_MESSAGE_KEY repeats the snake_case value of ERROR_MESSAGE.
     */
    public static final String ERROR_MESSAGE_KEY = "error_message";
}
