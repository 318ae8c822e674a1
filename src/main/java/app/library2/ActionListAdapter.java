/*
 * Adapter for one category's actions in a RecyclerView. The constructor filters the given list
 * once, and each row binds one kept action to an ActionViewHolder.
 */
package app.library2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.archive.ops.WorkflowAction;
import app.library.ImsEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ActionListAdapter extends RecyclerView.Adapter<ActionViewHolder> {
    public ArrayList<WorkflowAction> actions = new ArrayList();
    public Activity activity;
    /**
     * Only stored; filtering happens in the constructor, so changing this later does not change
     * the rows.
     */
    public String category = null;

    /**
     * Keeps only actions whose category matches the given category, ignoring case, and whose name
     * is non-empty, in list order. A null or empty list gives an empty adapter.
     */
    public ActionListAdapter(Activity activity, String category, List<WorkflowAction> list) {
        this.activity = activity;
        this.category = category;
        if (list != null && !list.isEmpty()) {
            for (WorkflowAction workflowAction : list) {
                // getCategory() and getName() must be non-null for every element, or this loop
                // throws.
                if (workflowAction.getCategory().toString().equalsIgnoreCase(category)) {
                    if (!workflowAction.getName().isEmpty()) {
                        this.actions.add(workflowAction);
                    }
                }
            }
        }
    }

    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionViewHolder(LayoutInflater.from(this.activity).inflate(ImsEnvironment.Layouts.action_list_item, parent, false), this.activity);
    }

    /**
     * position indexes the filtered list, whose size getItemCount reports.
     */
    public void onBindViewHolder(ActionViewHolder actionViewHolder, int position) {
        actionViewHolder.bind(this.actions.get(position));
    }

    public int getItemCount() {
        return this.actions.size();
    }
}
