/*
 * Stores and reads an access token in the shared AuthConfig, and a store happens only when the
 * caller's key matches the session key.
 */
package app.assets.ui.grid;

import app.auth.signin.AuthConfig;

public class SessionManager
{
    private static String SESSION_KEY = "YOUR_SESSION_KEY";

    public synchronized static boolean saveIfMatches(String key, String accessToken)
    {
        // The match ignores case, and a null key never matches, so nothing is stored.
        if (matchesKey(key)) {
            AuthConfig.getInstance().setAccessToken(accessToken);
            return true;
        }

      return false;
    }

    public synchronized static String getToken()
    {
        return AuthConfig.getInstance().getAccessToken();
    }

    private synchronized static boolean matchesKey(String key)
    {
        return SESSION_KEY.equalsIgnoreCase(key);
    }

    public synchronized static boolean hasToken()
    {
        // True for any non-null token, including an empty one.
        return (AuthConfig.getInstance().getAccessToken() != null);
    }

}
