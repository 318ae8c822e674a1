// Stand-in of the mobile analytics SDK (not served): keeps the privacy status and the user id
// in the process (the status also in the app's preferences, so it survives a restart).
package sdk.core.mobile;

import android.content.Context;

import app.context.AppContextProvider;

public class PrivacySettings {

    private static final String PREFS = "mobile_sdk";
    private static PrivacyStatus status;
    private static String userId;

    public static synchronized PrivacyStatus getPrivacyStatus() {
        if (status == null) {
            Context context = AppContextProvider.getInstance().getContext();
            String saved = context == null ? null
                    : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("privacy_status", null);
            status = saved == null ? PrivacyStatus.MOBILE_PRIVACY_STATUS_UNKNOWN : PrivacyStatus.valueOf(saved);
        }
        return status;
    }

    public static synchronized void setPrivacyStatus(PrivacyStatus newStatus) {
        status = newStatus;
        Context context = AppContextProvider.getInstance().getContext();
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString("privacy_status", newStatus.name()).apply();
        }
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized String getUserId() {
        return userId;
    }
}
