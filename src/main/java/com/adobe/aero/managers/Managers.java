/*
 * Holds one lazily created instance of each wrapper and service, shared across the app. Every
 * accessor is static synchronized, so all of them lock on the Managers class and at most one
 * creation runs at a time. A later caller gets the instance that the first caller stored.
 */
package com.adobe.aero.managers;

public class Managers {
    /**
     * Callback types for native completions; StringCompletionCallback is what
     * AnchorManagerWrapper.getAnchorDescription passes to native code.
     */
    public abstract class CompletionCallback { public abstract void callback(); }
    public abstract class StringCompletionCallback { public abstract void callback(String value); }

    private static ServiceManagerWrapper serviceManager = null;
    private static SettingsManagerWrapper settingsManager = null;
    private static InteractionManagerWrapper interactionManager = null;
    private static TouchControllerWrapper touchControllerWrapper = null;
    private static LifecycleManagerWrapper lifecycleManager = null;
    private static HapticManager hapticManager = null;
    private static SharingManagerWrapper sharingManager = null;
    private static AndroidAnalyticsService analyticsService = null;
    private static CrashlyticsManager crashlyticsManager = null;

    public static synchronized AndroidAnalyticsService analyticsService() {
        // The environment is read only when the service is first created, so later environment
        // changes do not reach the cached instance.
        if(analyticsService == null) {
            // This runs inside the class lock and calls settingsManager(), which takes the same
            // lock again; Java monitors are reentrant, so it does not deadlock. If the native
            // factory returns null, the field stays null and the next call tries again.
            analyticsService = AndroidAnalyticsService.registerService(
                    "aero-android-service",
                    settingsManager().getEnvironment().name);
        }
        return analyticsService;
    }

    public static synchronized CrashlyticsManager crashlyticsManager() {
        if (crashlyticsManager == null) {
            // CrashlyticsManager still needs init(context) after this plain construction.
            crashlyticsManager = new CrashlyticsManager();
        }
        return crashlyticsManager;
    }

    public static synchronized HapticManager hapticManager() {
        if (hapticManager == null) {
            hapticManager = new HapticManager();
        }
        return hapticManager;
    }

    public static synchronized InteractionManagerWrapper interactionManager() {
        if (interactionManager == null) {
            interactionManager = new InteractionManagerWrapper();
        }
        return interactionManager;
    }

    public static synchronized LifecycleManagerWrapper lifecycleManager() {
        if (lifecycleManager == null) {
            lifecycleManager = new LifecycleManagerWrapper();
        }
        return lifecycleManager;
    }

    public static synchronized ServiceManagerWrapper serviceManager() {
        if(serviceManager == null) {
            serviceManager = new ServiceManagerWrapper();
        }
        return serviceManager;
    }

    public static synchronized SettingsManagerWrapper settingsManager() {
        if(settingsManager == null) {
            settingsManager = new SettingsManagerWrapper();
        }
        return settingsManager;
    }

    public static synchronized SharingManagerWrapper sharingManager() {
        if(sharingManager == null) {
            sharingManager = new SharingManagerWrapper();
        }
        return sharingManager;
    }

    public static synchronized TouchControllerWrapper touchControllerWrapper() {
        if(touchControllerWrapper == null) {
            touchControllerWrapper = new TouchControllerWrapper();
        }
        return touchControllerWrapper;
    }
}
