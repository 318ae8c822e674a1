package app.auth;

public class FacebookAuthProvider extends AuthProvider  {

    /**
     * The access token is stored as the provider name.
     */
    public FacebookAuthProvider(String accessToken) {
        type = ProviderType.FACEBOOK;
        setName(accessToken);
    }

}
