package app.assets.ui.grid;

/**
 * Hands a page the selection tracker of the viewer it belongs to.
 */
public interface ModelProvider {
    AssetSelectionTracker getSelectionTracker();
}
