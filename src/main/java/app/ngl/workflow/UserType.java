package app.ngl.workflow;

/**
 * The enum user type.
 */
public enum UserType {
    /**
     * User type 1.
     */
    ADOBE_USER_TYPE_1("type1"),

    /**
     * User type 2.
     */
    ADOBE_USER_TYPE_2("type2"),

    /**
     * User type 3.
     */
    ADOBE_USER_TYPE_3("type3");

    private String value;

    UserType(String value) {
        this.value = value;
    }

    /**
     * Finds the user type for a value, ignoring case.
     *
     * @param value the value
     * @return the user type, or null if none matches
     */
    public static UserType fromValue(final String value) {
        // Returns the first case-insensitive match, e.g. "TYPE2" gives ADOBE_USER_TYPE_2; a null
        // or unknown value gives null.
        for (UserType userType : UserType.values()) {
            if (userType.value.equalsIgnoreCase(value)) {
                return userType;
            }
        }
        return null;
    }
}
