/*
 * Wraps the result_sets list of a search response. It turns that list into per-scope item lists
 * and tells whether another page may exist for a given offset.
 */
package app.search.result;

import search.item.SearchItem;
import search.type.SearchScope;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResponse {

    @SerializedName("result_sets")
    private List<ResultSet> resultSets;

    public Map<SearchScope, ArrayList<SearchItem>> toScopeMap() {
        Map<SearchScope, ArrayList<SearchItem>> searchResults = null;
        // An empty list returns null rather than an empty map.
        if (resultSets.size() > 0) {
            searchResults = new HashMap<SearchScope, ArrayList<SearchItem>>();
            for (int i = 0; i < resultSets.size(); i++) {
                ResultSet resultSet = resultSets.get(i);
                // Sets mapping to the same scope overwrite one another; the later one in the list
                // is kept.
                searchResults.put(resultSet.getScope(), resultSet.toSearchResults());
            }
        }
        return searchResults;
    }

    public boolean hasMore(int offset) {
        if (resultSets.size() > 0) {
            for (int i = 0; i < resultSets.size(); i++) {
                ResultSet resultSet = resultSets.get(i);
                // For example, offset 20 with 10 items and 30 hits gives 30 >= 30, so false. Any
                // single exhausted set ends paging; an empty list gives true.
                if (offset + resultSet.getItemCount() >= resultSet.getTotalHits()) {
                    return false;
                }
            }
        }
        return true;
    }
}
