/*
 * Search scopes, each carrying the lowercase string that toString returns.
 */
package search.type;

public enum SearchScope {
    CreativeCloud("creative_cloud"),
    DocumentCloud("document_cloud"),
    Helpx("learn"),
    Lightroom("lightroom"),
    Stock("stock");

    private final String value;

    SearchScope(String value) {
        this.value = value;
    }

    /**
     * Matching ignores case, so "LEARN" gives Helpx; no match, including null, returns null.
     */
    public static SearchScope fromString(String name) {
        for (SearchScope scope : SearchScope.values()) {
            if (scope.value.equalsIgnoreCase(name)) {
                return scope;
            }
        }

        return null;
    }

    /**
     * Case-sensitive, unlike fromString: Helpx.matchesValue("LEARN") is false.
     */
    public boolean matchesValue(String name) {
        return this.value.equals(name);
    }

    @Override
    public String toString() {
        return this.value;
    }
}
