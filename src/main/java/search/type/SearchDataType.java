/*
 * Search data types, each with a fixed integer code; a static map built from all the constants
 * lets fromCode turn a code back into its constant.
 */
package search.type;

import java.util.HashMap;
import java.util.Map;

public enum SearchDataType {
    SEARCH_DATA_TYPE_FILE(0),
    SEARCH_DATA_TYPE_FOLDER(1),
    SEARCH_DATA_TYPE_LIBRARY(2),
    SEARCH_DATA_TYPE_LIBRARY_ELEMENT(3),
    SEARCH_DATA_TYPE_LIBRARY_ELEMENT_COLOR(4),
    SEARCH_DATA_TYPE_LIBRARY_ELEMENT_COLORTHEME(5),
    SEARCH_DATA_TYPE_LR(6),
    SEARCH_DATA_TYPE_PSMIX(7),
    SEARCH_DATA_TYPE_PSFIX(8),
    SEARCH_DATA_TYPE_COMPOSITIONS(9),
    SEARCH_DATA_TYPE_DRAW(10),
    SEARCH_DATA_TYPE_SKETCHES(11);

    /**
     * Filled by the static block below; enum constants are initialized before this field, so every
     * constant already exists when the map is built.
     */
    private static Map<Integer, SearchDataType> codeMap = new HashMap();
    private int code;

    SearchDataType(int kind) {
        this.code = kind;
    }

    static {
        for (SearchDataType type : values()) {
            codeMap.put(type.code, type);
        }

    }

    public static SearchDataType fromCode(int kind) {
        // Unknown codes return null, for example fromCode(12) or fromCode(-1).
        return codeMap != null && codeMap.containsKey(kind) ? codeMap.get(kind) : null;
    }

    public int getCode() {
        return this.code;
    }
}
