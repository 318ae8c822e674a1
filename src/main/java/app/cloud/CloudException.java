/*
 * Carries a single CloudErrorCode and passes null to the ResultException constructor, so the code
 * alone tells callers what went wrong.
 */
package app.cloud;

import app.ui.widget.ResultException;

/**
 * Raised when no cloud account can be had.
 */
public class CloudException extends ResultException {

    public enum CloudErrorCode {
        AdobeCloudErrorNoCloudSpecified
    }

    private final CloudErrorCode errorCode;

    public CloudException(CloudErrorCode errorCode) {
        super(null);
        this.errorCode = errorCode;
    }

    public CloudErrorCode getErrorCode() {
        return errorCode;
    }

    public CloudErrorCode getType() {
        return errorCode;
    }

    /**
     * getDescription and getErrorType both give the enum constant's name, while getErrorCode and
     * getType give the constant itself.
     */
    public String getDescription() {
        return errorCode.name();
    }

    @Override
    public String getErrorType() {
        return errorCode.name();
    }
}
