package adobe.photo.error;

/**
 * The role of a user in a collaboration.
 */
public enum CollaborationRoleType {
    /**
     * The declaration order fixes ordinal(), so reordering changes any ordinal-based comparison of
     * roles.
     */
    ADOBE_COLLABORATION_ROLE_TYPE_OWNER, /**< Owner */
    ADOBE_COLLABORATION_ROLE_TYPE_EDITOR, /**< Editor */
    ADOBE_COLLABORATION_ROLE_TYPE_VIEWER /**< Viewer */
}
