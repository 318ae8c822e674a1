/*
 * Holds the JSON field names for artwork metadata. The names mix three styles: hyphenated
 * new-artwork-* keys, snake_case keys such as resource_path and sub_categories, and the
 * underscore-prefixed _embedded. RESOURCE_PATH_KEY is the same string as
 * ResourceApiConstants.RESOURCE_PATH_KEY, so either constant names one field.
 */
package dcx.resource.api;

public class ArtworkMetadataKeys {
    public static final String NEW_ARTWORK_FILE_KEY = "new-artwork-file";
    public static final String NEW_ARTWORK_TYPE_KEY = "new-artwork-type";
    public static final String NEW_ARTWORK_COMPONENT_ID_KEY = "new-artwork-component-id";
    public static final String TITLE_KEY = "title";
    public static final String RESOURCE_PATH_KEY = "resource_path";
    public static final String ID_KEY = "id";
    public static final String ALIAS_KEY = "alias";
    public static final String DESCRIPTION_KEY = "description";
    public static final String TAGS_KEY = "tags";
    public static final String UNDISCOVERABLE_KEY = "undiscoverable";
    public static final String CREATORS_KEY = "creators";
    public static final String CATEGORY_KEY = "category";
    public static final String SUB_CATEGORIES_KEY = "sub_categories";
    public static final String EMBEDDED_KEY = "_embedded";
    public static final String CUSTOM_KEY = "custom";
}
