package app.dcx.manifest;

import app.storage.model.StorageItem;
import app.ui.widget.ResultException;

/**
 * Told of a sync group's changes: each sync starts, reports the assets added, changed and removed
 * since the last one, then stops and is cleared (dirty when the group's listing changed).
 */
public interface SyncListener {
    void onSyncStart(ResultException error);

    void onItemAdded(StorageItem item, SyncGroupMonitor monitor);

    void onItemChanged(StorageItem item, SyncGroupMonitor monitor);

    void onItemRemoved(StorageItem item, SyncGroupMonitor monitor);

    void onSyncStop(ResultException error);

    void onSyncCleared(ResultException error, boolean dirty);
}
