package app.ui.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import network.request.HttpResponse;

/**
 * Subclasses supply getErrorType. The HTTP source is not a constructor argument, so it stays null
 * until setErrorSource is called or the field is assigned.
 */
public abstract class ResultException extends Exception {
    /**
     * The key used to identify additional errors.
     */
    public static final String OTHER_ERRORS_KEY = "AdobeErrorOtherErrorsKey"; //$NON-NLS-1$

    /**
     * The key for path specific errors.
     */
    public static final String PATH_KEY = "AdobeErrorPathKey"; //$NON-NLS-1$

    /**
     * Errors original source.
     */
    @Nullable
    public HttpResponse errorSource;

    /**
     * HashMap holding error information.
     */
    public HashMap<String, Object> errorInfo;

    /**
     * Constructs and initializes an error with the given error information.
     */
    public ResultException(final HashMap<String, Object> errorInfo) {
        // The caller's map is kept by reference, not copied, so later changes to it show here;
        // null is accepted.
        this.errorInfo = errorInfo;
    }

    /**
     * Constructs and initializes a error with a cause.
     *
     * @param cause
     *            The exception's cause
     */
    public ResultException(final HashMap<String, Object> errorInfo, final Exception cause) {
        // Passing the cause to Exception keeps it reachable through getCause and in printed stack
        // traces.
        super(cause);
        this.errorInfo = errorInfo;
    }

    /**
     * @return The error information.
     */
    public HashMap<String, Object> getErrorInfo() {
        return errorInfo;
    }

    /**
     * @return The error type.
     */
    public abstract String getErrorType();

    /**
     * @return The error source. This is typically an http response that was the source of the error.
     */
    @Nullable
    public HttpResponse getErrorSource() {
        return errorSource;
    }

    /**
     * Set the errors initial source.
     *
     * @param source
     *            The response that caused this error.
     */
    public void setErrorSource(@NonNull final HttpResponse source) {
        errorSource = source;
    }
}
