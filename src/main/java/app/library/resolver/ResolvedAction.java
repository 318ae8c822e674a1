/*
 * Rebuilds the chosen workflow action from a resolver result intent by matching its "ActionID"
 * extra against the action manager's current list.
 */
package app.library.resolver;

import android.content.Intent;
import android.os.Bundle;

import app.archive.ops.ActionManager;
import app.archive.ops.WorkflowAction;

import java.util.List;

public class ResolvedAction {
    public WorkflowAction m_action = null;

    private ResolvedAction(WorkflowAction workflowAction) {
        this.m_action = workflowAction;
    }

    public WorkflowAction getAction() {
        return this.m_action;
    }

    /**
     * Returns null when the intent has no extras, lacks the key, the manager has no list, or no
     * action has that id. With duplicate ids, the first in list order wins.
     */
    public static ResolvedAction fromIntent(Intent intent) {
        WorkflowAction workflowAction = null;
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("ActionID")) {
            return null;
        }
        String actionId = extras.getString("ActionID");
        List<WorkflowAction> actions = ActionManager.getInstance().getActions();
        if (actions != null) {
            for (WorkflowAction action : actions) {
                if (action.getActionId().equals(actionId)) {
                    workflowAction = action;
                    break;
                }
            }
        }
        if (workflowAction == null) {
            return null;
        }
        return new ResolvedAction(workflowAction);
    }
}
