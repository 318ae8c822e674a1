/*
 * Callbacks for a picker: item added or removed with a ResultException, selection cleared or
 * changed, start and stop.
 */
package asset.browser.model;

import app.ui.widget.ResultException;

public interface PickerCallbacks {
    void onItemAdded(ResultException ex);
    void onSelectionCleared();
    void onStart();
    void onStop();
    void onItemRemoved(ResultException ex);
    void onSelectionChanged();
}
