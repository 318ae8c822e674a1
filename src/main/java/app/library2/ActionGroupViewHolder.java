/*
 * One group row: a title plus an inner RecyclerView of the actions in one category. The
 * constructor builds the inner list with an empty category, and each bind rebuilds it with the
 * row's category, replacing the adapter.
 */
package app.library2;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.archive.ops.WorkflowAction;
import app.library.ImsEnvironment;

import java.util.List;

public class ActionGroupViewHolder extends RecyclerView.ViewHolder {
    public List<WorkflowAction> actions;
    public Activity activity;
    public String filter;
    public RecyclerView recyclerView;
    public TextView titleView;

    public ActionGroupViewHolder(View view, Activity activity, List<WorkflowAction> list) {
        super(view);
        this.activity = activity;
        this.titleView = (TextView) view.findViewById(ImsEnvironment.Ids.group_title);
        this.actions = list;
        setupRecycler("");
    }

    private void setupRecycler(String category) {
        this.filter = category;
        this.recyclerView = (RecyclerView) this.itemView.findViewById(ImsEnvironment.Ids.action_list);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        ActionListAdapter actionListAdapter = new ActionListAdapter(this.activity, this.filter, this.actions);
        this.recyclerView.setAdapter(actionListAdapter);
        // Height is item count times the item height dimension in pixels, so the inner list shows
        // every row at once. For example, 3 items at 48 px give 144, and an empty category gives
        // 0.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) (((float) actionListAdapter.getItemCount()) * this.activity.getResources().getDimension(ImsEnvironment.dimen.action_item_height)));
        this.recyclerView.setLayoutParams(layoutParams);
    }

    public void bind(String title, String category) {
        this.titleView.setText(title);
        setupRecycler(category);
    }
}
