package network.request;

/**
 * What a NetworkClient hands back for a request it sends: a way to cancel it.
 */
public abstract class RequestHandle {

    protected volatile boolean canceled = false;

    public abstract void cancel();

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isCancelled() {
        return canceled;
    }

    /** True once the request has been answered or cancelled. */
    public boolean isFinished() {
        return canceled;
    }
}
