/*
 * Sort fields with their string forms; fromString matches ignoring case and returns null when
 * nothing matches, while matchesValue compares exactly.
 */
package search.type;

public enum SortField {
    RELEVANCY("relevancy"),
    CREATE_DATE("create_date"),
    MODIFY_DATE("modify_date"),
    ALPHABETICAL("alphabetical");

    private final String value;

    SortField(String value) {
        this.value = value;
    }

    /**
     * For example "Create_Date" gives CREATE_DATE, but CREATE_DATE.matchesValue("Create_Date") is
     * false.
     */
    public static SortField fromString(String source) {
        for (SortField field : values()) {
            if (field.value.equalsIgnoreCase(source)) {
                return field;
            }
        }

        return null;
    }

    public boolean matchesValue(String source) {
        return this.value.equals(source);
    }

    @Override
    public String toString() {
        return this.value;
    }
}
