/*
 * Pairs a set of content types with whether a file list keeps or hides them; both are stored as
 * given and returned unchanged.
 */
package app.assets.ui.grid;

import adobe.photo.error.MimeFilterType;
import adobe.photo.error.SearchContentType;

import java.util.EnumSet;

/**
 * The media types a file list keeps (inclusion) or hides (exclusion).
 */
public class FilterSettings {

    /**
     * This is the caller's set itself, not a copy, so later changes to it show here.
     */
    private final EnumSet<SearchContentType> filter;
    private final MimeFilterType filterType;

    public FilterSettings(EnumSet<SearchContentType> filter, MimeFilterType filterType) {
        this.filter = filter;
        this.filterType = filterType;
    }

    public EnumSet<SearchContentType> getFilter() {
        return filter;
    }

    public MimeFilterType getFilterType() {
        return filterType;
    }
}
