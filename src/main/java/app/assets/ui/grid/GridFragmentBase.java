package app.assets.ui.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.ColumnCounter;
import asset.browser.model.AssetSelection;

/**
 * Base of a grid of the assets of a data source whose cells a subclass makes: a folder list laid
 * out in columns, whose clicks and long clicks go to onListItemClick and onListItemLongClick.
 */
public abstract class GridFragmentBase extends FolderListView {

    public GridFragmentBase(Context context) {
        super(context);
    }

    public abstract FolderAdapterHost.AdapterFactory createAdapter(Context context);

    public abstract void onListItemClick(int position);

    public abstract void onListItemLongClick(int position);

    /** Builds the grid's views; a subclass adjusts them after this. */
    public void setupView(Context context) {
        super.getView();
    }

    @Override
    public View getView() {
        if (recyclerView == null) {
            setupView(context);
        }
        return super.getView();
    }

    /** Shows the cells again from the data source. */
    public void refreshList() {
        refreshItems();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, ColumnCounter.getColumnCount(context));
    }

    @Override
    public FolderAdapterHost.AdapterFactory createCellFactory(Context context) {
        return createAdapter(context);
    }

    @Override
    public void onItemClick(int position) {
        onListItemClick(position);
    }

    @Override
    public void onItemSelected(int position) {
        onListItemLongClick(position);
    }

    /**
     * The cells of the grid: a subclass makes a file's cell and a folder's cell, and shows the
     * selection of each cell when it is bound and when a cell already showing its item is kept.
     */
    public abstract class GridAdapter extends BaseItemAdapter {

        public GridAdapter(Context context) {
            super(context);
        }

        public abstract BaseCardView createAssetViewHolder(ViewGroup parent);

        public abstract BaseCardView createFolderViewHolder(ViewGroup parent);

        @Override
        public BaseCardView createFileHolder(ViewGroup parent) {
            return createAssetViewHolder(parent);
        }

        @Override
        public BaseCardView createFolderHolder(ViewGroup parent) {
            return createFolderViewHolder(parent);
        }

        @Override
        public void onBindHolder(BaseCardView holder, AssetSelection item, int position) {
            onBind(holder, item, position);
        }

        /** Binds the cell to its item, then shows the item's selection. */
        public void onBind(BaseCardView holder, AssetSelection item, int position) {
            super.onBindHolder(holder, item, position);
            updateSelectionState(holder, item, position);
        }

        /** Shows the item's selection in its cell; the base keeps no selection of its own. */
        public void updateSelectionState(BaseCardView holder, AssetSelection item, int position) {
        }

        @Override
        public boolean isSameContent(BaseCardView holder, AssetSelection item) {
            boolean same = super.isSameContent(holder, item);
            if (same) {
                onSelectionChanged(holder, item);
            }
            return same;
        }

        /**
         * Called for a cell that is kept for the same item; true when the cell is to show the
         * item's selection again. The base keeps no selection, so every check counts as a change.
         */
        public boolean onSelectionChanged(BaseCardView holder, AssetSelection item) {
            return true;
        }
    }
}
