// Stand-in of the Samsung in-app-purchase SDK's helper (the Galaxy Store billing service cannot be
// had here): one instance per process, bound to nothing; it never reports a purchase or a paid
// state.
package app.ui.registry;

import android.content.Context;

public class IapHelper {
    private static IapHelper instance;

    private IapHelper() {
    }

    public static synchronized IapHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IapHelper();
        }
        return instance;
    }

    /** Releases the helper; the next getInstance makes a new one. */
    public void dispose() {
        synchronized (IapHelper.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
