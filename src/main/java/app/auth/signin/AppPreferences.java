package app.auth.signin;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextProvider;

/**
 * The app's own settings (shared preferences "AppPreferences") and the id of the signed-in user.
 */
public class AppPreferences {

    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    /** The signed-in user's id, or null when no one is signed in. */
    public String getUserId() {
        return AuthManager.getInstance().getUserId();
    }

    private SharedPreferences prefs() {
        return AppContextProvider.getInstance().getContext().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs().getString(key, null);
    }
}
