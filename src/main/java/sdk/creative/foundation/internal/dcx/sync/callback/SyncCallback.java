package sdk.creative.foundation.internal.dcx.sync.callback;

/**
 * The callback that sync-group requests report to (SyncGroupRequests.setSyncCallback).
 */
public interface SyncCallback {
}
