// Stand-in of the mobile analytics SDK (not served): the stored visitor id, kept in the app's
// preferences.
package sdk.core.mobile;

import android.content.Context;

import app.context.AppContextProvider;

public class VisitorStore {

    private static String visitorId;

    public static synchronized String getVisitorId() {
        if (visitorId == null) {
            Context context = AppContextProvider.getInstance().getContext();
            if (context != null) {
                visitorId = context.getSharedPreferences("mobile_sdk", Context.MODE_PRIVATE)
                        .getString("visitor_id", null);
            }
        }
        return visitorId;
    }

    static synchronized void store(String id) {
        visitorId = id;
        Context context = AppContextProvider.getInstance().getContext();
        if (context != null) {
            context.getSharedPreferences("mobile_sdk", Context.MODE_PRIVATE).edit()
                    .putString("visitor_id", id).apply();
        }
    }
}
