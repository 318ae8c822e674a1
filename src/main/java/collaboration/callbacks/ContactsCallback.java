/*
 * Callback delivering a list of collaborator contacts, or an error through the inherited
 * onBaseEvent hook.
 */
package collaboration.callbacks;

import com.adobe.creativesdk.foundation.internal.collaboration.models.AdobeCollaboratorContact;

import java.util.List;

public interface ContactsCallback extends BaseCallback
{
    void onContacts(List<AdobeCollaboratorContact> contacts);
}
