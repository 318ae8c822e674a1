package app.dcx.manifest;

import app.ui.widget.ResultException;

/**
 * A value could not be set on a manifest node.
 */
public class ManifestException extends ResultException {

    public ManifestException(Exception cause) {
        super(null, cause);
    }

    @Override
    public String getErrorType() {
        return getCause().getMessage();
    }
}
