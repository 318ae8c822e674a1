/*
 * Lazily created single shared instance that owns a Handler bound to the main Looper, offering
 * notify methods for transfer, error, file list, progress and cancel events.
 */
package app.desktop.notify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class MainThreadNotifier {

    private static MainThreadNotifier instance;
    private final Handler handler;

    private MainThreadNotifier() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized so concurrent first calls still create only one instance and one Handler.
     */
    public static synchronized MainThreadNotifier getInstance() {
        if (instance == null) instance = new MainThreadNotifier();
        return instance;
    }

    public void notifyTransfer(final String message, final boolean success, final Context context) {
    }

    public void notifyError(final String message, final String httpCode, final Context context) {
    }

    public void notifyFileList(final String message, final List<String> jsonFiles, final Context context) {
    }

    public void notifyProgress(final String message, final boolean error, final Context context) {
    }


    public void notifyCancel(final String message, final Context context) {
    }

}
