/*
 * Shows cloud assets in a selection grid and opens file assets when they are tapped. A tap looks
 * up the item at the tapped position in the item source. Only assets that are a FileRef call
 * prepareNavigation and then pass the action from createAction to the listener. The nested adapter
 * builds compact FolderPlaceholderCellView cells. On CheckableFolderCell holders it sets the
 * checked state from the grid's own isSelected.
 */
package app.assets.ui.grid;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

import asset.browser.model.AssetSelection;
import app.assets.browser.core.internal.ui.grid.views.AssetSelectionGrid;
import app.photo.erase.CheckableFolderCell;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.FileRef;
import app.sdk.callback.res.ResourceIds;

public class AssetGridController extends AssetSelectionGrid {
	public static String TAG = "o0";

	public AssetGridController(Context context) {
		super(context);
	}

	/**
	 * Both static helpers give the same answer, isSelected, so binding and the bindability check
	 * show the same checked state.
	 */
	public static boolean isAssetSelected(AssetGridController controller, CloudAsset asset) {
		return controller.isSelected(asset);
	}

	public static boolean isAssetChecked(AssetGridController controller, CloudAsset asset) {
		return controller.isSelected(asset);
	}

	@Override
	public void resetSelection() {
		super.resetSelection();
	}

	@Override
	public ArrayList<CloudAsset> getSelectedAssets() {
		return super.getSelectedAssets();
	}

	@Override
	public void onItemSelected(int pos) {
		// Positions with no item, or items whose data is null, end the tap here with nothing done.
		AssetSelection item = this.itemSource.getItem(pos);
		CloudAsset asset = null;
		if (item != null) {
			asset = (CloudAsset) item.data;
		}
		if (asset == null) {
			return;
		}
		// If the listener is gone, navigation is still prepared but no action is sent.
		GridListener activity = listenerRef.get();
		// Assets of any other CloudAsset kind are ignored on tap.
		if (asset instanceof FileRef) {
			prepareNavigation();
			if (activity != null) {
				activity.handleAction(createAction(asset));
			}
		}
	}

	@Override public AssetViewController.AdapterFactory createAdapter(Context context) {
		return new GridAssetAdapter(context);
	}

	@Override public void onResume() {
		super.onResume();
	}


	public class GridAssetAdapter extends AssetSelectionGrid.AssetAdapter {
		public GridAssetAdapter(Context context) {
			super(context);
		}

		@Override public BaseCardView createDefaultHolder(ViewGroup parent) {
			return super.createDefaultHolder(parent);
		}

		@Override public BaseCardView createAssetHolder(ViewGroup parent) {
			// Uses the host activity's layout inflater, so the grid must be attached to a host
			// activity before asset cells are created.
			BaseCardView holder = new FolderPlaceholderCellView();
			holder.inflate2(AssetGridController.this.getHostActivity().getLayoutInflater(), ResourceIds.Layouts.folder_cell_view, parent);
			holder.setCompact(true);
			return holder;
		}

		@Override public void bindDefaultHolder(BaseCardView holder, AssetSelection selection, int position) {
			super.bindDefaultHolder(holder, selection, position);
		}

		@Override public void bindAssetHolder(BaseCardView holder, AssetSelection selection, int position) {
			// The superclass binds first, and then the checked state is set on top of it.
			super.bindAssetHolder(holder, selection, position);
			if (holder instanceof CheckableFolderCell) {
				CloudAsset asset = (CloudAsset) selection.data;
				boolean checked = isAssetChecked(AssetGridController.this, asset);
				((CheckableFolderCell)holder).setChecked(checked);
			}
		}

		@Override public boolean isBindable(BaseCardView holder, AssetSelection selection) {
			// The checked state is refreshed only when the superclass says the holder can be
			// bound. The superclass result is returned unchanged.
			boolean bindable = super.isBindable(holder, selection);
			if (bindable) {
				if (holder instanceof CheckableFolderCell) {
					((CheckableFolderCell)holder)
							.setChecked(isAssetSelected(AssetGridController.this, (CloudAsset) selection.data));
				}
			}
			return bindable;
		}

	}
}
