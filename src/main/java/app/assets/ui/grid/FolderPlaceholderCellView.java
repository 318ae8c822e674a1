package app.assets.ui.grid;

import android.view.View;
import android.widget.ImageView;

import com.adobe.creativesdk.foundation.internal.storage.controllers.SectionalListFolderCellView;

import app.sdk.callback.res.ResourceIds;

/**
 * Folder cell whose placeholder view is made invisible and whose image view is hidden.
 */
public class FolderPlaceholderCellView extends SectionalListFolderCellView {
	private View placeholderView;

	@Override
	public void findViews() {
		super.findViews();
		// INVISIBLE keeps the placeholder's layout space. GONE on the image view removes its space
		// entirely.
		placeholderView = findView(ResourceIds.Ids.placeholder_view);
		placeholderView.setVisibility(View.INVISIBLE);
		ImageView imageView = this.imageView;
		// The image view may be absent in this layout, hence the null check.
		if (imageView != null) {
			imageView.setVisibility(View.GONE);
		}
	}
}
