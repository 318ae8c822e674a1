/*
 * Holds an operation's value together with an optional ErrorInfo. Factories build it from an
 * existing ErrorInfo, from a code and message, or from a category, code and message.
 */
package app.archive.ops;

/**
 * Container for the result of a operation, holds:
 * - The operation value (if any).
 * - Any error infos.
 */
public class Outcome {
    private Object value;
    private ErrorInfo error;

    private Outcome(Object value, ErrorInfo error) {
        this.value = value;
        this.error = error;
    }

    private Outcome(Object value, String errorCategory, String errorCode, String errorMessage) {
        this.value = value;
        this.error = ErrorInfo.ofDetailed(errorCategory, errorCode, errorMessage);
    }

    public Outcome copy() {
        // A null error cannot go through of, which calls error.copy(). Otherwise the error is
        // copied so the two Outcomes do not share one ErrorInfo, while the value itself stays
        // shared.
        return this.error == null ? new Outcome(this.value, null) : of(this.value, this.error);
    }

    public Object getValue() {
        return value;
    }

    public ErrorInfo getError() {
        return error;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setError(ErrorInfo error) {
        this.error = error;
    }

    public static Outcome of(Object value, ErrorInfo error) {
        // A null error throws NullPointerException here. ErrorInfo.copy rebuilds from code and
        // message only, so any category is dropped.
        return new Outcome(value, error.copy());
    }

    public static Outcome ofMessage(Object value, String errorCode, String errorMessage) {
        ErrorInfo error = ErrorInfo.of(errorCode, errorMessage);
        return new Outcome(value, error);
    }

    @Deprecated
    public static Outcome ofDetails(Object value, String errorCategory, String errorCode, String errorMessage) {
        return new Outcome(value, errorCategory, errorCode, errorMessage);
    }
}
