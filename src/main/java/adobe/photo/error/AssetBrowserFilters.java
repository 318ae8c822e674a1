package adobe.photo.error;

import app.dcx.cloud.Account;

import java.util.EnumSet;

/**
 * What the asset browser shows: the media types, data sources and library items it keeps or
 * hides, the cloud it browses, and its options.
 */
public class AssetBrowserFilters {

    /** Media types that the browser keeps (inclusion) or hides (exclusion). */
    public static class MimeTypes {
        private final EnumSet<SearchContentType> mimeTypes;
        private final MimeFilterType filterType;

        public MimeTypes(EnumSet<SearchContentType> mimeTypes, MimeFilterType filterType) {
            this.mimeTypes = mimeTypes;
            this.filterType = filterType;
        }

        public EnumSet<SearchContentType> getMimeTypes() {
            return mimeTypes;
        }

        public MimeFilterType getFilterType() {
            return filterType;
        }
    }

    public MimeTypes mimeTypeFilter;
    public AssetFilterSelection dataSourceFilter;
    public LibraryItemFilter designLibraryItemFilter;
    public Account cloud;
    public EnumSet<AssetBrowserOption> browserOptions;
}
