package com.telvono.behancefoundation;

import com.telvono.behancefoundation.analytics.BehanceAnalyticsInterface;
import com.telvono.behancefoundation.analytics.LogcatBehanceAnalytics;

/** Entry point of the foundation module: the analytics every screen reports to. */
public final class BehanceFoundation {

    private static BehanceAnalyticsInterface analytics = new LogcatBehanceAnalytics();

    private BehanceFoundation() {
    }

    public static BehanceAnalyticsInterface getAnalytics() {
        return analytics;
    }
}
