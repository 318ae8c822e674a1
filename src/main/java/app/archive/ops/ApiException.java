/*
 * Exception that pairs an ErrorCode with an optional message and passes any extra-info map and
 * cause up to ResultException. Each shorter constructor delegates to the four-argument one, with
 * null for the parts it omits.
 */
package app.archive.ops;

import app.ui.widget.ResultException;

import java.util.HashMap;

/**
 * Exception carrying an error code and an optional message.
 */
public class ApiException extends ResultException {
    private final ErrorCode result;
    private final String message;

    public ApiException(ErrorCode result) {
        this(result, null, null, null);
    }

    public ApiException(ErrorCode result, String message) {
        this(result, message, null, null);
    }

    public ApiException(ErrorCode result, String message, Exception cause) {
        this(result, message, null, cause);
    }

    public ApiException(ErrorCode result, String message, HashMap<String, Object> extraInfo,
                        Exception exception) {
        super(extraInfo, exception);
        this.result = result;
        this.message = message;
    }

    @Override
    public String getErrorType() {
        // The error type is the stored message, so it is null when only an error code was given.
        return message;
    }

    public ErrorCode getResult() {
        return result;
    }
}
