/*
 * Holds the data shared by the notification subclasses: the id, type and subtype, library, folder
 * and user ids, payload, sender and recipient, region, name, timestamp, state, and read and
 * deleted flags, all through plain accessors. It also derives a relative-time label:
 * updateTimeAgo(now) compares now with the stored timestamp and fills timeLabelId, timeAgoValue
 * and isTimeRecent. These derived fields are only as fresh as the last updateTimeAgo call. So
 * setTimestamp must come first, and updateTimeAgo must run again whenever the displayed age should
 * move forward.
 */
package app.push.model;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import app.resources.ResourceIds.StringId;

public abstract class PushNotification
{
    private String notificationId;
    private NotificationType type;
    private NotificationSubType subType;
    private String library;
    private String userId;
    private String folder;
    private String payload;
    private NotificationUser sender;
    private NotificationUser recipient;
    private String region;
    private String name;
    /**
     * Compared against the time passed to updateTimeAgo. Both values must use the same unit, and
     * the division by 60000 treats them as milliseconds.
     */
    private long timestamp;
    private String state;
    private boolean isRead;
    private boolean isDeleted;

    /**
     * These three fields are outputs of calculateTimeAgo. Until the first updateTimeAgo call they
     * hold 0, 0 and false.
     */
    private int timeLabelId;
    private long timeAgoValue;
    private boolean isTimeRecent;

    public void setType(NotificationType type){
        this.type = type;
    }

    public void setSubType(NotificationSubType subType) {
        this.subType = subType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setLibrary(String library) {
        this.library = library;
    }

    public void setRecipient(NotificationUser recipientUser) {
        this.recipient = recipientUser;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setState(String state) {
        this.state = state;
    }

    // Picks the "time ago" label and count (years, days, hours or minutes) from the elapsed time.
    private void calculateTimeAgo(long currentTimestamp)
    {
        // A timestamp later than the current time only logs an error. All three derived fields
        // keep their previous or default values.
        if( currentTimestamp < timestamp )
        {
            Logger.log(LogLevel.ERROR, "AdobePushNotification", "Current time should be greater than Notification Time stamp");
        }
        else
        {
            // Elapsed time in milliseconds; the else branch guarantees it is zero or positive.
            long milliseconds = (currentTimestamp - timestamp);
            // This variable holds whole minutes: 150,000 ms / 60000 = 2. Each later division
            // truncates, so 119 minutes gives hours = 1.
            long seconds = milliseconds / 60000;
            long hours = seconds / 60;
            long days = hours / 24;
            // Years count a flat 365 days, ignoring leap days, so 729 days still gives years = 0.
            long years = days / 365;

            // The largest nonzero unit wins. For 90 minutes, days is 0 and hours is 1, so the
            // label is HOURS_AGO with value 1, not 90.
            if(years >= 1)
            {
                timeLabelId = StringId.YEARS_AGO;
                isTimeRecent = true;
                timeAgoValue = years;
                return;
            }
            else if(days >= 1)
            {
                timeLabelId = StringId.DAYS_AGO;
                isTimeRecent = true;
                timeAgoValue = days;
                return;
            }
            else if(hours >= 1)
            {
                timeLabelId = StringId.HOURS_AGO;
                isTimeRecent = true;
                timeAgoValue = hours;
                return;
            }
            else if(seconds >= 1)
            {
                // Covers 1 to 59 minutes; the count shown is the whole-minute value computed
                // above.
                timeLabelId = StringId.MINUTES_AGO;
                isTimeRecent = true;
                timeAgoValue = seconds;
                return;
            }
            else
            {
                // Reached when less than 60,000 ms have elapsed. This is the only branch that sets
                // isTimeRecent to false, and it leaves timeAgoValue holding whatever it had
                // before.
                timeLabelId = StringId.JUST_NOW;
                isTimeRecent = false;
                return;
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getPayload() {
        return payload;
    }

    public long getTimeAgoValue() {
        return timeAgoValue;
    }

    public String getRegion() {
        return region;
    }

    public NotificationUser getSender() {
        return sender;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public NotificationType getType() {
        return type;
    }

    public NotificationSubType getSubType() {
        return subType;
    }

    public String getLibrary() {
        return library;
    }

    public String getUserId() {
        return userId;
    }

    public String getFolder() {
        return folder;
    }

    public NotificationUser getRecipient() {
        return recipient;
    }

    public int getTimeLabelId() {
        return timeLabelId;
    }

    public boolean isTimeRecent() {
        return isTimeRecent;
    }

    public boolean isRead() {
        return isRead;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getState() {
        return state;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Public entry to the private calculation. The caller supplies "now" in the same unit as
     * timestamp, and nothing is stored about when the call was made.
     */
    public void updateTimeAgo(long currentTimeStamp)
    {
        this.calculateTimeAgo(currentTimeStamp);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSender(NotificationUser sender) {
        this.sender = sender;
    }

    public void setNotificationId(String notificationIdentifier) {
        this.notificationId = notificationIdentifier;
    }
}
