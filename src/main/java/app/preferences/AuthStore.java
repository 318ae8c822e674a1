package app.preferences;

import app.assets.ui.grid.GridConstants;

/**
 * The asset browser's view settings for this run of the app: how its lists are sorted and laid
 * out. A setting not yet made reads as unset.
 */
public class AuthStore {

    private static GridConstants.SortType sortType;
    private static GridConstants.SortState sortState = GridConstants.SortState.SORT_STATE_DESCENDING;
    private static GridConstants.VisualLayout visualLayout;

    public static boolean hasSortType() {
        return sortType != null;
    }

    public static GridConstants.SortType getSortType() {
        return sortType == null ? GridConstants.SortType.SORT_TYPE_TIME : sortType;
    }

    public static void setSortType(GridConstants.SortType type) {
        sortType = type;
    }

    public static GridConstants.SortState getSortState() {
        return sortState;
    }

    public static boolean hasVisualLayout() {
        return visualLayout != null;
    }

    public static GridConstants.VisualLayout getVisualLayout() {
        return visualLayout == null ? GridConstants.VisualLayout.ADOBE_STORAGE_VISUAL_LAYOUT_WATERFALL : visualLayout;
    }

    public static void setVisualLayout(GridConstants.VisualLayout layout) {
        visualLayout = layout;
    }
}
