package adobe.photo.error;

/**
 * What the asset browser offers or shows when it opens.
 */
public enum AssetBrowserOption {
    SORT_ALPHABETICALLY_ON_POPUP,
    SHOW_LIST_VIEW_ON_POPUP,
    ENABLE_MYACCOUNT_OPTION,
    ENABLE_MULTI_SELECT,
    SHOW_MULTI_SELECT_ON_POPUP
}
