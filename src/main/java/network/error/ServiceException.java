package network.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import errors.NetworkError;
import network.request.HttpResponse;
import app.ui.widget.ResultException;

import java.util.HashMap;

/**
 * Service Exception with details interpreted from a {@link NetworkError} object from the Error in a {@link network.request.HttpResponse}
 */
public class ServiceException extends ResultException {

    private ErrorCode errorCode;
    private NetworkError cause;
    private String message;

    /**
     * There is no cause here, so getNetworkError returns null and getCauseMessage returns "".
     */
    public ServiceException(ErrorCode code, String message) {
        // The cast picks the HashMap-taking constructor, with no metadata.
        super((HashMap<String, Object>)null);
        this.errorCode = code;
        this.message = message;
    }

    /*
     Built from the error of a performed service request; the error code is mapped from the
     status of the attached response.
      */
    public ServiceException(NetworkError networkError, String message, @Nullable HashMap<String, Object> metadata) {
        // networkError must not be null, because it is dereferenced right away.
        super(metadata);
        this.cause = networkError;
        if(networkError.getResponse() != null) {
            // The error source is set only when a response is attached.
            setErrorSource(networkError.getResponse());
        }
        this.message = message;
        this.errorCode = mapErrorCode(networkError);
    }

    /**
     *
     * @return mapped ErrorCode from given networkError
     */
    @NonNull
    private ErrorCode mapErrorCode(NetworkError networkError) {

        // Every status other than 503, and a missing response, map to ErrorFromNGLServer.
        ErrorCode result = ErrorCode.ErrorFromNGLServer;

        HttpResponse response = networkError.getResponse() ;
        if (response != null) {
            long errorCode = response.getStatusCode();
            if (errorCode == 503) {
                result = ErrorCode.NGLServiceTemporarilyUnavailable;
            }
        }

        return result;
    }

    @Override
    public String getErrorType() {
        // Returns the message given to the constructor, not the type of the underlying
        // NetworkError.
        return message;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }


    /**
     *
     * @return some underlying cause, if present; otherwise null
     */
    @Nullable
    public NetworkError getNetworkError() {
        return cause;
    }

    /**
     *
     * @return a message explaining the cause for this exception
     */
    @NonNull
    public String getCauseMessage() {
        // Returns "" instead of null to keep the non-null contract.
        return cause != null ? cause.getMessage() : "";
    }
}
