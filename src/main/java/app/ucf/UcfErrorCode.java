package app.ucf;

/**
 * Failure kinds of writing a UCF archive.
 */
public enum UcfErrorCode {
    AdobeUCFErrorArchiveWriteFailed,
    AdobeUCFErrorArchiveWriteCancelled
}
