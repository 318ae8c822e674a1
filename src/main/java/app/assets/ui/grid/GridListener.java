package app.assets.ui.grid;

import android.view.View;

import adobe.photo.error.CloudAsset;
import assets.browser.events.BrowserEvents;

/**
 * The host of an asset grid or list: told of the actions of its cells.
 */
public interface GridListener {
    /** A folder or package was opened. */
    void handleAction(BrowserEvents.EventPayload payload);

    void onItemClicked(Object asset);

    void onItemLongClicked(CloudAsset asset);

    /** The action button of a cell was pressed. */
    void bindItem(CloudAsset asset, View view);
}
