/*
 * Callbacks for item added, removed or updated with a ResultException, selection cleared, start,
 * stop, pause, resume, and assets changed under a sort order.
 */
package asset.browser.model;

import search.type.SortOrder;
import app.ui.widget.ResultException;

public interface ItemCallbacks {
    void onItemAdded(ResultException e);
    void onSelectionCleared();
    void onStart();
    void onStop();
    void onAssetsChanged(SortOrder sortOrder);
    void onItemRemoved(ResultException e);
    void onPause();
    void onResume();
    void onItemUpdated(ResultException e);

}
