/*
 * AnalyticsEvent, not a PrivacyEvent, with two predefined type strings for single and batch
 * operations.
 */
package app.privacy.events;

import app.analytics.AnalyticsEvent;

public class OperationsEvent extends AnalyticsEvent {

    public static final String operationsType = "operations";
    public static final String batchOperationsType = "batch_operations";

    public OperationsEvent(String type) {
        super(type);
    }
}
