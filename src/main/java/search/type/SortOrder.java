/*
 * Ascending or descending order as "asc" and "desc"; fromString ignores case and returns null for
 * anything else, such as "ascending".
 */
package search.type;

public enum SortOrder {
    ASCENDING("asc"),
    DESCENDING("desc");

    private final String value;

    SortOrder(String value) {
        this.value = value;
    }

    public static SortOrder fromString(String value) {
        for (SortOrder order : values()) {
            if (order.value.equalsIgnoreCase(value)) {
                return order;
            }
        }

        return null;
    }

    /**
     * Exact match only: "DESC" does not match DESCENDING here.
     */
    public boolean matchesValue(String other) {
        return this.value.equals(other);
    }

    @Override
    public String toString() {
        return this.value;
    }
}
