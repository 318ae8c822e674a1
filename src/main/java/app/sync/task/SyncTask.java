/*
 * Runs a sync job as an Android AsyncTask whose outcome is recorded in an ErrorListener that it
 * shares with its SyncController. When the background step ends, either normally or by
 * cancellation, the controller gets notifyFinished. On a false result, the report first receives a
 * localized task-failed message.
 */
package app.sync.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import iap.lib.core.R;
import iap.lib.core.model.ErrorListener;
import iap.lib.core.sync.SyncController;
import iap.service.IapConnector;

public class SyncTask extends AsyncTask<String, Object, Boolean> {

    private static final String TAG = SyncTask.class.getSimpleName();

    public int mode = 0;
    public SyncController controller = null;
    public IapConnector store = null;
    public ErrorListener report = new ErrorListener();
    public Context context = null;
    public String packageName = "";

    public SyncTask(SyncController controller, IapConnector iapConnector, Context context,
                    boolean debug, int mode) {
        this.controller = controller;
        this.store = iapConnector;
        this.context = context;
        // Without a context, packageName keeps its empty default.
        if (this.context != null) {
            this.packageName = this.context.getPackageName();
        }
        this.mode = mode;
        this.report.setReportEnabled(debug);
        // The controller holds this same report, so errors set later in onPostExecute reach it.
        this.controller.setErrorListener(this.report);
    }

    @Override
    public Boolean doInBackground(String... args) {
        // base implementation always reports success
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        if (result) {
            this.report.errorCode();
        } else {
            // Keeps the report's current error code and attaches the localized failure text.
            this.report.setError(this.report.errorCode(),
                    this.context.getString(R.string.task_failed));
        }
        // Called after the report is updated, so the controller sees the final error state.
        this.controller.notifyFinished();
    }

    /**
     * AsyncTask skips onPostExecute once cancelled, so the controller is notified here.
     */
    @Override
    public void onCancelled() {
        Log.e(TAG, "onCancelled: task cancelled");
        this.controller.notifyFinished();
    }

}
