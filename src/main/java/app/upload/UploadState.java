package app.upload;

/**
 * Whether an upload session has completed since the flag was last cleared.
 */
public class UploadState {
    public static volatile boolean sessionCompleted;
}
