package app.auth.signin;

/**
 * The sign-in client as other components see it.
 */
public class AdobeAuthManager {

    private static final AdobeAuthManager shared = new AdobeAuthManager();

    public static AdobeAuthManager sharedAuthManager() {
        return shared;
    }

    public String getClientID() {
        return AuthConfig.getInstance().getClientId();
    }
}
