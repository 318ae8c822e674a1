/*
 * Lazily creates one Handler bound to the main looper and hands that same instance to every
 * caller; because getHandler is synchronized, concurrent first calls cannot create two.
 */
package app.ui.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's Handler.
 */
public class UiThread {

    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
