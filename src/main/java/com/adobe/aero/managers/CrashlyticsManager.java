/*
 * Keeps the Crashlytics collection switch in step with a boolean saved in private shared
 * preferences, which defaults to enabled. init must run first, because reading the setting and
 * saving it both use the stored context.
 */
package com.adobe.aero.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsManager {
    private Context context = null;

    private static final String CRASHLYTICS_PREF = "CRASHLYTICS";
    private static final String CRASHLYTICS_ENABLED_KEY = "CRASHLYTICS_ENABLED";

    public boolean getEnabled() {
        return context.getSharedPreferences(CRASHLYTICS_PREF, Context.MODE_PRIVATE)
                .getBoolean(CRASHLYTICS_ENABLED_KEY, true);
    }

    public void init(Context context) {
        this.context = context;
        // Reapplies the saved choice at startup without writing it back.
        setEnabled(getEnabled(), false);
    }

    public void setEnabled(boolean enabled, boolean saveSetting) {
        // Turn Firebase Crashlytics crash report collection on or off
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
        // Turning collection off also discards reports still waiting on the device.
        if (!enabled) {
            FirebaseCrashlytics.getInstance().deleteUnsentReports();
        }
        if (saveSetting) {
            SharedPreferences.Editor editor = context.getSharedPreferences(CRASHLYTICS_PREF, Context.MODE_PRIVATE).edit();
            editor.putBoolean(CRASHLYTICS_ENABLED_KEY, enabled);
            editor.apply();
        }
    }
}
