package app.sdk.assets.core.ui.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler of the main thread.
 */
public class MainThreadHelper {

    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
