package app.common;

/**
 * Texts shown when a server gives no message of its own.
 */
public class ErrorMessages {

    public static String getDefaultErrorMessage() {
        return "An error occurred while authenticating.\nPlease try again later.";
    }
}
