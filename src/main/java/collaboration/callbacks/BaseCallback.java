/*
 * Error hook shared by the collaboration callbacks that extend it, receiving a
 * CollaborationException.
 */
package collaboration.callbacks;

import e.a.d.b.i.collab.CollaborationException;

public interface BaseCallback
{
    void onBaseEvent(CollaborationException cause);
}
