/*
 * Lists the two analytics modes, test and production.
 */
package app.analytics;

/**
 * Analytics modes.
 */
public enum AnalyticsMode {

    ADOBE_ANALYTICS_MODE_TEST,

    ADOBE_ANALYTICS_MODE_PRODUCTION,

}
