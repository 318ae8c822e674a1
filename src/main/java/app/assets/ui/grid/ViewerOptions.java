/*
 * Holds the viewer's starting collection id plus two flags: show only assets, and show the library
 * item. All three are set once in the constructor and only read afterwards. The EXTRA_ keys are
 * string constants that this class itself never uses.
 */
package app.assets.ui.grid;

public class ViewerOptions {
    public final static String EXTRA_START_WITH_COLLECTION = "START_WITH_COLLECTION_KEY";
    public final static String EXTRA_SHOULD_SHOW_ONLY_ASSETS = "SHOULD_SHOW_ONLY_ASSETS";
    public final static String EXTRA_SHOW_LIBRARY_ITEM = "SHOW_LIBRARY_ITEM";
    private boolean onlyAssets = false;
    private boolean showLibraryItem = false;
    private String startCollection;

    /**
     * The arguments map in order: collectionId to startCollection, shouldFilter to onlyAssets,
     * itemsInLibrary to showLibraryItem.
     */
    public ViewerOptions(String collectionId, boolean shouldFilter, boolean itemsInLibrary) {
        startCollection = collectionId;
        onlyAssets = shouldFilter;
        showLibraryItem = itemsInLibrary;
    }

    public boolean isOnlyAssets() {
        return onlyAssets;
    }

    public boolean isShowLibraryItem() {
        return showLibraryItem;
    }

    public String getStartCollection() {
        return startCollection;
    }
}
