/*
 * Three fetch modes: first page, and next page appended or replacing.
 */
package app.storage.model;

public enum StorageFetchMode {
	AdobeStorageFirstPage,
	AdobeStorageNextPageAppend,
	AdobeStorageNextPageReplace
}
