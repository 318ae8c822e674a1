/*
 * A checked exception that pairs an int error code with the usual message and cause. Every
 * constructor requires a code, and the setter can replace it after construction.
 */
package com.telvono.behancefoundation.exceptions;

public class BAException extends Exception {

    private static final long serialVersionUID = -1222385118741906270L;

    private int errorCode;

    /**
     * Constructor
     */
    public BAException(int errorCode) {
        this.errorCode = errorCode;
    }

    public BAException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public BAException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public BAException(int errorCode, Throwable throwable) {
        super(throwable);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
