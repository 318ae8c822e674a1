/*
 * Callback delivering a list of collaboration invites, or an error through the inherited
 * onBaseEvent hook.
 */
package collaboration.callbacks;

import com.adobe.creativesdk.foundation.internal.collaboration.models.AdobeCollaborationInvite;

import java.util.List;

public interface InvitesCallback extends BaseCallback
{
    void onInvites(List<AdobeCollaborationInvite> invites);
}
