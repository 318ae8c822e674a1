/*
 * Holds shared string constants in three groups: profile attribute keys, error and event labels,
 * and camel-case action names for libraries, elements and representations. The class only declares
 * values, so any code comparing against these strings depends on the exact literals here.
 */
package app.community.asset;

public class LibraryConstants2 {
    /**
     * The two representation action names here belong with CREATE_REPRESENTATION at the end of the
     * action-name group, and all three use the same camel-case form.
     */
    public static final String UPDATE_REPRESENTATION = "updateRepresentation";
    public static final String DELETE_REPRESENTATION = "deleteRepresentation";
    public static final String PROJECT_NAME = "Project Central";
    
    /**
     * Each key below starts with this prefix plus a dot, but they are written out as literals
     * rather than built from it, so changing the prefix means editing every key.
     */
    public static final String PROFILE_ATTRIBUTES_KEY = "adb.user.profile.attributes";
    public static final String LIBRARY_ACTION_ATTRIBUTE = "adb.user.profile.attributes.LibraryAction";
    public static final String LIBRARY_ACTION_DESCRIPTION_ATTRIBUTE = "adb.user.profile.attributes.LibraryActionDescription";
    public static final String LIBRARY_ID_ATTRIBUTE = "adb.user.profile.attributes.libraryID";
    public static final String LIBRARY_ELEMENT_COUNT_ATTRIBUTE = "adb.user.profile.attributes.libraryElementCount";
    public static final String LIBRARY_SHARED_ATTRIBUTE = "adb.user.profile.attributes.libraryShared";
    public static final String ELEMENT_ID_ATTRIBUTE = "adb.user.profile.attributes.elementID";
    public static final String ELEMENT_TYPE_ATTRIBUTE = "adb.user.profile.attributes.elementType";
    public static final String REPRESENTATION_TYPE_ATTRIBUTE = "adb.user.profile.attributes.representationType";
    public static final String PC_OFFLINE_ATTRIBUTE = "adb.user.profile.attributes.pcOffline";
    public static final String LIBRARY_NAME_ATTRIBUTE = "adb.user.profile.attributes.libraryName";
    
    /**
     * These two values are readable labels with spaces, unlike the dotted keys and camel-case
     * action names around them.
     */
    public static final String GENERAL_ERROR = "General Error";
    public static final String LIBRARY_ACTION = "Library Action";
    /**
     * The start and end event names differ only in their last segment, dts_start versus dts_end.
     */
    public static final String LIBRARY_ACTION_DTS_START_EVENT = "adb.event.libraryAction.dts_start";
    public static final String LIBRARY_ACTION_DTS_END_EVENT = "adb.event.libraryAction.dts_end";

    /**
     * Each action name's value is its constant name in camel case, for example CREATE_LIBRARY
     * holds createLibrary.
     */
    public static final String CREATE_LIBRARY = "createLibrary";
    public static final String DELETE_LIBRARY = "deleteLibrary";
    public static final String COLLISION_LIBRARY = "collisionLibrary";
    public static final String CREATE_ELEMENT = "createElement";
    public static final String UPDATE_ELEMENT = "updateElement";
    public static final String DELETE_ELEMENT = "deleteElement";
    public static final String COPY_ELEMENT = "copyElement";
    public static final String MOVE_ELEMENT = "moveElement";
    public static final String USE_ELEMENT = "useElement";
    public static final String CREATE_REPRESENTATION = "createRepresentation";
}
