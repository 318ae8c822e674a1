/*
 * Cache failure carrying a CacheError kind; the message is kept on a wrapped Exception passed as
 * the cause, so getMessage reads it back from there and getErrorType reports the enum constant's
 * name.
 */
package e.a.d.b.i.cache;

import app.ui.widget.ResultException;

/**
 * A cache could not be configured or read.
 */
public class CacheException extends ResultException {

    private final CacheError error;

    public CacheException(CacheError error, String message) {
        super(null, new Exception(message));
        this.error = error;
    }

    public CacheError getError() {
        return error;
    }

    @Override
    public String getMessage() {
        return getCause().getMessage();
    }

    @Override
    public String getErrorType() {
        return error.name();
    }
}
