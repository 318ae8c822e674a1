/*
 * Adds content-share display data on top of PushNotification: a title, an action URL, and the
 * shared asset and its owner, both as CollaborationType, plus a seen flag. Unlike the comment and
 * invite variants, it has no new flag, and isSeen is initialised to false explicitly. Asset and
 * owner are set separately; neither is derived from the other.
 */
package app.push.model;

import collaboration.models.CollaborationType;

public class ContentShareNotification extends PushNotification
{
    private String title;
    private String actionUrl;
    private CollaborationType asset;
    private boolean isSeen = false;
    private CollaborationType owner;

    public String getActionUrl() {
        return actionUrl;
    }

    public CollaborationType getAsset() {
        return asset;
    }

    public String getTitle() {
        return title;
    }

    public CollaborationType getOwner() {
        return owner;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setAsset(CollaborationType asset) {
        this.asset = asset;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOwner(CollaborationType owner) {
        this.owner = owner;
    }
}
