/*
 * Subclass of AssetSelectionList whose overrides only call the superclass, so selection enabling,
 * disabling and the selected assets behave as in AssetSelectionList.
 */
package app.assets.ui.grid;

import android.content.Context;

import java.util.ArrayList;

import app.photo.erase.AssetSelectionList;
import adobe.photo.error.CloudAsset;

/** Subclass of {@link AssetSelectionList} that delegates to its superclass. */
public class SelectionListView extends AssetSelectionList {

	public SelectionListView(Context context) {
		super(context);
	}

	@Override public void disableSelection() {
		super.disableSelection();
	}

	@Override public void enableSelection() {
		super.enableSelection();
	}

	@Override public ArrayList<CloudAsset> getSelectedAssets() {
		return super.getSelectedAssets();
	}

}
