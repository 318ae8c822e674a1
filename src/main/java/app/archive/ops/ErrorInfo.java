package app.archive.ops;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

/**
 * Information about an error ocurring during/for an operation (for Outcome).
 */
public class ErrorInfo {
    private String category;
    private String code;
    private String message;

    private ErrorInfo(String category, String code, String message) {
        this.category = category;
        this.code = code;
        this.message = message;
    }

    /**
     * Keeps code and message; the copy's category is always null.
     */
    public ErrorInfo copy() {
        return of(this.code, this.message);
    }

    @Deprecated
    public String getCategory() {
        return category;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    /** Describing an asset of a message, the code is the asset's path. */
    public String getPath() {
        return code;
    }

    /** Describing an asset of a message, the message is the asset's media type. */
    public String getMimeType() {
        return message;
    }

    @Deprecated
    public void setCategory(String category) {
        this.category = category;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null other or a non-ErrorInfo throws inside the
        // try; that is logged and yields false.
        try {
            ErrorInfo o = (ErrorInfo) other;
            // Ignore category.
            return java.util.Objects.equals(message, o.message) && java.util.Objects.equals(code, o.code);
        } catch (Exception ex) {
            Logger.log(LogLevel.ERROR, "", "", ex);
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal infos hash alike; code "E1" and message
        // "boom" hash as "E1#boom".
        return (code + "#" + message).hashCode();
    }

    public static ErrorInfo of(String errorCode, String errorMessage) {
        return new ErrorInfo(null, errorCode, errorMessage);
    }

    @Deprecated
    public static ErrorInfo ofDetailed(String errorCategory, String errorCode, String errorMessage) {
        return new ErrorInfo(errorCategory, errorCode, errorMessage);
    }
}
