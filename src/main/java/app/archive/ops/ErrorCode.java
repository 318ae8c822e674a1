package app.archive.ops;

/**
 * Failure kinds of building and packaging a message.
 */
public enum ErrorCode {
    Adobe360ErrorInvalidMessageData,
    Adobe360ErrorOperationCancelled,
    Adobe360ErrorIncompleteElement,
    Adobe360ErrorUnsupportedAssetDataType,
    Adobe360ErrorMissingAsset
}
