/*
 * A thread pool whose workers can be held back between tasks: pause raises a flag under a lock,
 * and each worker checks it in beforeExecute before running its next task. While paused it waits
 * on a condition that resume signals. Tasks already running are not stopped. Only task start is
 * delayed. submit with a Priority wraps the callable in a PriorityFutureTask and returns that task
 * as the future.
 */
package network.request;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PausableThreadPoolExecutor extends ThreadPoolExecutor {

    private boolean paused = false;
    private ReentrantLock lock = new ReentrantLock();
    private Condition unpaused = lock.newCondition();

    public PausableThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);

        // allowCoreThreadTimeOut(true) is rejected by ThreadPoolExecutor when the keep-alive time
        // is not positive, so core threads may time out only when a positive keep-alive is given.
        if (keepAliveTime > 0)
        {
            allowCoreThreadTimeOut(true);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        lock.lock();
        try {
            paused = true;
        } finally {
            lock.unlock();
        }
    }

    public void resume() {
        lock.lock();
        try {
            paused = false;
            // Wakes every worker blocked in beforeExecute so each rechecks the flag.
            unpaused.signalAll();
        } finally {
            lock.unlock();
        }
    }

    // Blocks worker threads while the executor is paused
    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        lock.lock();
        try {
            while (paused) unpaused.await();
        } catch (InterruptedException ie) {
            // Restores the worker's interrupt status. The task then runs even though the pool may
            // still be paused.
            t.interrupt();
        } finally {
            lock.unlock();
        }
    }

    public <T> Future<T> submit(Callable<T> callable, Priority priority) {
        PriorityFutureTask runnableFuture = new PriorityFutureTask<>(callable, priority);
        execute(runnableFuture);
        return runnableFuture;
    }


}
