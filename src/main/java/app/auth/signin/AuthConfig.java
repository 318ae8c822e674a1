package app.auth.signin;

/**
 * The process's sign-in configuration: the IMS environment, the client and its endpoints, and
 * the tokens and account of the signed-in user. One instance, filled at start by
 * AuthInitializer.
 */
public class AuthConfig {

    private static volatile AuthConfig instance;

    private ImsEnvironment environment = ImsEnvironment.AdobeAuthIdentityManagementServiceUndefined;
    private String clientId;
    private String clientSecret;
    private String redirectUri;
    private String authEndpoint;
    private String tokenEndpoint;
    private String logoutEndpoint;
    private String[] scopes = new String[0];

    private String accessToken;
    private String refreshToken;
    private String deviceToken;
    private String id;
    private String email;

    public static AuthConfig getInstance() {
        if (instance == null) {
            synchronized (AuthConfig.class) {
                if (instance == null) {
                    instance = new AuthConfig();
                }
            }
        }
        return instance;
    }

    public synchronized void setEnvironment(ImsEnvironment environment) {
        this.environment = environment;
    }

    public ImsEnvironment getEnvironment() {
        return environment;
    }

    public synchronized void updateClient(String clientId, String redirectUri, String authEndpoint,
                                          String tokenEndpoint, String logoutEndpoint) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.authEndpoint = authEndpoint;
        this.tokenEndpoint = tokenEndpoint;
        this.logoutEndpoint = logoutEndpoint;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getClientId() {
        return clientId;
    }

    /** The API key that services expect is the client id. */
    public String getApiKey() {
        return clientId;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getAuthEndpoint() {
        return authEndpoint;
    }

    public String getTokenEndpoint() {
        return tokenEndpoint;
    }

    public String getLogoutEndpoint() {
        return logoutEndpoint;
    }

    public void setScopes(String[] scopes) {
        this.scopes = scopes == null ? new String[0] : scopes.clone();
    }

    public String[] getScopes() {
        return scopes.clone();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
