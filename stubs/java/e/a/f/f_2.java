// Stand-in of the mobile analytics SDK's install-referrer handler (not served; its analytics
// service cannot be reached here): it takes the referrer that the Play Store's INSTALL_REFERRER
// broadcast carries and writes it to logcat instead of sending it as the install's acquisition data.
package e.a.f;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class f_2 {

    public static final String TAG = "InstallReferrer";

    public static void e(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer != null) {
            Log.i(TAG, "install referrer " + referrer + " for " + context.getPackageName());
        }
    }
}
