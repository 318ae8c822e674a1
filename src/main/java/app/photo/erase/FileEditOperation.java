package app.photo.erase;

/**
 * The batch operations on selected cloud files; the action name goes with their analytics.
 */
public enum FileEditOperation {
    ADOBE_CC_FILE_EDIT_OPERATION_COPY("copy"),
    ADOBE_CC_FILE_EDIT_OPERATION_MOVE("move"),
    ADOBE_CC_FILE_EDIT_OPERATION_DELETE("delete"),
    ADOBE_CC_FILE_EDIT_OPERATION_RENAME("rename"),
    ADOBE_CC_FILE_EDIT_OPERATION_ARCHIVE("archive");

    private final String actionName;

    FileEditOperation(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }
}
