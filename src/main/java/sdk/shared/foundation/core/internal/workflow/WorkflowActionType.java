package sdk.shared.foundation.core.internal.workflow;

/**
 * The kind of a 360 workflow action. toString() is the name the actions catalog and a parcelled
 * filter carry ("edit", "capture", ...); fromString reads it back.
 */
public enum WorkflowActionType {
    Adobe360WorkflowActionEdit("edit"),
    Adobe360WorkflowActionCapture("capture"),
    Adobe360WorkflowActionEmbed("embed"),
    Adobe360WorkflowActionCaptureN("capture_n"),
    Adobe360WorkflowActionEmbedN("embed_n");

    private final String value;

    WorkflowActionType(String value) {
        this.value = value;
    }

    /** The type of a name, ignoring case, or null for an unknown name. */
    public static WorkflowActionType fromString(String value) {
        for (WorkflowActionType type : values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return value;
    }
}
