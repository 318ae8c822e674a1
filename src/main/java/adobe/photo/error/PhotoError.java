/*
 * Pairs a PhotoErrorType code with an optional text; the shorter constructors pass nulls down to
 * the four-argument one, which hands the info map and cause to the parent.
 */
package adobe.photo.error;

import app.ui.widget.ResultException;
import java.util.HashMap;

public class PhotoError extends ResultException {
    private final PhotoErrorType errorCode;
    private final String message;

    public PhotoError(PhotoErrorType errCode) {
        this(errCode, null, null);
    }

    public PhotoError(PhotoErrorType errCode, HashMap<String, Object> info, String messageDetail) {
        this(errCode, info, messageDetail, null);
    }

    public PhotoError(PhotoErrorType errCode, HashMap<String, Object> info, String messageDetail, Exception exception) {
        super(info, exception);
        this.errorCode = errCode;
        this.message = messageDetail;
    }

    @Override
    public String getErrorType() {
        // A null detail, as from the one-argument constructor, falls back to fixed text ending in
        // the code.
        return (message == null) ? "Adobe Photo Error. Error code :" + errorCode : message;
    }

    public PhotoErrorType getErrorCode() {
        return errorCode;
    }
}
