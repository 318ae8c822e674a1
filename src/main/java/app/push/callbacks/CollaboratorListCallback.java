/*
 * Hands a caller the collaborator list as PushNotification objects, both when first loaded and on
 * later updates, or signals failure with no detail.
 */
package app.push.callbacks;

import app.push.model.PushNotification;

import java.util.ArrayList;

public interface CollaboratorListCallback
{
    void onLoaded(ArrayList<PushNotification> collaboratorList);

    void onUpdated(ArrayList<PushNotification> updatedCollaboratorList);

    void onFailure();
}
