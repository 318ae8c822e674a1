/*
 * Contract through which callers read a retry interval and a retry count.
 */
package app.retry;

public interface RetryConfig {
    int getRetryInterval();
    int getRetries();
}
