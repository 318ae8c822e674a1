/*
 * Metadata result kinds that select how a search item parses fetched JSON.
 */
package search.type;

public enum SearchResultType {
    SearchMetaDataResultTypeFolder,
    SearchMetaDataResultTypeFile,
    SearchMetaDataResultTypeResourceCollection
}
