/*
 * Opens a notification's target from an Android Context, given its type, its URL and an inEditor
 * flag.
 */
package app.push.callbacks;

import android.content.Context;

public interface NotificationLauncher
{
    void launch(Context context,
                String type,
                String notificationUrl,
                boolean inEditor);
}
