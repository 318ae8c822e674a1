/*
 * Holds either the value an async task produced or the exception that stopped it. The three fields
 * are set separately, so nothing ties exceptionOccurred to a non-null exception; callers set both.
 */
package com.telvono.behancefoundation.asynctasks;

/** An async task's result, or the exception that stopped it. */
public class AsyncTaskResultWrapper<T> {

    private T result;
    private Exception exception;
    /**
     * Defaults to false, so a wrapper with nothing set reads as a run without an exception.
     */
    private boolean exceptionOccurred;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public boolean isExceptionOccurred() {
        return exceptionOccurred;
    }

    public void setExceptionOccurred(boolean exceptionOccurred) {
        this.exceptionOccurred = exceptionOccurred;
    }
}
