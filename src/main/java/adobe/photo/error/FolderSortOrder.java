package adobe.photo.error;

/**
 * Order in which the children of a folder are sorted.
 */
public enum FolderSortOrder {
    /**
     * Sort children of a folder in ascending order.
     */
    ADOBE_ASSET_FOLDER_ORDER_ASCENDING,
    /**
     * Sort children of a folder in descending order.
     */
    ADOBE_ASSET_FOLDER_ORDER_DESCENDING
}
