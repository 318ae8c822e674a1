/*
 * Collects string constants that name notification fields, grouped by blank lines. The groups are
 * top-level notification fields, user name and avatar fields, asset and location fields, a bare
 * timestamp, and a pair of role fields. Only constants live here, with no lookup or parsing logic.
 */
package app.push.model;

public class NotificationKeys
{
    /**
     * The spellings mix hyphenated forms such as created-timestamp with camelCase forms such as
     * targetId, so each string must be kept exactly as written.
     */
    public static final String CREATED_TIMESTAMP_KEY = "created-timestamp";
    public static final String NOTIFICATION_ID_KEY = "notification-id";
    public static final String TYPE_KEY = "type";
    public static final String SUB_TYPE_KEY = "sub-type";
    public static final String TARGET_ID_KEY = "targetId";
    public static final String STATE_KEY = "state";
    public static final String UPDATED_KEY = "updated";

    /**
     * These keys sit together with the name and avatar keys that follow them.
     */
    public static final String USER_KEY = "user";
    public static final String FIRST_NAME_KEY = "firstName";
    public static final String LAST_NAME_KEY = "lastName";
    public static final String DISPLAY_NAME_KEY = "displayName";
    public static final String AVATAR_KEY = "avatar";

    public static final String ASSET_KEY = "asset";
    public static final String REGION_KEY = "region";
    public static final String NAME_KEY = "name";
    public static final String URL_KEY = "url";
    public static final String USER_ID_KEY = "userId";
    public static final String FOLDER_KEY = "folder";
    public static final String LIBRARY_KEY = "library";
    public static final String PAYLOAD_KEY = "payload";

    /**
     * This is a separate string from CREATED_TIMESTAMP_KEY, so the two keys are not
     * interchangeable.
     */
    public static final String TIMESTAMP_KEY = "timestamp";

    /**
     * The original and updated role keys are kept as two distinct constants.
     */
    public static final String ORIGINAL_ROLE_KEY = "originalRole";
    public static final String UPDATED_ROLE_KEY = "updatedRole";
}
