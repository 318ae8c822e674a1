/*
 * Sends privacy-consent click events through PrivacyEvent's data map and endAndTrackEvent. A
 * workflow id is built from a notice code, a fixed marker and the device language;
 * trackConsentNotice sends two events for the just-in-time notice, while trackPreferenceChange
 * sends one for a settings toggle. Both public methods write into this instance's map before
 * sending it.
 */
package app.privacy.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.widget.logging.Logger;

import java.util.Locale;

import static sdk.core.foundation.internal.analytics.events.DataKey.ComponentKeys.AdobeEventPropertyComponentName;
import static sdk.core.foundation.internal.analytics.events.DataKey.ContentKeys.AdobeEventPropertyContentId;
import static sdk.core.foundation.internal.analytics.events.DataKey.EventKeys.AdobeEventPropertySubCategory;
import static sdk.core.foundation.internal.analytics.events.DataKey.EventKeys.AdobeEventPropertySubType;
import static sdk.core.foundation.internal.analytics.events.DataKey.EventKeys.AdobeEventPropertyValue;
import static sdk.core.foundation.internal.analytics.events.DataKey.EventKeys.AdobeEventPropertyWorkflow;
import static sdk.core.foundation.internal.analytics.events.DataKey.UiKeys.AdobeEventPropertyUiViewType;
import static app.ui.widget.logging.LogLevel.ERROR;

/**
 * Privacy consent analytics. Every instance is a click event, and its properties go into the data
 * map inherited from PrivacyEvent.
 */
public class PrivacyConsentEvent extends PrivacyEvent {

    private static final String TAG = "d";
    private static final String PRIVACY = "privacy";
    private static final String CONSENT = "consent";
    private static final String PREFERENCE = "preference";
    private static final String CONTINUE = "continue";
    private static final String CLICK = "click";
    private static final String ve1 = "ve1";
    private static final String AdobeDataPrivacyOptIn = "optIn";
    private static final String AdobeDataPrivacyOptOut = "optOut";
    private static final String SETTINGS = "settings";
    private static final String PRODUCT_IMPROVEMENT = "product-improvement";

    public enum WorkflowType {
        AdobeDataPrivacyJustInTimeNoticeWorkflow, // "mb1A"
        AdobeDataPrivacyAppUsagePreferenceWorkflow, // "mb2A"
        Unknown
    }

    /**
     * Every instance gets the click type; the kind of consent action is told apart by the
     * sub-category and sub-type keys.
     */
    public PrivacyConsentEvent() {
        super(CLICK);
    }

    // Builds "<notice id>;ve1;<language>", or null for an unknown workflow.
    @Nullable
    private String buildWorkflowId(@NonNull final WorkflowType workflowType) {
        String base = null;
        // Unknown, or any other value, lands in default, logs an error and leaves base null so the
        // method returns null. For the notice workflow on an English locale the result is
        // "mb1A;ve1;en".
        switch (workflowType) {
            case AdobeDataPrivacyJustInTimeNoticeWorkflow:
                base = "mb1A";
                break;
            case AdobeDataPrivacyAppUsagePreferenceWorkflow:
                base = "mb2A";
            break;
            default:
                Logger.log(ERROR, TAG, "Unknown workflow type for data usage notice");
            break;
        }
        String language = Locale.getDefault().getLanguage();
        return (base != null) ? (base + ";" + ve1 + ";" + language) : null;
    }

    /**
     * Writes the product-improvement consent fields into this instance and sends it, so this
     * object's map carries these keys afterwards.
     */
    private void trackImprovementConsent(@NonNull final String workflowId) {
        data.put(AdobeEventPropertyWorkflow.getValue(), PRODUCT_IMPROVEMENT);
        data.put(AdobeEventPropertySubCategory.getValue(), CONSENT);
        data.put(AdobeEventPropertySubType.getValue(), CONTINUE);
        data.put(AdobeEventPropertyContentId.getValue(), workflowId);
        data.put(AdobeEventPropertyComponentName.getValue(), PRIVACY);
        endAndTrackEvent();
    }

    /**
     * Builds and sends a separate event rather than reusing this one, so the opt-in record doesn't
     * inherit the workflow, component and continue fields just written by trackImprovementConsent.
     */
    private void trackPreferenceOptIn(@NonNull final String workflowId) {
        final PrivacyEvent event = new PrivacyConsentEvent();
        event.data.put(AdobeEventPropertySubCategory.getValue(), PREFERENCE);
        event.data.put(AdobeEventPropertySubType.getValue(), PREFERENCE);
        event.data.put(AdobeEventPropertyValue.getValue(), AdobeDataPrivacyOptIn);
        event.data.put(AdobeEventPropertyContentId.getValue(), workflowId);
        event.data.put(AdobeEventPropertyUiViewType.getValue(), CONSENT);
        event.endAndTrackEvent();
    }

    /**
     * Sends the improvement consent first, then the opt-in preference, both tagged with the same
     * workflow id; if no id can be built neither event is sent and an error is logged.
     */
    public void trackConsentNotice() {
        final String workflowId = buildWorkflowId(WorkflowType.AdobeDataPrivacyJustInTimeNoticeWorkflow);
        if (workflowId != null) {
            trackImprovementConsent(workflowId);
            trackPreferenceOptIn(workflowId);
        } else {
            Logger.log(ERROR, TAG, "Failed to generate consent string ID");
        }
    }

    /**
     * true maps to optIn and false to optOut, with settings as the view type; the content id is
     * added only when a workflow id was built, but the event is sent either way.
     */
    public void trackPreferenceChange(boolean newPreferenceState) {
        data.put(AdobeEventPropertySubCategory.getValue(), PREFERENCE);
        data.put(AdobeEventPropertySubType.getValue(), PREFERENCE);
        data.put(AdobeEventPropertyValue.getValue(), (newPreferenceState) ? AdobeDataPrivacyOptIn : AdobeDataPrivacyOptOut);
        data.put(AdobeEventPropertyUiViewType.getValue(), SETTINGS);
        final String workflowId = buildWorkflowId(WorkflowType.AdobeDataPrivacyAppUsagePreferenceWorkflow);
        if (workflowId != null) {
            data.put(AdobeEventPropertyContentId.getValue(), workflowId);
        }
        endAndTrackEvent();
    }
}
