/*
 * Adds invite display data on top of PushNotification: a title, an action URL, the
 * CollaborationType asset the invite concerns, and seen and new flags. Every field defaults to
 * null or false and changes only through its own setter. Nothing here reads the base class or
 * derives one field from another, so the caller must set each field it needs.
 */
package app.push.model;

import collaboration.models.CollaborationType;

public class InviteNotification extends PushNotification
{
    private String title;
    private String actionUrl;
    private CollaborationType asset;
    private boolean isSeen;
    private boolean isNew;

    public String getTitle() {
        return title;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public CollaborationType getAsset() {
        return asset;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setAsset(CollaborationType asset) {
        this.asset = asset;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
