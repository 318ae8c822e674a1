package app.assets.ui.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sdk.callback.res.ResourceIds.DimenRes;
import app.sdk.callback.res.ResourceIds.DrawableIds;
import app.sdk.callback.res.ResourceIds.Ids;
import app.sdk.callback.res.ResourceIds.Layouts;

/**
 * Card that presents an asset with an image and an info row that displays the title and count.
 */
public class ImageCardView extends BaseCardView {

    /**
     * These flags choose the icon in updateIcon and are set through setState.
     */
    public boolean primaryState = false;
    public boolean secondaryState = false;
    private int iconHeight = 0;
    private int iconWidth = 0;

    public ImageCardView() {
    }

    /**
     * The secondary state wins when both flags are set. With neither set, the icon gets
     * browser_status_none and keeps whatever visibility it already had.
     */
    private void updateIcon() {
        ImageView view;
        if (primaryState || secondaryState) {
            iconView.setVisibility(View.VISIBLE);
            view = iconView;
            view.setImageResource(secondaryState ? DrawableIds.browser_status_flagged : DrawableIds.browser_status_pinned);
        } else {
            view = iconView;
            view.setImageResource(DrawableIds.browser_status_none);
        }
    }

    @Override
    public void reset() {
        super.reset();

        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setActionListener(View.OnClickListener listener) {
        actionContainer.setOnClickListener(listener);
    }

    /**
     * Compact mode uses the fixed size read in findViews, so findViews must run first. Otherwise
     * the image is hidden and stretched to fill its parent.
     */
    @Override
    public void setCompact(boolean isCompact) {
        imageView.requestLayout();
        if (isCompact) {
            imageView.setVisibility(View.VISIBLE);
            imageView.getLayoutParams().height = iconHeight;
            imageView.getLayoutParams().width = iconWidth;
            imageView.setImageResource(DrawableIds.browser_compact_thumbnail);
        } else {
            imageView.setVisibility(View.INVISIBLE);
            imageView.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            imageView.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * A new overlay is inflated on every call. It is added at child index 1 only when compact
     * layout and dragging are both enabled and no overlay is present yet. isOverlayLayout drives setCompact, and isCompact and
     * enableDragging become the primary and secondary states.
     */
    public void showOverlay(boolean isOverlayLayout, boolean isCompact, boolean enableDragging, boolean enableCompactLayout) {

        RelativeLayout rootView = (RelativeLayout) getRootView();
        View outerLayout;
        LayoutInflater inflater = (LayoutInflater) getRootView().getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The root is passed but the view is not attached, so it is added explicitly below.
        outerLayout = inflater.inflate(Layouts.card_drag_overlay, rootView, false);
        outerLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        if (enableCompactLayout && enableDragging) {
            outerLayout.setVisibility(View.VISIBLE);
            if (rootView.findViewById(Ids.card_drag_overlay) == null) {
                rootView.addView(outerLayout, 1);
            }
            ((RelativeLayout) outerLayout).requestDisallowInterceptTouchEvent(true);

        } else {
            getRootView().setEnabled(true);
            // If a view with Ids.card_drag_overlay is found, whatever child sits at index 1 is
            // removed. This relies on the overlay having been added at that index.
            outerLayout = (RelativeLayout) rootView.findViewById(Ids.card_drag_overlay);
            if (outerLayout != null) {
                rootView.removeViewAt(1);
            }
        }

        setCompact(isOverlayLayout);
        setState(isCompact, enableDragging);
    }

    /**
     * This does nothing until findViews has set imageView, and the flags stay unchanged.
     */
    public void setState(boolean primaryState, boolean secondaryState) {
        if (imageView == null) {
            return;
        }

        this.primaryState = primaryState;
        this.secondaryState = secondaryState;

        updateIcon();

    }

    @Override
    public View getMainView() {
        return mainImage;
    }

    @Override
    public void findViews() {
        titleView = (TextView)findView(Ids.title_view);
        countView = (TextView)findView(Ids.count_view);
        imageView = (ImageView)findView(Ids.image_view);
        iconView = (ImageView)findView(Ids.icon_view);
        innerLayout = (RelativeLayout)getRootView().findViewById(Ids.inner_layout);
        bottomBar = (LinearLayout)getRootView().findViewById(Ids.bottom_bar);
        // Connectivity is checked only once, at view lookup, so later changes don't swap the image
        // or typefaces.
        Boolean isConnected = ConnectivityUtils.isConnected(getContext2());
        mainImage = (ImageView) (findView(Ids.main_image));
        actionContainer = (RelativeLayout)findView(Ids.card_action_container);
        if (!isConnected) {
            mainImage.setImageResource(DrawableIds.browser_offline_image);
        } else {
            countView.setTypeface(lightTypeface);
            titleView.setTypeface(lightTypeface);
        }
        // getDimension returns pixels as a float, and the cast truncates the fraction.
        iconHeight = (int)getRootView().getResources().getDimension(DimenRes.thumb_height);
        iconWidth = (int)getRootView().getResources().getDimension(DimenRes.thumb_width);
    }

    @Override
    public void hideAction() {
        actionContainer.setVisibility(View.GONE);
    }
}
