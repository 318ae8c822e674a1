/*
 * Callback delivering a single collaboration invite, or an error through the inherited
 * onBaseEvent.
 */
package collaboration.callbacks;

import com.adobe.creativesdk.foundation.internal.collaboration.models.AdobeCollaborationInvite;

public interface InviteCallback extends BaseCallback
{
    void onInvite(AdobeCollaborationInvite invite);
}
