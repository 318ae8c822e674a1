package adobe.photo.error;

/**
 * Kinds of failure a photo operation reports. Reordering or inserting constants shifts their
 * ordinal() values, so anything relying on ordinals must change with them.
 */
public enum PhotoErrorType
{
    /**
     * The request resulted in an unexpected server response.
     */
    ADOBE_PHOTO_ERROR_UNEXPECTED_RESPONSE,

    /**
     * Conflicting changes were detected.
     */
    ADOBE_PHOTO_ERROR_CONFLICTING_CHANGES,

    /**
     * A file could not be read.
     */
    ADOBE_PHOTO_ERROR_FILE_READ_FAILURE,

    /**
     * A file could not be written.
     */
    ADOBE_PHOTO_ERROR_FILE_WRITE_FAILURE,

    /**
     * The quota has been exceeded.
     */
    ADOBE_PHOTO_ERROR_EXCEEDED_QUOTA,

    /**
     * Expected JSON data was missing.
     */
    ADOBE_PHOTO_ERROR_MISSING_JSON_DATA,

    /**
     * A resource had an unsupported media type.
     */
    ADOBE_PHOTO_ERROR_UNSUPPORTED_MEDIA,

    /**
     * The user is not entitled to the service.
     */
    ADOBE_PHOTO_ERROR_NOT_ENTITLED_TO_SERVICE,

    /**
     * No catalog exists on the server.
     */
    ADOBE_PHOTO_ERROR_NO_CATALOG_ON_SERVER,

    /**
     * The cloud is null.
     */
    ADOBE_PHOTO_ERROR_CLOUD_NULL,

    /**
     * The session is null.
     */
    ADOBE_PHOTO_ERROR_SESSION_NULL
}
