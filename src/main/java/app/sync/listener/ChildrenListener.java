package app.sync.listener;

import iap.lib.core.model.ErrorListener;
import iap.lib.core.model.SyncChild;
import java.util.ArrayList;

/**
 * The callback interface for the finished loading of children references
 */

public interface ChildrenListener {
    /**
     * Delivers the loaded children references, with the report holding any error.
     */
    void onChildrenLoaded(ErrorListener report, ArrayList<SyncChild> items);
}
