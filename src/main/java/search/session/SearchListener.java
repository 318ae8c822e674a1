/*
 * Receives the outcome of a search session: results or facets grouped by search scope, or an empty
 * signal.
 */
package search.session;

import search.item.SearchItem;
import search.result.LabeledItem;
import search.type.SearchScope;

import java.util.ArrayList;
import java.util.Map;

public interface SearchListener {

	void onEmpty();

	void onResults(Map<SearchScope, ArrayList<SearchItem>> items);

	void onFacets(Map<SearchScope, ArrayList<LabeledItem>> items);

}
