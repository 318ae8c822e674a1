package app.sync.listener;

import iap.lib.core.model.ErrorListener;
import iap.lib.core.model.SyncItem;
import java.util.ArrayList;

/**
 * The callback interface for the finished loading of {@link SyncItem} elements
 */

public interface ItemsListener {
    /**
     * The report carries any error from the load, alongside the loaded items.
     */
    void onItemsLoaded(ErrorListener report, ArrayList<SyncItem> items);
}
