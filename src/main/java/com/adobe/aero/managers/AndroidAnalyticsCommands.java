/*
 * One static native call that sends a launch initialization event; native-lib must already be
 * loaded before it runs.
 */
package com.adobe.aero.managers;

public class AndroidAnalyticsCommands {
    public static native void sendLaunchInitializationEvent();
}
