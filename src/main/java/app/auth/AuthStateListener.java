package app.auth;

import app.auth2.AuthException;

/**
 * Interface for callback mechanism receiving an auth result and login state changes.
 */
public interface AuthStateListener  {

    void onResult(AuthException result);

    /**
     * True when the state changed to logged in, false otherwise.
     */
    void onStateChanged(boolean isLogin);

}
