/*
 * Wraps a Callable as a FutureTask that records a priority and its creation time in epoch
 * milliseconds, so that tasks can be ordered with higher priority first and, among equal
 * priorities, the older task first.
 */
package network.request;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Wrapper to define priorities in the Runnables
 */
public class PriorityFutureTask<V> extends FutureTask<V> implements Comparable<PriorityFutureTask> {

    public Priority priority = Priority.NORMAL;
    public long creationTime = 0;

    public PriorityFutureTask(Callable<V> callable, Priority arg) {
        super(callable);
        this.priority = arg;
        this.creationTime = new Date().getTime();
    }

    @Override
    public int compareTo(PriorityFutureTask another) {
        // The subtraction is reversed so higher ordinals sort first: if this is HIGHEST (3) and
        // the other is LOW (0), 0 - 3 = -3 places this first.
        int result = another.getPriority().ordinal() - this.priority.ordinal();
        if (result != 0)
            return result;

        // The time gap is reduced to its sign instead of being cast, so large gaps cannot overflow
        // an int.
        long taskTime = this.creationTime - another.getCreationTime();
        return (taskTime < 0) ? -1 : ((taskTime > 0) ? 1 : 0); // Older first
    }

    public Priority getPriority() {
        return priority;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }
}
