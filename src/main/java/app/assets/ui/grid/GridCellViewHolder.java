/*
 * Binds a grid cell's child views by resource id in findViews and adjusts them to the connection
 * state. The other overrides depend on those bound fields: the click listener goes on the banner
 * bar, the star icon serves as the main view, and hideAction hides the banner.
 */
package app.assets.ui.grid;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sdk.callback.res.ResourceIds.Ids;
import com.adobe.creativesdk.foundation.internal.grid.utils.DynamicHeightImageView;

public class GridCellViewHolder extends AspectImageCardView
{

	@Override
	public boolean isClickable()
	{
		return true;
	}

	@Override
	public void setActionListener(View.OnClickListener onClickListener)
	{
		// The listener is attached only when a banner bar is found, so cells without one stay
		// unclickable through this path.
		View metaBar = findView(Ids.banner_bar);
		if (metaBar != null)
			metaBar.setOnClickListener(onClickListener);
	}

	@Override
	public View getMainView()
	{
		// The star icon, not the image or the whole card, is returned as the main view.
		return starIcon;
	}

	public boolean isLabelVisible()
	{
		return true;
	}

	@Override
	public void findViews()
	{
		titleView = (TextView) findView(Ids.title_text);
		// The image view must be a DynamicHeightImageView; the cast below fails otherwise, and it
		// sizes its height from the scale ratio.
		imageView = (ImageView) findView(Ids.cell_image);
		leftBar = (LinearLayout) findView(Ids.left_bar);
		rightBar = (LinearLayout) findView(Ids.right_bar);

		extraLabel = (TextView) findView(Ids.extra_text);
		thumbView = (ImageView) findView(Ids.thumb_image);
		((DynamicHeightImageView) imageView).setHeightRatio(scale);
		overlayView = (ImageButton) findView(Ids.overlay_button);

		// These views are looked up from the root view rather than through findView.
		metaBar = (LinearLayout) getRootView().findViewById(Ids.meta_bar);
		bannerBar = (RelativeLayout) findView(Ids.banner_bar);

		starIcon = (ImageView) findView(Ids.star_icon);

		label = (TextView) findView(Ids.info_text);

		timeView = (TextView) getRootView().findViewById(Ids.time_text);
		countLabel = (TextView) getRootView().findViewById(Ids.count_text);
		badgeImage = (ImageView) getRootView().findViewById(Ids.badge_image);

		dateView = (TextView) getRootView().findViewById(Ids.date_text);

		// When offline the banner bar is hidden; only when online do the title, date and time
		// views get the light typeface.
		if (!ConnectivityUtils.isConnected(getContext2()))
			bannerBar.setVisibility(View.GONE);
		else {
			titleView.setTypeface(BaseCardView.lightTypeface);
			dateView.setTypeface(BaseCardView.lightTypeface);
			timeView.setTypeface(BaseCardView.lightTypeface);
		}

		titleView.setVisibility(isLabelVisible() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void hideAction()
	{
		// Guarded because hideAction may run before findViews has bound the banner bar.
		if (bannerBar != null)
			bannerBar.setVisibility(View.GONE);
	}
}
