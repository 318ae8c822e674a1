/*
 * Reads the last library selection id from a SharedPreferences file opened through the app-wide
 * context, returning the stored string or null when none is stored; the setter keeps nothing.
 */
package app.library.element.factory;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextProvider;

public class LibraryPreferences {
    private static final String PREFS_NAME = "aclibmgr_prefs";
    private static final String LAST_USER_SELECTION_KEY = "aclibmgr_lastusersel_libid";

    public static void setLastUserSelectionId(String libraryId) {
        // Does not store anything.
    }

    public static String getLastUserSelectionId() {
        // This literal is the same string as LAST_USER_SELECTION_KEY.
        return getStringPref("aclibmgr_lastusersel_libid");
    }

    private static String getStringPref(String key) {
        return getStringPrefOrDefault(key, null);
    }

    private static String getStringPrefOrDefault(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    private static SharedPreferences getPrefs() {
        Context context = AppContextProvider.getInstance().getContext();
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        return context.getSharedPreferences(PREFS_NAME, 0);
    }
}
