/*
 * Shows assets in a grid and lets the user toggle each one in or out of a selection held in a map
 * keyed by asset id. A tap on a cell reaches SelectionAdapter.setLimit, which checks the map and
 * then adds or removes the item through the fragment's private helpers, reached via the static
 * accessors. Each add, and each removal of an id that was present, reports the new count to a
 * weakly held ActionHandler. Cells take their expanded state from the same map when their
 * selection state is updated or changed.
 */
package app.photo.erase;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import adobe.photo.error.CloudAsset;
import asset.browser.model.AssetSelection;
import app.assets.ui.grid.BaseCardView;
import app.assets.ui.grid.FolderAdapterHost;
import app.assets.ui.grid.GridFragmentBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class AssetSelectionList extends GridFragmentBase {
    private static final String TAG = "t";
    /**
     * Keyed by AssetSelection.id, so selecting the same id twice keeps one entry and the count
     * seen by the listener does not grow.
     */
    private HashMap<String, AssetSelection> selectedAssets;
    /**
     * Held weakly so the fragment does not keep the handler alive; updateListener skips
     * notification once the referent is gone.
     */
    private WeakReference<ActionHandler> listener;
    /**
     * Starts true in the constructor; the adapter reads it through isLimitReached.
     */
    private boolean selectionEnabled;

    /**
     * These static accessors let SelectionAdapter reach the fragment's activity and its private
     * selection helpers.
     */
    public static Activity getHostActivity(AssetSelectionList list) {
        return list.getActivity();
    }

    public static Activity getHostActivityForFooter(AssetSelectionList list) {
        return list.getActivity();
    }

    public static boolean isAssetSelected(AssetSelectionList list, CloudAsset asset) {
        return list.isSelected(asset);
    }

    public static String getTag() {
        return TAG;
    }

    public static void selectAsset(AssetSelectionList list, AssetSelection selection) {
        list.putSelection(selection);
    }

    public static void deselectAssetById(AssetSelectionList list, String id) {
        list.deselectAsset(id);
    }

    public static boolean isSelectionEnabledStatic(AssetSelectionList list) {
        return list.isSelectionEnabled();
    }

    public AssetSelectionList(Context context) {
        super(context);
        selectionEnabled = true;
        selectedAssets = new HashMap();
    }

    public void setListener(ActionHandler listener) {
        this.listener = new WeakReference(listener);
    }

    @Override
    public void setupView(Context context) {
        super.setupView(context);
        // Runs after super.setupView so the inherited refresh layout is disabled once base setup
        // has completed.
        refreshLayout.setEnabled(false);
    }

    @Override
    public FolderAdapterHost.AdapterFactory createAdapter(Context context) {
        return new SelectionAdapter(context);
    }

    @Override
    public void onListItemClick(int position) {
        // Row clicks only log; selection changes arrive through SelectionAdapter.setLimit instead.
        Log.e(TAG, "handleListItemClick");
    }

    @Override
    public void onListItemLongClick(int position) {
        Log.e(TAG, "handleListItemClick");
    }

    /**
     * Builds a new list on each call from the map's values; order follows HashMap iteration, not
     * the order of selection, and an empty selection gives an empty list.
     */
    public ArrayList<CloudAsset> getSelectedAssets() {
        ArrayList<CloudAsset> selectedCloudAssets = new ArrayList();
        Iterator iterator = this.selectedAssets.values().iterator();

        while (iterator.hasNext()) {
            AssetSelection selection = (AssetSelection) iterator.next();
            selectedCloudAssets.add((CloudAsset) selection.asset);
        }

        return selectedCloudAssets;
    }

    public void disableSelection() {
        this.selectionEnabled = false;
    }

    public void enableSelection() {
        this.selectionEnabled = true;
    }

    @Override
    public boolean isSelectionEnabled() {
        return this.selectionEnabled;
    }

    private void putSelection(AssetSelection selection) {
        // A put with an id already present replaces the entry and still notifies the listener,
        // with an unchanged count.
        this.selectedAssets.put(selection.id, selection);
        this.updateListener();
    }

    private void deselectAsset(String id) {
        // Only an id that was present triggers a notification, so repeated deselects of the same
        // id report nothing.
        if (this.selectedAssets.containsKey(id)) {
            this.selectedAssets.remove(id);
            this.updateListener();
        }

    }

    public void clearSelection() {
        this.selectedAssets.clear();
        // Refreshes the grid so cells redraw, but does not call updateListener, so the handler is
        // not told that the selection is now empty.
        this.refreshList();
    }

    private boolean isSelected(CloudAsset asset) {
        // Looks up by asset.getId(), which has to equal the AssetSelection.id used as the key in
        // putSelection for a toggle to find the entry.
        return this.selectedAssets != null && this.selectedAssets.containsKey(asset.getId());
    }

    // Tells the listener whether none, one or several assets are selected.
    private void updateListener() {
        // Checks both the reference and its referent; for example, after selecting three assets
        // size 3 goes to onMultipleSelection(3), and after deselecting two of them size 1 calls
        // onSingleSelection.
        if (this.listener != null && this.listener.get() != null) {
            ActionHandler listener = this.listener.get();
            if (listener != null) {
                if (this.selectedAssets.size() == 0) {
                    listener.onNoSelection();
                } else if (this.selectedAssets.size() == 1) {
                    listener.onSingleSelection();
                } else {
                    listener.onMultipleSelection(this.selectedAssets.size());
                }
            }
        }
    }

    /**
     * Grid adapter for the fragment: it creates the two cell types, routes each cell toggle into
     * the enclosing fragment's map and shows membership as the cell's expanded state.
     */
    public class SelectionAdapter extends GridAdapter implements CountHandler {
        public SelectionAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseCardView createAssetViewHolder(ViewGroup parent) {
            ExpandingFolderCell viewHolder = new ExpandingFolderCell();
            viewHolder.inflate2(AssetSelectionList.getHostActivity(AssetSelectionList.this).getLayoutInflater(),
                    sdk.photo.assets.core.res.ResourceIds.Layouts.expanding_folder_cell,
                    parent);
            viewHolder.setListener(SelectionAdapter.this);
            return viewHolder;
        }

        @Override
        public BaseCardView createFolderViewHolder(ViewGroup parent) {
            CollapsingFolderCell viewHolder = new CollapsingFolderCell();
            viewHolder.setListener(this);
            viewHolder.inflate2(getHostActivityForFooter(AssetSelectionList.this).getLayoutInflater(),
                    sdk.photo.assets.core.res.ResourceIds.Layouts.collapsing_folder_cell,
                    parent);
            return viewHolder;
        }

        @Override
        public void setLimit(int position) {
            Log.e(AssetSelectionList.getTag(), "handleAssetSelectionToggle");
            // Toggle example: tapping an unselected item adds it and, if it is the first, the
            // listener gets onSingleSelection; tapping it again removes it and the listener gets
            // onNoSelection.
            AssetSelection item = this.getItem(position);
            if (AssetSelectionList.isAssetSelected(AssetSelectionList.this, (CloudAsset) item.asset)) {
                AssetSelectionList.deselectAssetById(AssetSelectionList.this, item.id);
            } else {
                AssetSelectionList.selectAsset(AssetSelectionList.this, item);
            }
        }

        @Override
        public boolean isLimitReached() {
            // Returns the fragment's selection-enabled flag, as set by enableSelection and
            // disableSelection.
            return AssetSelectionList.isSelectionEnabledStatic(AssetSelectionList.this);
        }

        @Override
        public void onBind(BaseCardView viewHolder, AssetSelection selection, int position) {
            super.onBind(viewHolder, selection, position);
            // This override refreshes only the layout size; the expanded state is applied in
            // updateSelectionState.
            if (viewHolder instanceof ExpandingFolderCell) {
                ((ExpandingFolderCell) viewHolder).updateLayoutSize();
            } else if (viewHolder instanceof CollapsingFolderCell) {
                ((CollapsingFolderCell) viewHolder).updateLayoutSize();
            }

        }

        @Override
        public void updateSelectionState(BaseCardView viewHolder, AssetSelection selection, int position) {
            super.updateSelectionState(viewHolder, selection, position);
            if (viewHolder instanceof ExpandingFolderCell) {
                // Expanded state is recomputed from the selection map, not from any state held by
                // the cell.
                boolean selected = AssetSelectionList.isAssetSelected(AssetSelectionList.this, (CloudAsset) selection.asset);
                ((ExpandingFolderCell) viewHolder).setExpanded(selected);
            }

            if (viewHolder instanceof CollapsingFolderCell) {
                boolean selected = AssetSelectionList.isAssetSelected(AssetSelectionList.this, (CloudAsset) selection.asset);
                ((CollapsingFolderCell) viewHolder).setExpanded(selected);
            }

        }

        @Override
        public boolean onSelectionChanged(BaseCardView viewHolder, AssetSelection selection) {
            boolean changed = super.onSelectionChanged(viewHolder, selection);
            // Cells are touched only when the base class reports a change; the expanding cell also
            // recomputes its layout size, the collapsing one does not.
            if (changed) {
                boolean selected;
                if (viewHolder instanceof ExpandingFolderCell) {
                    ExpandingFolderCell expandingCell = (ExpandingFolderCell) viewHolder;
                    selected = AssetSelectionList.isAssetSelected(AssetSelectionList.this, (CloudAsset) selection.asset);
                    expandingCell.setExpanded(selected);
                    expandingCell.updateLayoutSize();
                } else if (viewHolder instanceof CollapsingFolderCell) {
                    CollapsingFolderCell collapsingCell = (CollapsingFolderCell) viewHolder;
                    selected = AssetSelectionList.isAssetSelected(AssetSelectionList.this, (CloudAsset) selection.asset);
                    collapsingCell.setExpanded(selected);
                }
            }

            return changed;
        }
    }
}
