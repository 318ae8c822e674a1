package com.telvono.behancefoundation.analytics;

import android.util.Log;

import java.util.Map;

/** Analytics engine that writes each event to logcat (no analytics service is reached from here). */
public class AdobeAnalyticsEngine {

    private static final String TAG = "AdobeAnalyticsEngine";

    public void sendEvent(String eventName, Map<String, String> params) {
        Log.i(TAG, eventName + (params == null ? "" : " " + params));
    }

    public void sendException(AnalyticsErrorType errorType, String message, Map<String, String> params) {
        Log.w(TAG, errorType + ": " + message + (params == null ? "" : " " + params));
    }
}
