package app.assets.ui.grid;

import android.view.View;

/**
 * Receives asset count and page load updates from {@link AssetSelectionTracker}.
 */
public interface SelectionHost {

    /**
     * Read on each page load; the value becomes the tracker's current position.
     */
    int getPageIndex();

    void reload();

    View.OnTouchListener getTouchListener();

    void onReset();

    /**
     * Called only after a page load has rebuilt the tracker's asset list.
     */
    void onItemsUpdated();

    void onSelectionCleared();

    void onAssetCountChanged();

}
