package app.dcx.manifest;

import app.ui.widget.ResultException;

/**
 * A composite's manifest or archive could not be read, changed or written.
 */
public class ArchiveException extends ResultException {

    private final String errorType;

    public ArchiveException(String errorType, String details) {
        super(null, details == null ? null : new Exception(details));
        this.errorType = errorType;
    }

    @Override
    public String getErrorType() {
        return errorType;
    }
}
