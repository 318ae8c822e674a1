/*
 * Reports an OperationTask's result: a stored error goes to the task's errorCallback, otherwise
 * its outputDir goes to completionCallback; a null callback means nothing is called for that
 * outcome.
 */
package app.archive.ops;

import app.ui.widget.ResultException;

public class ResultNotifier implements Runnable {
    public final OperationTask task;
    public final ResultException error;

    public ResultNotifier(final OperationTask task, final ResultException error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        if (error != null) {
            if (task.errorCallback != null) {
                task.errorCallback.onError(error);
            }
        } else if (task.completionCallback != null) {
            task.completionCallback.onCompletion(task.outputDir);
        }
    }
}
