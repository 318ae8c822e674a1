/*
 * Operations for refreshing a collection, clearing or checking its selection, and counting items.
 */
package asset.browser.model;

public interface AssetCollection {
    void refresh();
    void clearSelection();
    boolean hasSelection();
    int getCount();
}
