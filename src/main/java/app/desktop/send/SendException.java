/*
 * ResultException for send failures that carries a SendError code and an error type string; the
 * shorter constructors pass null for the missing context, type or nested exception.
 */
package app.desktop.send;

import app.ui.widget.ResultException;

import java.util.HashMap;

public class SendException extends ResultException {

    private final SendError errorCode;
    private String message;

    public SendException(SendError aErrorCode) {
        this (aErrorCode, null, null);
    }

    public SendException(SendError aErrorCode, HashMap<String, Object> aContext, String aErrorType) {
        this(aErrorCode, aContext, aErrorType, null);
    }

    public SendException(SendError aErrorCode, HashMap<String, Object> aContext, String aErrorType, Exception aNestedException) {
        super(aContext, aNestedException);
        // The error type is kept in this field and returned by getErrorType.
        this.message = aErrorType;
        errorCode = aErrorCode;
    }

    @Override
    public String getErrorType() {
        return this.message;
    }

    public SendError getErrorCode() {
        return this.errorCode;
    }
}
