/*
 * Holds the outcome of one HTTP call: status and error codes, the final URL, response headers, the
 * body as a ByteBuffer, and flags for cancellation and success. Callers fill it through the public
 * fields or setters and read it back through getters. Header lookups return only the first value
 * of a header. The body can be read as raw bytes or as UTF-8 text.
 */
package network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import errors.NetworkError;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HttpResponse {

    private static final String HEADER_DEBUG_ID = "x-debug-id";
    public static final String HEADER_LOCATION = "location";
    public static final String HEADER_RETRY_AFTER = "retry-after";
    public static final String HEADER_REQUEST_ID = "x-request-id";

    public ByteBuffer data = null;
    public int errorCode = 0;
    public int contentLength=0;
    public int statusCode = 0;
    public URL url = null;
    private boolean canceled = false;
    @NonNull
    public Map<String, List<String>> headers = Collections.emptyMap(); //unmodifiable map
    private NetworkError error = null;
    /**
     * Boxed, but initialised to false so isSuccessful can unbox it without a null value.
     */
    private Boolean successful = false; //false by default, has to be set to true explicitly

    public int getErrorCode() {
        return errorCode;
    }

    public int getContentLength() {
        return contentLength;
    }

    public byte[] getData() {
        // array() returns the whole backing array, regardless of the buffer's position or limit.
        return data != null ? data.array() : null;
    }

    @Nullable
    public String getDataString() {
        String output = null;

        if (data != null) {
            try {
                // Decodes the entire backing array. If the charset is rejected, the error is
                // logged and null is returned.
                output = new String(data.array(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger.log(LogLevel.ERROR, HttpResponse.class.getName(), "Error during getDataString operation", e);
            }
        }

        return output;
    }

    @Nullable
    public String getBodyString() {
        return getDataString();
    }

    @Nullable
    public String getHeader(String key) {
        String header = null;

        List<String> headerValues = headers.get(key);

        if (headerValues != null && !headerValues.isEmpty()) {
            header = headerValues.get(0);
        }

        return header;
    }

    @NonNull
    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public NetworkError getError() {
        return error;
    }

    @Nullable
    public String getRequestId() {
        String header = getHeader(HEADER_REQUEST_ID);
        if (header == null) {
            header = getHeader(HEADER_DEBUG_ID);
        }

        return header;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public URL getUrl() {
        return url;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public void setData(ByteBuffer data) {
        this.data = data;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setHeaders(@NonNull Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public void setError(NetworkError error) {
        this.error = error;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public void setRedirectUrl(URL redirectUrl)
    {
        this.url = redirectUrl;
    }

}
