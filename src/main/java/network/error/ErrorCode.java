/*
 * Lists the failure kinds for network service calls, and each one carries a fixed integer code
 * from 1 to 9 that getCode returns.
 */
package network.error;

public enum ErrorCode {
    AdobeNGLErrorRequiredDataMissing(1),
    AdobeNGLErrorUnexpectedResponse(2),
    RequestJSONCreationFailed(3),
    ResponseJSONParsingFailed(4),
    ErrorFromNGLServer(5),
    NetworkOffline(6),
    URLEncodingError(7),
    NGLServiceTemporarilyUnavailable(8),
    UnknownError(9);


    private int code;

    ErrorCode(int c) {
        code = c;
    }

    public int getCode() {
        return code;
    }

}
