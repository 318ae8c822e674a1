/*
 * A card cell for a folder in a sectional list, built on BaseCardView. findViews binds the
 * subviews, swaps in an offline drawable when there is no connection at bind time, and reads the
 * thumbnail size. setStatus then applies a compact or full thumbnail layout, followed by a status
 * icon chosen from the pinned and flagged flags. Clicks go to the overlay layout, because the card
 * reports itself as not clickable.
 */
package com.adobe.creativesdk.foundation.internal.storage.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sdk.callback.res.ResourceIds;
import app.assets.ui.grid.BaseCardView;
import app.assets.ui.grid.ConnectivityUtils;

public class SectionalListFolderCellView extends BaseCardView {

    private boolean isPinned = false;

    private boolean isFlagged = false;

    /**
     * Thumbnail size in pixels. Both stay zero until findViews reads them, so compact mode before
     * that call sizes the image to 0x0.
     */
    private int thumbHeight = 0;
    private int thumbWidth = 0;

    @Override
    public void reset() {
        super.reset();
        // Makes the image visible again, which undoes the INVISIBLE state that non-compact mode
        // leaves behind.
        this.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isClickable() { return false; }

    @Override
    public void setActionListener(View.OnClickListener listener) {
        // If the layout has no overlay view, the listener is dropped without any error.
        View v = this.findView(ResourceIds.Ids.overlay_layout);
        if(v != null) {
            v.setOnClickListener(listener);
        }
    }

    private void updateStatusIcon() {
        // Flagged wins over pinned, so when both are true the flagged icon is shown. When neither
        // is set, only the drawable changes, and the icon's visibility is left as it was.
        if (!this.isPinned && !this.isFlagged) {
            this.iconView.setImageResource(ResourceIds.Drawables.status_none);
        }
        else {
            this.iconView.setVisibility(View.VISIBLE);
            if(this.isFlagged) {
                this.iconView.setImageResource(ResourceIds.Drawables.status_flagged);
            } else {
                this.iconView.setImageResource(ResourceIds.Drawables.status_pinned);
            }
        }
    }

    @Override
    public void setCompact(boolean compact) {
        // The layout params are changed in place after the layout request, and the new size takes
        // effect on the pending layout pass.
        this.imageView.requestLayout();
        if (compact) {
            this.imageView.setVisibility(View.VISIBLE);
            this.imageView.getLayoutParams().height = thumbHeight;
            this.imageView.getLayoutParams().width = thumbWidth;
            this.imageView.setImageResource(ResourceIds.Drawables.compact_thumbnail);
        }
        else {
            // INVISIBLE rather than GONE, so the hidden image still fills its MATCH_PARENT space.
            this.imageView.setVisibility(View.INVISIBLE);
            this.imageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    public void setStatus(boolean isCompact, boolean isPinned, boolean isFlagged) {

        setCompact(isCompact);
        // setFlags returns early while imageView is null, and in that case it keeps the previously
        // stored flags.
        setFlags(isPinned, isFlagged);
    }

    public void setFlags(boolean isPinned, boolean isFlagged) {
        if(this.imageView == null) {
            return;
        }

        this.isPinned = isPinned;
        this.isFlagged = isFlagged;
        this.updateStatusIcon();
    }

    @Override
    public View getMainView() {
        return this.mainImage;
    }

    @Override
    public void findViews() {

        this.titleView = (TextView) this.findView(ResourceIds.Ids.title_view);
        this.countView = (TextView) this.findView(ResourceIds.Ids.count_view);
        this.imageView = (ImageView) this.findView(ResourceIds.Ids.image_view);
        this.iconView = (ImageView) this.findView(ResourceIds.Ids.icon_view);
        boolean isConnected = ConnectivityUtils.isConnected(getContext2());
        this.mainImage = (ImageView) this.findView(ResourceIds.Ids.main_image);
        this.overlayLayout = (RelativeLayout) this.findView(ResourceIds.Ids.overlay_layout);
        if(!isConnected) {
            this.mainImage.setImageResource(ResourceIds.Drawables.main_image_offline);
        }
        this.innerLayout = (RelativeLayout) this.findView(ResourceIds.Ids.inner_layout);
        this.bottomBar = (LinearLayout) this.findView(ResourceIds.Ids.bottom_bar);
        this.dividerView = this.findView(ResourceIds.Ids.divider_view);

        // getDimension returns a float in pixels, and the cast truncates it, so 47.9 becomes 47.
        thumbHeight = (int)getRootView().getResources().getDimension(ResourceIds.Dimens.thumb_height);
        thumbWidth = (int)getRootView().getResources().getDimension(ResourceIds.Dimens.thumb_width);
    }

    @Override
    public void hideAction() {
        mainImage.setVisibility(View.GONE);
    }
}
