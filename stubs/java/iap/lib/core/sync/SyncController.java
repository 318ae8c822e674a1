// Stand-in of the Samsung in-app-purchase SDK's service step that a task runs for (not served):
// it keeps the task's error report and whether the task has finished.
package iap.lib.core.sync;

import iap.lib.core.model.ErrorListener;

public class SyncController {
    private ErrorListener errorListener = new ErrorListener();
    private boolean finished;

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public void notifyFinished() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
