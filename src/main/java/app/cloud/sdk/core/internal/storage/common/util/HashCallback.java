package app.cloud.sdk.core.internal.storage.common.util;

/**
 * Receives the MD5 of a file computed off the calling thread, or null when it cannot be read.
 */
public interface HashCallback {
    void onHash(String md5Hash);
}
