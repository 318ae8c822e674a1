/*
 * Callback delivering one updated CollaboratorRecord, or an error through the inherited
 * onBaseEvent.
 */
package collaboration.callbacks;

import collaboration.models.CollaboratorRecord;

public interface CollaboratorCallback extends BaseCallback
{
    void onCollaboratorUpdate(CollaboratorRecord record);
}
