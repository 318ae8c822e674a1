/*
 * Binds the views of a grid card header and controls the click target, badge and action footer.
 * findViews looks up each child view by resource ID and stores it in a field, and it hides the
 * badge if the device is offline at that moment. The other methods then work on those stored
 * views: the badge serves as the main view, and the action layout receives the click listener and
 * is what hideAction removes.
 */
package app.assets.ui.grid;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sdk.callback.res.ResourceIds;

/**
 * Header style for grid views
 */
public class BrowserHeaderView extends BaseCardView {

    /**
     * The card reports itself as clickable whatever its state.
     */
    @Override
    public boolean isClickable() {
        return true;
    }

    /**
     * Sets the listener for the clickable action view
     *
     * @param click the listener to execute on click
     */
    @Override
    public void setActionListener(final View.OnClickListener click) {
        // Same resource ID as footerLayout. If the layout is absent, the listener is silently not
        // attached.
        final View actionView = this.findView(ResourceIds.Ids.card_action_layout);
        if (actionView != null) {
            actionView.setOnClickListener(click);
        }
    }

    @Override
    public View getMainView() {
        // The badge, not the whole card, is handed out as the main view.
        return this.badgeView;
    }

    @Override
    public void findViews() {
        this.titleView = (TextView) findView(ResourceIds.Ids.card_title);
        this.imageView = (ImageView) findView(ResourceIds.Ids.card_image);
        this.overlayView = (ImageButton) findView(ResourceIds.Ids.card_overlay_button);
        // Connectivity is read only once, during lookup, so the badge stays hidden until the views
        // are looked up again.
        Boolean isConnected = ConnectivityUtils.isConnected(this.getContext2());
        this.badgeView = (ImageView) findView(ResourceIds.Ids.card_badge);
        this.footerLayout = (RelativeLayout) findView(ResourceIds.Ids.card_action_layout);
        if (!isConnected) {
           // INVISIBLE keeps the badge's space in the layout, so the header does not shift when it
           // is offline.
           this.badgeView.setVisibility(View.INVISIBLE);
        }
        this.metaBar = (LinearLayout) findView(ResourceIds.Ids.card_meta_bar);
        this.dividerView = findView(ResourceIds.Ids.card_divider);
    }

    /**
     * Hides the action footer
     */
    @Override
    public void hideAction() {
        // footerLayout is assigned in findViews in this class, so that lookup must run first. GONE
        // also frees the footer's space in the layout.
        this.footerLayout.setVisibility(View.GONE);
    }
}
