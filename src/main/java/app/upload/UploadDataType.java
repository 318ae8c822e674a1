package app.upload;

/**
 * Picks the source AssetUploadTask reads: request.file for PATH, request.getStream() otherwise.
 */
public enum UploadDataType {
    /**
     * Upload a given stream of data
     */
    ADOBE_UPLOAD_DATA_TYPE_STREAM,
    /**
     * Upload data from the given file path
     */
    ADOBE_UPLOAD_DATA_TYPE_PATH
}
