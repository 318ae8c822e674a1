/*
 * Wraps a sync request as a search result of the LR type. Only its name is exposed; the URI, extra
 * value and resolved object are all null, so loadInto passes a null URI.
 */
package search.item;

import app.design.kit.core.cloud.storage.photo.SyncRequest;
import search.type.SearchDataType;
import search.type.SearchResultType;

import java.net.URI;

public class LrItem extends SearchItem {
    public LrItem(SyncRequest asset) {
        super(asset, SearchDataType.SEARCH_DATA_TYPE_LR);
    }

    @Override
    public Object resolveObject(String jsonString, SearchResultType searchResultType) {
        return null;
    }

    @Override
    public URI getUri() {
        return null;
    }

    @Override
    public String getDisplayName() {
        return ((SyncRequest) this.source).getName();
    }

    @Override
    public Object getExtra() {
        return null;
    }
}
