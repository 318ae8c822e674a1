/*
 * Base for search results: each subclass wraps a source object of its own kind, with a
 * SearchDataType fixed at construction. The type drives the is* predicates. Subclasses supply the
 * URI, display name and extra value, and they parse the fetched metadata JSON that loadInto hands
 * back to the caller. A name set through setCustomName overrides the display name.
 */
package search.item;

import search.type.SearchDataType;
import search.type.SearchResultType;

import java.net.URI;

public abstract class SearchItem {
    /**
     * Public and untyped; each subclass casts it to the kind it was constructed with, so assigning
     * another kind causes a ClassCastException in their getters.
     */
    public Object source;
    public SearchDataType type;
    private String customName;

    public SearchItem(Object source, SearchDataType type) {
        this.source = source;
        this.type = type;
    }

    /**
     * Turns fetched metadata JSON into an object for the given result type; several subclasses
     * return null whatever the input.
     */
    public abstract Object resolveObject(String jsonString, SearchResultType searchResultType);

    /**
     * Loads JSON for getUri() and passes resolveObject's result to loadCallback.onSuccess. Inner
     * onStart() forwards to loadCallback.onStart, and inner onCancel() is ignored.
     */
    public void loadInto(search.session.SearchSession search_download, final app.network.callback.LoadCallback loadCallback, final SearchResultType searchResultType) {
        search_download.fetchMetaData(getUri(), new app.network.callback.TokenCallback() {
            @Override
            public void onStart() {
                loadCallback.onStart();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(String jsonString) {
                loadCallback.onSuccess(SearchItem.this.resolveObject(jsonString, searchResultType));
            }
        }, searchResultType);
    }


    public Object getSource() {
        return this.source;
    }

    public abstract URI getUri();

    public abstract String getDisplayName();

    public abstract Object getExtra();

    /**
     * Null by default; the element and library items override it.
     */
    public String getDescription() {
        return null;
    }

    public SearchDataType getType() {
        return this.type;
    }

    public boolean isFile() {
        return this.type == SearchDataType.SEARCH_DATA_TYPE_FILE;
    }

    public boolean isFolder() {
        return this.type == SearchDataType.SEARCH_DATA_TYPE_FOLDER;
    }

    public boolean isLibrary() {
        return this.type == SearchDataType.SEARCH_DATA_TYPE_LIBRARY;
    }

    public boolean isLibraryElement() {
        // True for plain, color and color-theme library elements.
        return this.type == SearchDataType.SEARCH_DATA_TYPE_LIBRARY_ELEMENT || this.type == SearchDataType.SEARCH_DATA_TYPE_LIBRARY_ELEMENT_COLOR || this.type == SearchDataType.SEARCH_DATA_TYPE_LIBRARY_ELEMENT_COLORTHEME;
    }

    public boolean isDrawable() {
        // True for the sketches, draw and compositions types.
        return this.type == SearchDataType.SEARCH_DATA_TYPE_SKETCHES || this.type == SearchDataType.SEARCH_DATA_TYPE_DRAW || this.type == SearchDataType.SEARCH_DATA_TYPE_COMPOSITIONS;
    }

    /** The name shown for the item: the one the search answered, else its display name. */
    public String getName() {
        return customName != null ? customName : getDisplayName();
    }

    /**
     * Passing null makes getName fall back to getDisplayName again.
     */
    public void setCustomName(String customName) {
        this.customName = customName;
    }
}
