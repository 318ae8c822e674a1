/*
 * An exception for sign-in failures that carries an auth error code, plus an error-info map, a pay
 * wall PurchaseException, or a numeric code with a description, depending on the constructor. The
 * PurchaseException constructor fixes the code to the pay wall error, and the int-and-description
 * constructor fixes it to the server error. getErrorCode prefers the status of an HTTP response
 * held by the parent class. getMessage prefers the stored description and otherwise parses that
 * response. getErrorType and getRetryInterval read keys from the error-info map.
 */
package app.auth2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ErrorMessages;
import app.ui.widget.ResultException;
import commerce.error.PurchaseException;
import network.request.HttpResponse;

import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthException extends ResultException {
    public static final String RETRY_INTERVAL = "retry_interval";
    public static final String ERROR_DESCRIPTION = "error_description";
    private final AdobeAuthErrorCode authErrorCode;
    @Nullable
    private String description;
    @Nullable
    private PurchaseException payWallError;
    /**
     * Holds -1 until the int constructor sets it or getErrorCode overwrites it with a response
     * status.
     */
    private int errorCode = -1;

    public AuthException(@NonNull final PurchaseException exception) {
        super(null);
        authErrorCode = AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_PAY_WALL_ERROR;
        payWallError = exception;
    }

    public AuthException(final AdobeAuthErrorCode errorCode) {
        this(errorCode, null);
    }

    public AuthException(final AdobeAuthErrorCode errorCode, final HashMap<String, Object> errorInfo) {
        super(errorInfo);
        authErrorCode = errorCode;
    }

    public AuthException(final int errorCode, @NonNull String description) {
        super(null);
        authErrorCode = AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_SERVER_ERROR;
        this.errorCode = errorCode;
        this.description = description;
    }

    @Override
    @NonNull
    public String getErrorType() {
        String errorDesc = null;
        HashMap<String, Object> errorInfo = getErrorInfo();
        if (errorInfo != null) {
            Object errorObj = errorInfo.get(ERROR_DESCRIPTION);
            // An error_description that is absent, null, or empty after toString makes the method
            // fall back to a text that names the auth error code.
            if (errorObj != null && !TextUtils.isEmpty(errorObj.toString())) {
                errorDesc = errorObj.toString();
            }
        }
        if (errorDesc == null) {
            errorDesc = "Adobe Authentication Error. Error code: " + authErrorCode;
        }
        return errorDesc;
    }

    public AdobeAuthErrorCode getAuthErrorCode() {
        return authErrorCode;
    }

    public int getErrorCode() {
        final HttpResponse source = errorSource;
        // When a response is attached, its status replaces and overwrites the stored code. For
        // example, a response with status 401 makes this return 401 even if the constructor was
        // given 500.
        return errorCode = (source != null) ? source.getStatusCode() : this.errorCode;
    }

    @Nullable
    public PurchaseException getPayWallError() {
        return payWallError;
    }

    @Override
    @NonNull
    public String getMessage() {
        final HttpResponse source = getErrorSource();
        // A description always wins over the response. With neither a description nor a response,
        // the default message is returned.
        if (source == null && description == null) {
            return ErrorMessages.getDefaultErrorMessage();
        } else if (description != null){
            return description;
        } else {
            try {
                // The response body must be a JSON object. A body without a message key and a body
                // that does not parse both give the default message.
                final JSONObject responseJson = new JSONObject(source.getDataString());
                return responseJson.optString("message", ErrorMessages.getDefaultErrorMessage());
            } catch (final JSONException e) {
                e.printStackTrace();
                return ErrorMessages.getDefaultErrorMessage();
            }
        }
    }
    @NonNull
    public String getRetryInterval() {
        String retryInterval = "";
        final HashMap<String, Object> errorInfo = getErrorInfo();
        if (errorInfo != null) {
            // A missing key gives null, which the return below turns into an empty string.
            retryInterval = (String) errorInfo.get(RETRY_INTERVAL);
        }
        return retryInterval != null ? retryInterval : "";
    }
}
