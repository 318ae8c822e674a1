package app.sync.listener;

import iap.lib.core.model.ErrorListener;
import iap.lib.core.model.SyncDetail;
import java.util.ArrayList;

/**
 * The callback interface for the finished loading of {@link SyncDetail} elements
 */

public interface GroupsListener {
    /**
     * Delivers the loaded details together with the report of any error.
     */
    void onGroupsLoaded(ErrorListener report, ArrayList<SyncDetail> details);
}
