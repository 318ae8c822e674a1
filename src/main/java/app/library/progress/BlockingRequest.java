/*
 * Turns a callback-based operation into a blocking call. Subclasses implement startAsync, and
 * waitForResult calls it and parks the calling thread until one callback fires. A lock, a
 * condition and a local holder carry the outcome across threads. A completion returns its value,
 * which may be null, and an error is rethrown as its ResultException.
 */
package app.library.progress;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BlockingRequest<T> {
    public abstract void startAsync(CompletionCallback<T> completionCallback, ErrorCallback<ResultException> errorCallback);

    public T waitForResult() throws ResultException {
        final Lock reentrantLock = new ReentrantLock();
        final Condition condition = reentrantLock.newCondition();
        class ResultHolder {
            boolean done = false;
            ResultException result = null;
            T value = null;
        }
        final ResultHolder resultHolder = new ResultHolder();
        CompletionCallback<T> completionCallback = new CompletionCallback<T>() {
            public void onCompletion(T t) {
                reentrantLock.lock();
                resultHolder.done = true;
                resultHolder.value = t;
                condition.signal();
                reentrantLock.unlock();
            }
        };
        ErrorCallback<ResultException> errorCallback = new ErrorCallback<ResultException>() {
            public void onError(ResultException resultException) {
                reentrantLock.lock();
                resultHolder.done = true;
                resultHolder.result = resultException;
                condition.signal();
                reentrantLock.unlock();
            }
        };
        boolean interrupted = false;
        // The lock is taken before startAsync, so a callback on another thread blocks in lock()
        // until await releases it and its signal cannot be lost. Because the lock is reentrant, a
        // callback run synchronously inside startAsync also works, and the loop then never waits.
        reentrantLock.lock();
        startAsync(completionCallback, errorCallback);
        // Looping on the done flag guards against spurious wakeups. A callback that could only run
        // later on this same thread would never arrive, because this thread stays blocked here.
        while (!resultHolder.done) {
            try {
                condition.await();
            } catch (InterruptedException e) {
                Logger.logException(LogLevel.ERROR, "", "", e);
                // The interrupt is remembered and restored after the loop; waiting goes on until a callback arrives.
                interrupted = true;
            }
        }
        reentrantLock.unlock();
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        if (resultHolder.result != null) {
            throw resultHolder.result;
        }
        return resultHolder.value;
    }
}
