/*
 * Share destinations, passed as the first argument of every share method in
 * BehanceAnalyticsInterface.
 */
package com.telvono.behancefoundation.analytics;

public enum AnalyticsShareTargetId {
    FACEBOOK,
    PINTEREST,
    TUMBLR,
    TWITTER,
    COPY_LINK,
    EMAIL,
    OTHER
}
