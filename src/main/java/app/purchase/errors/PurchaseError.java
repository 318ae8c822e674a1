/*
 * Wraps purchase failures as a ResultException that carries an ErrorCode and a message. When built
 * from a NetworkError, it reads the HTTP status headers to pick the code and message, and keeps
 * the error so its body can be read later. When built directly, it takes a code, a message and an
 * optional payload, and holds no network error.
 */
package app.purchase.errors;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import network.request.HttpResponse;
import errors.NetworkError;
import app.ui.widget.ResultException;

import java.util.HashMap;

public class PurchaseError extends ResultException {

    private final ErrorCode errorCode;
    private final String message;
    private NetworkError response;

    /**
     * Appends the header message to the caller's builder, so the builder itself changes and the
     * stored message is the caller's prefix plus that text; e.g. "Purchase failed: " with header
     * "Bad product" stores "Purchase failed: Bad product ".
     */
    public PurchaseError(NetworkError error, StringBuilder message) {
        super(null, error);
        message.append(resolveErrorMessage(error));
        this.message = message.toString();
        this.errorCode = resolveErrorCode(error);
        this.response = error;

        // The error source is set only when an HTTP response exists.
        if (error.getResponse() != null) {
            setErrorSource(error.getResponse());
        }
    }

    /**
     * No network error here, so getResponse returns null and getResponseBody returns an empty
     * string.
     */
    public PurchaseError(ErrorCode code, String message, @Nullable HashMap<String, Object> payload) {
        super(payload);
        this.errorCode = code;
        this.message = message;
    }

    // Maps the status header to an error code; a bare 503 means the service is temporarily down.
    @NonNull
    private ErrorCode resolveErrorCode(NetworkError error) {

        ErrorCode status = ErrorCode.ErrorFromAISServer;

        final HttpResponse httpResponse = error.getResponse();
        if (httpResponse != null) {
            final String code = httpResponse.getHeader("x-adobe-status");
            if (code != null && !code.isEmpty()) {
                status = ErrorCode.fromCode(code);
            } else if (httpResponse.getStatusCode() == 503) {
                status = ErrorCode.ServiceTemporarilyUnavailable;
            }
        }
        // fromCode yields null for a header it doesn't know, such as "ERR_OTHER", and that falls
        // back to ErrorFromAISServer, so the result is never null.
        return status != null ? status : ErrorCode.ErrorFromAISServer;
    }

    @NonNull
    private String resolveErrorMessage(NetworkError error) {
        String status = "";
        final HttpResponse httpResponse = error.getResponse();
        if (httpResponse != null) {
            status = httpResponse.getHeader("x-adobe-status-message");
        }
        // A missing header or response gives a single space; a present header gets a trailing
        // space appended.
        return status != null ? status.concat(" ") : " ";
    }

    @Override
    public String getErrorType() {
        return message;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    @Nullable
    public NetworkError getResponse() {
        return response;
    }

    @NonNull
    public String getResponseBody() {
        // Empty when there is no wrapped network error, as with the direct constructor.
        String responseBody = "";
        if (response != null) {
            responseBody = response.getResponseBody();
        }
        return responseBody;
    }
}
