/*
 * Delivers a loaded list of AdobeCollaborationInvite objects, or reports failure without passing
 * any error detail.
 */
package app.push.callbacks;

import com.adobe.creativesdk.foundation.internal.collaboration.models.AdobeCollaborationInvite;

import java.util.ArrayList;

public interface InviteListCallback
{
    void onLoaded(ArrayList<AdobeCollaborationInvite> inviteList);

    void onFailure();
}
