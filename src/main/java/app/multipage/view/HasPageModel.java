/*
 * Contract for objects exposing an AssetSelectionTracker through getModel.
 */
package app.multipage.view;

import app.assets.ui.grid.AssetSelectionTracker;

public interface HasPageModel {
    AssetSelectionTracker getModel();
}
