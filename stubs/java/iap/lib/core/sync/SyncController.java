// Stand-in of the Samsung in-app-purchase SDK's service base (not served): the error record that a
// running task shares with it, and the notice that the task is finished, handed on to a listener.
package iap.lib.core.sync;

import iap.lib.core.model.ErrorListener;

public class SyncController {

    /** Told when a task of this controller has finished. */
    public interface FinishListener {
        void onFinished(SyncController controller);
    }

    private ErrorListener errorListener = new ErrorListener();
    private final FinishListener finishListener;

    public SyncController(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public void notifyFinished() {
        if (finishListener != null) {
            finishListener.onFinished(this);
        }
    }
}
