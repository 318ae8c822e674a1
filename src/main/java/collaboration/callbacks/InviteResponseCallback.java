/*
 * Callback delivering invite responses as an ArrayList, or an error through the inherited
 * onBaseEvent hook.
 */
package collaboration.callbacks;

import com.adobe.creativesdk.foundation.internal.collaboration.models.AdobeCollaborationInviteResponse;

import java.util.ArrayList;

public interface InviteResponseCallback extends BaseCallback
{
    void onInviteResponses(ArrayList<AdobeCollaborationInviteResponse> response);
}
