/*
 * Callback delivering a parsed CollaborationSummary, or an error through the inherited
 * onBaseEvent.
 */
package collaboration.callbacks;

import collaboration.models.CollaborationSummary;

public interface CollaboratorsCallback extends BaseCallback
{
    void onCollaborators(CollaborationSummary summary);
}
