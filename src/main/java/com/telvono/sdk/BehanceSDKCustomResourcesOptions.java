/*
 * Holds four int settings for the upload service, each with a getter and a setter and a default
 * set in the constructor. Setters store values as given, with no range or resource check.
 */
package com.telvono.sdk;

/**
 *<p />This class contains the options for the project upload service that the developer can configure.
 */
public class BehanceSDKCustomResourcesOptions {

    private int appSmallIcon;
    private int appTitle;
    private int appColor;
    
    private int phoneOrientation;
    
    public BehanceSDKCustomResourcesOptions() {
        // The defaults are resource ids for the icon and title, -1 for orientation and a packed
        // int color, so a caller who overrides one setting keeps the rest.
        appSmallIcon = R.drawable.bsdk_icon_notification_publish_progress;
        appTitle = R.string.bsdk_publish_project_service_success_notification_title;
        phoneOrientation = -1;
        appColor = 0xFF005CFF;
    }
    
    public void setAppColor(
            int appColor) {
        this.appColor = appColor;
    }
    
    public int getAppColor() {
        return appColor;
    }
    
    public void setAppSmallIcon(
            int appSmallIcon) {
        this.appSmallIcon = appSmallIcon;
    }

    public int getAppSmallIcon() {
        return appSmallIcon;
    }
    
    public void setAppTitle(
            int appTitle) {
        this.appTitle = appTitle;
    }

    public int getAppTitle() {
        return appTitle;
    }
    
    public void setPhoneOrientation(
            int phoneOrientation) {
        this.phoneOrientation = phoneOrientation;
    }

    public int getPhoneOrientation() {
        return phoneOrientation;
    }
    

}
