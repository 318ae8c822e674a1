package app.auth;

public abstract class AuthProvider {

    /**
     * The identity provider type.
     */
    public ProviderType type;

    /**
     * Value supplied by the provider - none if not supplied
     */
    public String name = null;

    public String getName() {
        return name;
    }

    public ProviderType getType() {
        return type;
    }

    public void setName( String name) {
        this.name = name;
    }

    /**
     * Each subclass sets type in its constructor. The name field holds the Facebook access token
     * or the Google token id, and stays null for Apple.
     */
    public enum ProviderType {
        GOOGLE, FACEBOOK, APPLE
    }
}
