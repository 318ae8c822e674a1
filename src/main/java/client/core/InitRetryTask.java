package client.core;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * InitRetryTask attempts to initialize the fg client in a background thread and retries until the client is initialized or the attempts allowed by the retry policy are used up.
 *
 */
public class InitRetryTask implements Runnable {
    private static FloodClient config;
    private final FloodClient client;
    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger("com.adobe.cloudtech.fg.clientsdk");
    private static Integer lock = new Integer(0);

    private AtomicInteger attempts = new AtomicInteger(0);


    public InitRetryTask(FloodClient config) {
        this.client = config;
        InitRetryTask.config = config;

    }

    public static boolean canRetry(InitRetryTask task) {
        return task.shouldContinue();
    }

    /**
     * True while the client is not initialized and fewer than maxAttempts attempts have started.
     * With maxAttempts 3, once the third attempt has started this is false even if that attempt
     * failed. The waiting loop and RetryAttempt both use this same check.
     */
    private boolean shouldContinue() {
        boolean isNotInitialized = (!client.initialized);
        return isNotInitialized && attempts.get() < client.getRetryPolicy().getRetries();
    }

    @Override
    public void run() {

        // Without an executor or retry policy no attempt can be scheduled, so it returns at once
        // instead of waiting.
        if (client == null || client.getScheduledExecutor() == null || client.getRetryPolicy() == null) {
            log.error("Error starting async retry fgclient");
            return;
        }
        try {
            /*
             * If any execution of the task encounters an exception,
             * subsequent executions are suppressed. Otherwise, the task
             * will only terminate via cancellation or termination of the executor.
             */
            ScheduledFuture<?> scheduledHandle = client.getScheduledExecutor().scheduleWithFixedDelay(new RetryAttempt(attempts), 0, client.getRetryPolicy().getRetryInterval(), TimeUnit.SECONDS);
            // Block until the client is initialized or no attempts are left
            synchronized (lock) {
                // The condition is checked again after every wake-up because the notify comes from
                // the attempt thread and wait can also return without one.
                while (shouldContinue()) {
                    lock.wait();
                }
                log.info("Wait Over!");
            }
            /**
             * Request the cancellation of the scheduledFuture
             * This will prevent the scheduling of any future executions (if any).
             */
            scheduledHandle.cancel(false);
        } catch (Exception e) {
            log.error("Error starting async retry fgclient", e);
        }

    }

    /**
     * RetryAttempt attemps to initialize the fg client.
     */
    public class RetryAttempt implements Runnable {
        private AtomicInteger attempts;

        public RetryAttempt(AtomicInteger attempts) {
            this.attempts = attempts;
        }

        @Override
        public void run() {
            try {
                if (InitRetryTask.canRetry(InitRetryTask.this)) {
                    // The counter goes up before initService, so an attempt that throws still
                    // counts toward maxAttempts.
                    attempts.incrementAndGet();
                    log.debug("Attempt: {}/{} ,Scheduler Execution for fginit", attempts.get(), client.getRetryPolicy().getRetries());
                    FloodClient.initService(client);
                    // Set only when initService returns normally.
                    client.initialized = true;
                }
            } catch (Throwable ex) {
                // Catching here keeps later scheduled attempts running, because an exception
                // escaping a scheduleWithFixedDelay task stops all later runs.
                log.error("Attempt: {}/{} ,Exception occured for fginit", attempts.get(), client.getRetryPolicy().getRetries(), ex);
            } finally {
                // Notifies only once no further attempt will run. The lock must be held for
                // notify, and the waiter checks shouldContinue again when it wakes.
                if (!InitRetryTask.canRetry(InitRetryTask.this)) {
                    synchronized (InitRetryTask.getLock()) {
                        InitRetryTask.getLog().info("Notifying");
                        InitRetryTask.getLock().notifyAll();
                    }
                }

            }

        }
    }

    public static FloodClient getConfig() {
        return config;
    }

    public static org.slf4j.Logger getLog() {
        return log;
    }

    public static Integer getLock() {
        return lock;
    }

}
