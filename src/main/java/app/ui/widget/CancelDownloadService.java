/*
 * Reads a notification id and a flag from the intent's extras on the service's worker thread, then
 * asks the shared task registry to pause the matching task when the flag is set, or to cancel it
 * otherwise.
 */
package app.ui.widget;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

public class CancelDownloadService extends IntentService {
    public CancelDownloadService() {
        super("CancelDownloadIntentService");
    }

    @Override
    public void onHandleIntent(final Intent intent) {
        final Bundle extras = intent.getExtras();
        final int notificationId = extras.getInt("UPLOAD_DOWNLOAD_REQUEST_CANCELLATION_NOTIFICATION_ID");

        // A missing flag reads as false, so cancellation is the default outcome.
        boolean doSuspendNotCancel = extras.getBoolean("UPLOAD_DOWNLOAD_REQUEST_CANCELLATION", false);
        if (doSuspendNotCancel) {
            TaskRegistry.getInstance().pauseTask(notificationId);

        } else {
            TaskRegistry.getInstance().cancel(notificationId);
        }
    }
}
