package app.auth;

/**
 * Interface for user login sessions
 */
public interface LoginListener  {

    void onLogin();

    void onLogout();

    /**
     * Returns a boxed Boolean, so a null must be handled before unboxing.
     */
    Boolean isLoggedIn();

}
