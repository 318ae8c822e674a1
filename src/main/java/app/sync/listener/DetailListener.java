package app.sync.listener;

import iap.lib.core.model.ErrorListener;
import iap.lib.core.model.SyncEntry;

/**
 * The callback interface for the finished loading of a single {@link SyncEntry}
 */

public interface DetailListener {
    /**
     * Delivers one loaded entry with the report of any error.
     */
    void onDetailLoaded(ErrorListener report, SyncEntry item);
}
