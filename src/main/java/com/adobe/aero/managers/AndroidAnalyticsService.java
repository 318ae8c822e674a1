/*
 * Sets up analytics for the app. The constructor connects the event dispatcher to the event sink,
 * starts or stops tracking from the stored privacy status, and fills and registers the
 * core-property map. Later calls send single events through AnalyticsEvent, change the stored
 * privacy status or user, or update auth client settings. setVisitorId is the only method that
 * changes coreEvents after construction, and it registers the whole map again each time.
 */
package com.adobe.aero.managers;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import sdk.core.foundation.internal.analytics.events.DataKey;
import app.auth.signin.AuthConfig;
import app.context.AppContextProvider;
import app.privacy.events.EventDispatcher;
import sdk.core.mobile.EventSink;
import sdk.core.mobile.PrivacySettings;
import sdk.core.mobile.PrivacyStatus;
import sdk.core.mobile.VisitorIds;
import sdk.core.mobile.VisitorStore;

import java.util.HashMap;
import java.util.UUID;

/**
 * Builds the core properties once per instance and registers the whole map with
 * AnalyticsEvent. Events created later go through AnalyticsEvent.
 */
public class AndroidAnalyticsService {

    /**
     * Keys are the string values of DataKey properties plus a plain "project" key; the map is
     * written only in the constructor and in setVisitorId.
     */
    private final HashMap<String, String> coreEvents = new HashMap<>();

    /**
     * Managers.analyticsService() calls this native factory and caches the instance it returns.
     */
    public static native AndroidAnalyticsService registerService(String serviceName, String environment);

    public AndroidAnalyticsService(String environment) {
        // The analytics SDK collects the events that the app dispatches.
        EventDispatcher.getInstance().addListener(EventSink.getInstance(), AppContextProvider.getInstance().getContext());
        // Only a definite opt-in or opt-out changes tracking here; any other status leaves the
        // tracker as it was. Later setOptIn calls change the stored status but do not start or
        // stop the tracker.
        switch (PrivacySettings.getPrivacyStatus()) {
            case MOBILE_PRIVACY_STATUS_OPT_IN -> AnalyticsTracker.getInstance().startTracking();
            case MOBILE_PRIVACY_STATUS_OPT_OUT -> AnalyticsTracker.getInstance().stopTracking();
            default -> { }
        }

        coreEvents.put("project", environment);
        coreEvents.put(DataKey.CoreProperty.AdobeEventPropertyAppName.getValue(), "aero-android");
        coreEvents.put(DataKey.CoreProperty.AdobeEventPropertyAppVersion.getValue(), "0.2.1 (17)");
        // A fresh random session ID is made for each instance, so each construction starts a new
        // session value.
        coreEvents.put(DataKey.SessionProperty.AdobeEventPropertySession.getValue(), UUID.randomUUID().toString());
        coreEvents.put(DataKey.CoreProperty.AdobeEventPropertyClientId.getValue(), AuthConfig.getInstance().getClientId());

        // The map is registered once here without a visitor entry, then again by setVisitorId once
        // that entry is added.
        AnalyticsEvent.addCoreEventsFromClient(coreEvents);
        String visitorId = VisitorStore.getVisitorId();
        // A stored visitor ID is reused when one exists; otherwise a new one is created.
        setVisitorId(visitorId == null ? VisitorIds.create() : visitorId);
    }

    public boolean optIn() {
        return PrivacySettings.getPrivacyStatus() == PrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_IN;
    }

    public void sendEvent(DataKey.EventType eventType, DataKey paramKey, String paramValue) {
        AnalyticsEvent event = new AnalyticsEvent(eventType);
        event.addEventParam(paramKey, paramValue);
        event.sendEvent();
    }

    public void sendEvent(String signature, HashMap<String, String> additionalContextData) {
        AnalyticsEvent event = new AnalyticsEvent(signature);
        // Each map entry becomes a custom parameter; an empty map sends an event with none.
        additionalContextData.forEach(event::addCustomEventParam);
        event.sendEvent();
    }

    /**
     * Swaps only the client ID and keeps every endpoint. A null config makes this a no-op, and the
     * client ID already stored in coreEvents is left unchanged.
     */
    public void setClientId(String clientId) {
        var config = AuthConfig.getInstance();

        if(config != null) {
            config.updateClient(
                    clientId,
                    config.getRedirectUri(),
                    config.getAuthEndpoint(),
                    config.getTokenEndpoint(),
                    config.getLogoutEndpoint()
            );
        }
    }

    public void setClientScope(String[] scopes) {
        var config = AuthConfig.getInstance();

        if(config != null) {
            config.setScopes(scopes);
        }
    }

    public void setOptIn(boolean optIn) {
        PrivacySettings.setPrivacyStatus(
                optIn ? PrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_IN :
                        PrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_OUT);
    }

    public void setServiceLevel(String level) {
    }

    public void setUser(String adobeID) {
        PrivacySettings.setUserId(adobeID);
    }

    public void setVisitorId(String visitorId) {
        this.coreEvents.put(DataKey.SessionProperty.AdobeEventPropertyVisitor.getValue(), visitorId);
        AnalyticsEvent.addCoreEventsFromClient(this.coreEvents);
    }
}
