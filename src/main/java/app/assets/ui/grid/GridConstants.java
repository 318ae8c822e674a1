/*
 * Groups the enums a storage browser uses for sorting photos and items, choosing single or
 * multiple selection, and picking a visual layout.
 */
package app.assets.ui.grid;

public class GridConstants
{

    public enum PhotoSortType
    {
        ADOBE_PHOTO_SORT_TYPE_TIME,
        ADOBE_PHOTO_SORT_TYPE_CUSTOM
    }

    /**
     * Pairs with SortState, which gives the direction separately.
     */
    public static enum SortType
    {
        SORT_TYPE_TIME,
        SORT_TYPE_ALPHA,
    }

    public static enum SortState
    {
        SORT_STATE_ASCENDING,
        SORT_STATE_DESCENDING,
    }

    public static enum SelectionMode
    {
        ADOBE_STORAGE_SELECTION_MODE_SINGLE,
        ADOBE_STORAGE_SELECTION_MODE_MULTI
    }

    public enum VisualLayout
    {
        ADOBE_STORAGE_VISUAL_LAYOUT_NONE,
        ADOBE_STORAGE_VISUAL_LAYOUT_LISTVIEW,
        ADOBE_STORAGE_VISUAL_LAYOUT_WATERFALL
    }

}
