/*
 * Feeds action groups to a RecyclerView, one row per title, where each row's holder shows its own
 * nested list of the actions filtered by category.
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

public class ActionGroupAdapter extends RecyclerView.Adapter<ActionGroupViewHolder> {
    public List<WorkflowAction> actions;
    public Activity activity;
    public ArrayList<String> subtitles;
    public ArrayList<String> titles;

    /**
     * titles and subtitles are parallel lists read by position. Each subtitle is passed to the
     * holder as its category filter, so subtitles needs at least as many entries as titles.
     */
    public ActionGroupAdapter(Activity activity, ArrayList<String> titles, List<WorkflowAction> actions, ArrayList<String> subtitles) {
        this.activity = activity;
        this.titles = titles;
        this.actions = actions;
        this.subtitles = subtitles;
    }

    public ActionGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionGroupViewHolder(LayoutInflater.from(this.activity).inflate(ImsEnvironment.Layouts.action_group_item, parent, false), this.activity, this.actions);
    }

    public void onBindViewHolder(ActionGroupViewHolder actionGroupViewHolder, int position) {
        actionGroupViewHolder.bind(this.titles.get(position), this.subtitles.get(position));
    }

    public int getItemCount() {
        return this.titles.size();
    }
}
