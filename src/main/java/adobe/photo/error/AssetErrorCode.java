/*
 * Lists the kinds of failure an AssetError carries; AssetError.getErrorType reports the constant's
 * name, so renaming a constant changes the reported type.
 */
package adobe.photo.error;

/**
 * Kinds of failure of a storage asset operation.
 */
public enum AssetErrorCode {
    AdobeAssetErrorBadRequest,
    AdobeAssetErrorCancelled,
    AdobeAssetErrorExceededQuota,
    AdobeAssetErrorFileReadFailure,
    AdobeAssetErrorOffline,
    AdobeAssetErrorUnexpectedResponse,
    AdobeAssetErrorUnsupportedMedia,
    AdobeAWSEntityTooLargeError,
    AdobeAWSRequestTimeTooSkewedError,
    AdobeDirectUploadError
}
