/*
 * Delivers an OperationRunnable's outcome to at most one of its callbacks: onError with the stored
 * error when one is set, otherwise onCompletion with the runnable's targetPath; a null callback is
 * skipped.
 */
package app.archive.ops;

import app.ui.widget.ResultException;

public class BatchResultNotifier implements Runnable {
    public final OperationRunnable runnable;
    public final ResultException error;

    public BatchResultNotifier(final OperationRunnable runnable, final ResultException error) {
        this.runnable = runnable;
        this.error = error;
    }

    @Override
    public void run() {
        if (error != null) {
            if (runnable.errorCallback != null) {
                runnable.errorCallback.onError(error);
            }
        } else if (runnable.completionCallback != null) {
            runnable.completionCallback.onCompletion(runnable.targetPath);
        }
    }
}
