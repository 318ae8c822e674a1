package app.storage.model;

/**
 * Valid order directions for sorting a collection of assets. See also {@link StorageOrderBy}.
 */
public enum StorageOrderDirection {
	/**
	 * Sort order for listing assets, used together with StorageOrderBy.
	 */
	ADOBE_STORAGE_ORDER_ASCENDING,
	ADOBE_STORAGE_ORDER_DESCENDING,
}
