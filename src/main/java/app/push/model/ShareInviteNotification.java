/*
 * Adds share-invite display data on top of PushNotification: a title, an action URL, the
 * CollaborationType asset, and seen and new flags. It also has an isActionable flag, which the
 * comment and invite variants lack. Every field starts at null or false and changes only through
 * its setter, with no field derived from another.
 */
package app.push.model;

import collaboration.models.CollaborationType;

public class ShareInviteNotification extends PushNotification
{
    private String title;
    private String actionUrl;
    private CollaborationType asset;
    /**
     * Defaults to false, and nothing in this class sets it from other fields, so the builder must
     * set it explicitly.
     */
    private boolean isActionable;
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

    public boolean isActionable() {
        return isActionable;
    }

    public void setActionable(boolean actionable) {
        isActionable = actionable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public void setAsset(CollaborationType collaborationType) {
        this.asset = collaborationType;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
