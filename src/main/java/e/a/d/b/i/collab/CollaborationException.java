/*
 * Exception carrying a CollaborationError kind together with the optional info map, message and
 * cause that are passed on to ResultException. The shorter constructors chain to the full one and
 * fill the omitted arguments with null. getErrorType returns the message, or a generic text naming
 * the error code when no message was given.
 */
package e.a.d.b.i.collab;

import app.ui.widget.ResultException;

import java.util.HashMap;

public class CollaborationException extends ResultException {

    private final CollaborationError errorType;
    private final String message;

    public CollaborationException(CollaborationError errType) {
        this(errType, null, null);
    }

    public CollaborationException(CollaborationError errType, HashMap<String, Object> errInfo,
            String message) {
        this(errType, errInfo, message, null);
    }

    public CollaborationException(CollaborationError errType, HashMap<String, Object> errInfo,
            String message, Exception innierError) {
        super(errInfo, innierError);
        errorType = errType;
        this.message = message;
    }


    @Override
    public String getErrorType() {
        if (message == null) {
            return "Adobe Collaboration Error. Error code :" + this.errorType;
        }
        return message;
    }

    public CollaborationError getCollaborationError() {
        return errorType;
    }

    /**
     * Reads the status from the inherited errorInfo map and returns 0 when it is absent. A
     * non-Integer value makes the cast throw.
     */
    public Integer getHttpStatus() {
        if (errorInfo != null && errorInfo.containsKey("AdobeNetworkHTTPStatus")) {
            return (Integer) errorInfo.get("AdobeNetworkHTTPStatus");
        }
        return 0;
    }
}
