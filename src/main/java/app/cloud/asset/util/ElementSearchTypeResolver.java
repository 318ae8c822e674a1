/*
 * Chooses a library element's search data type from its MIME type string, with a generic element
 * type as the fallback.
 */
package app.cloud.asset.util;

import search.type.SearchDataType;
import adobe.photo.error.LibraryElement;

public class ElementSearchTypeResolver {
    private ElementSearchTypeResolver() {
    }

    /**
     * Matching is exact and case-sensitive. Any other type gets the generic value, and a null type
     * throws NullPointerException at the switch.
     */
    public static SearchDataType resolveSearchDataType(LibraryElement element) {
        String elementType = element.getType();
        switch (elementType) {
            case "application/vnd.adobe.element.colortheme+dcx":
                return SearchDataType.SEARCH_DATA_TYPE_LIBRARY_ELEMENT_COLORTHEME;
            case "application/vnd.adobe.element.color+dcx":
                return SearchDataType.SEARCH_DATA_TYPE_LIBRARY_ELEMENT_COLOR;
            default:
                return SearchDataType.SEARCH_DATA_TYPE_LIBRARY_ELEMENT;
        }
    }
}
