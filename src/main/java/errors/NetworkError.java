/*
 * Describes a failed network request: a NetworkErrorType, the HttpResponse behind it when there is
 * one, and the detail map that ResultException holds as errorInfo. The response comes from the
 * details map under the "Response" key at construction or from setResponse later. Status, body and
 * description are all derived from it, falling back to 0, an empty string and the bare type name.
 */
package errors;

import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import network.request.HttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The error of a request sent through a NetworkClient: its type, the response that caused it (if
 * any) and a map of details, which holds the response under getResponseKey().
 */
public class NetworkError extends ResultException {

    public enum NetworkErrorType {
        AdobeNetworkErrorBadRequest,
        AdobeNetworkErrorCancelled,
        AdobeNetworkErrorFileDoesNotExist,
        AdobeNetworkErrorNoCloudSpecified,
        AdobeNetworkErrorOffline,
        AdobeNetworkErrorRequestForbidden,
        AdobeNetworkErrorTimeout,
        AdobeNetworkErrorUnexpectedResponse
    }

    private static final String RESPONSE_KEY = "Response";

    private final NetworkErrorType type;
    private HttpResponse response;

    public NetworkError(NetworkErrorType type) {
        this(type, null, null);
    }

    public NetworkError(NetworkErrorType type, Map<String, Object> details) {
        // Copied into a HashMap for the three-argument constructor, so later changes to the
        // caller's map do not reach the error.
        this(type, details == null ? null : new HashMap<>(details), null);
    }

    public NetworkError(NetworkErrorType type, HashMap<String, Object> details, Exception cause) {
        super(details, cause);
        this.type = type;
        // instanceof also rejects a missing or null entry, leaving response null.
        if (details != null && details.get(RESPONSE_KEY) instanceof HttpResponse) {
            response = (HttpResponse) details.get(RESPONSE_KEY);
        }
    }

    public static String getResponseKey() {
        return RESPONSE_KEY;
    }

    public NetworkErrorType getErrorCode() {
        return type;
    }

    public NetworkErrorType getType() {
        return type;
    }

    @Override
    public String getErrorType() {
        return type == null ? null : type.name();
    }

    public HttpResponse getResponse() {
        return response;
    }

    public void setResponse(HttpResponse response) {
        this.response = response;
    }

    /** The HTTP status of the response, or 0 without one. */
    public int getHttpStatusCode() {
        return response == null ? 0 : response.getStatusCode();
    }

    public HashMap<String, Object> getDetails() {
        return errorInfo;
    }

    /**
     * A missing response or a null body both give an empty string.
     */
    public String getResponseBody() {
        String body = response == null ? null : response.getDataString();
        return body == null ? "" : body;
    }

    public String getDescription() {
        // With type AdobeNetworkErrorTimeout and a 404 response whose body is "nf", this gives
        // "AdobeNetworkErrorTimeout (HTTP 404) nf"; without a response it is only the type name.
        return getErrorType() + (response == null ? "" : " (HTTP " + response.getStatusCode() + ") " + getResponseBody());
    }

    @Override
    public String getMessage() {
        // Exception messages and logs therefore show type, status and body together.
        return getDescription();
    }

    public void report() {
        // Logged at error level with the cause, while logDetails logs the description and the
        // detail map at debug level.
        Logger.log(LogLevel.ERROR, NetworkError.class.getSimpleName(), getDescription(), getCause());
    }

    public void logDetails() {
        Logger.log(LogLevel.DEBUG, NetworkError.class.getSimpleName(), getDescription() + " " + errorInfo);
    }
}
