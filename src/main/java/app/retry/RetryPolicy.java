/*
 * Holds caller-supplied retry settings, checked once at construction against the values of
 * DefaultRetryPolicy; the getters then return the stored results unchanged.
 */
package app.retry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RetryPolicy implements RetryConfig {

    private static final Logger LOG = LoggerFactory.getLogger("com.adobe.cloudtech.fg.clientsdk");

    private int retryInterval;
    private int retries;

    public RetryPolicy(int retryInterval, int retries) {
        LOG.debug("clientRetryPolicy Parameters:- retryInterval:{}, retries:{}",retryInterval,retries);
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy();
        // An interval below the default is raised to it, so 4 becomes 10 while 30 stays 30; zero
        // or negative retries fall back to 15, so 0 becomes 15.
        this.retryInterval = retryInterval >= defaultRetryPolicy.getRetryInterval() ? retryInterval : defaultRetryPolicy.getRetryInterval();
        this.retries = retries > 0 ? retries : defaultRetryPolicy.getRetries();
    }

    @Override
    public int getRetryInterval() {
        return retryInterval;
    }

    @Override
    public int getRetries() {
        return retries;
    }
}
