/*
 * Fixed fallback retry settings: an interval of 10 and 15 retries.
 */
package app.retry;

public class DefaultRetryPolicy implements RetryConfig {

    @Override
    public int getRetryInterval() {
        return 10;
    }

    @Override
    public int getRetries() {
        return 15;
    }
}
