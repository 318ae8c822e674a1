package app.storage.model;

/**
 * Valid order-by values for sorting a collection of assets. See also {@link StorageOrderDirection}.
 */
public enum StorageOrderBy {
	/**
	 * Sort fields for listing assets, used together with StorageOrderDirection.
	 */
	ADOBE_STORAGE_ORDER_BY_NAME,
	ADOBE_STORAGE_ORDER_BY_MODIFIED,
	ADOBE_STORAGE_ORDER_BY_ORDINAL,
}
