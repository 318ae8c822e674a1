package adobe.photo.error;

/**
 * Collaboration type.
 */
public enum CollaborationType {
    /**
     * There are exactly three values, so a switch over collaboration types needs all three cases.
     */
    ADOBE_COLLABORATION_TYPE_PRIVATE, /**< Collaboration type is private */
    ADOBE_COLLABORATION_TYPE_SHAREDBYUSER, /**< Collaboration type is sharedByUser */
    ADOBE_COLLABORATION_TYPE_SHAREDWITHUSER /**< Collaboration type is sharedWithUser */
}
