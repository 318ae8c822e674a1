/*
 * Holds the state and view references of one grid card, plus the shared behaviour its subclasses
 * build on. A card is built by inflate2, which inflates the layout into rootView and calls setup;
 * setup runs the subclass's findViews to bind the view fields and then applyLayout. Images go
 * through showBitmap, which calls the overridable setBitmap and then the onBitmapSet hook. The
 * host is held weakly: setHost leads to refreshHost, which reads the overlay flag from the host
 * and routes overlay clicks back to the host through onItemClicked. The static appContext is
 * shared by all cards and must be set before the first card is constructed.
 */
package app.assets.ui.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.sdk.callback.res.ResourceIds.DrawableIds;
import app.sdk.callback.res.ResourceIds.StringId;
import app.ui.widget.AssetFormatter;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;

/**
 * Base Card view implementation. This class lays out the basic information about the asset and also
 * sets up the selection overlay.
 */
public abstract class BaseCardView {

    /**
     * Shared by every card and created only by the first constructor call that finds it null; it
     * is public so subclasses can apply it to their text views in findViews.
     */
    public static Typeface lightTypeface;
    /**
     * Returned by getContext2 for every context lookup here; it stays null until setAppContext is
     * called.
     */
    private static Context appContext;
    /**
     * True only after showBitmap receives a non-null bitmap; reset and a null showBitmap clear it.
     */
    private boolean hasImage;
    /**
     * A weak reference, so the card does not keep its host alive, and get() may return null. It is
     * null before setHost and after reset, yet refreshHost dereferences it.
     */
    private WeakReference<ItemHost> hostRef;
    /**
     * Starts false, becomes true on reset, and returns to false when showBitmap runs.
     */
    private boolean hidden = false;
    private boolean placeholder = false;
    private int position;
    private String tag;
    /**
     * Written only by refreshHost and read by updateOverlayVisibility, so the overlay can show
     * only after a host has been consulted.
     */
    private boolean overlayEnabled = false;
    private boolean busy = false;
    private String subtitle = null;
    public View rootView;

    public String description;
    public String title;
    public boolean disabled;
    public boolean selected = false;
    public float scale = 1.0f;

    // The main image view for the assets.
    public ImageView imageView;
    public ImageView iconView;
    public ImageView mainImage;
    public TextView titleView;
    public TextView countView;
    public TextView timeView;
    public RelativeLayout overlayLayout;
    public ImageView badgeImage;
    public ImageView starIcon;
    public TextView label;
    public ImageView badgeView;
    public TextView countLabel;
    public RelativeLayout innerLayout;
    public LinearLayout bottomBar;
    public RelativeLayout topBar;
    public LinearLayout metaBar;
    public LinearLayout leftBar;
    public LinearLayout rightBar;
    public View dividerView;
    public View overlayView;
    public ImageView thumbView;
    public TextView extraLabel;
    public RelativeLayout actionContainer;
    public RelativeLayout footerLayout;
    public RelativeLayout bannerBar;
    public TextView dateView;

    /**
     * Call this before constructing any card, because the constructor calls getAssets on
     * getContext2(), which returns this value.
     */
    public static void setAppContext(Context context) {
        appContext = context;
    }
    /**
     * Create a new Card view, loading the shared typeface on first use.
     */
    public BaseCardView() {
        if (lightTypeface == null) {
            lightTypeface = Typeface.createFromAsset(this.getContext2().getAssets(),
                    "fonts/AdobeClean-SemiLight.otf");
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }
    /**
     * Set the selection state of the item.
     * @param isSelected Set whether the item is selected.
     */
    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
        // Every selection change goes through updateSelection, which does nothing when no
        // overlayView is bound.
        updateSelection();
    }

    /**
     * findViews must run first, because applyLayout overrides read the fields it binds.
     */
    public void setup() {
        findViews();
        applyLayout();
    }

    /**
     * imageView must already be bound here. Selection, busy, placeholder, tag, subtitle and
     * overlayEnabled are left unchanged; the card stays hidden with an invisible image until the
     * next showBitmap.
     */
    public void reset() {
        description = null;
        position = 0;
        title = null;
        imageView.setVisibility(View.INVISIBLE);
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
        disabled = false;
        hidden = true;
        scale = 1.0f;
        hostRef = null;
        hasImage = false;
    }

    /**
     * Implement a strategy of choosing whether the card view element is clickable or not.
     * @return {@code true} if the item is clickable.
     */
    public abstract boolean isClickable();

    /**
     * Set the scale of the card.
     * @param currentscale The new scale.
     */
    public void setScale(float currentscale) {
        scale = currentscale;
    }

    /**
     * Sets the number of assets and folders at a path.
     * @param numAssets The number of assets.
     * @param numFolders The number of folders.
     */
    public void setCounts(int numAssets, int numFolders) {
        // Without a count view or an application context, this returns silently.
        if (countView == null || getContext2() == null) {
            return;
        }

        // With nothing to count, the count line is removed and the title is centred in the space
        // it leaves.
        if (numAssets == 0 && numFolders == 0) {
            countView.setVisibility(View.GONE);
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
            return;
        }

        titleView.setGravity(Gravity.NO_GRAVITY);
        countView.setVisibility(View.VISIBLE);
        String formatString = "";
        // Example: 3 assets and 2 folders join the files label, ", " and the folders label, then
        // format with (3, 2). The files label comes first, so its specifier takes the asset count.
        // 0 assets and 1 folder uses the one-folder string formatted with 1.
        if (numAssets == 0) {
            formatString = getItemsLabel(numFolders);
            countView.setText(String.format(formatString, numFolders));
        } else if (numFolders == 0){
            formatString = getItemLabel(numAssets);
            countView.setText(String.format(formatString, numAssets));
        } else {
            formatString += getItemLabel(numAssets) + ", " + getItemsLabel(numFolders);
            countView.setText(String.format(formatString, numAssets, numFolders));
        }
    }

    /**
     * Passing null still replaces hostRef with a reference whose get() returns null, and it skips
     * attachHost.
     */
    public void setHost(ItemHost host) {
        hostRef = new WeakReference<ItemHost>(host);
        if (host != null) {
            attachHost();
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        rootView.setOnClickListener(listener);
    }

    public abstract void setActionListener(View.OnClickListener listener);

    /**
     * updateAlpha dims the image to 0.3 when disabled and restores 1.0 otherwise.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        updateAlpha();
    }

    public void setCompact(boolean isCompact) {
    }

    public void setTitle(String title) {
        this.title = title;
        updateTitle();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String newDescription) {
        description = newDescription;
        onDescriptionChanged();
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageAlpha(float alpha) {
        ViewCompat.setAlpha(imageView, alpha);
    }

    public String getTag() { return tag; }

    public void setTag(String cardTag) {
        tag = cardTag;
    }

    /**
     * Before findViews binds imageView, the rotation is dropped.
     */
    public void setRotation(float rotationDegree) {
        if (imageView == null) {
            return;
        }

        imageView.setRotation(rotationDegree);
    }

    public void setRootView(View view) {
        rootView = view;
    }

    /**
     * Sets the date view for the card.
     * @param date The date to format and display on the date view.
     */
    public void setDate(Date date) {
        if (dateView == null) {
            return;
        }
        String dateString = AssetFormatter.relativeDate(getContext2(), date);
        dateView.setText(dateString);
    }

    public void setCountText(int numChildren) {
        if (countLabel != null) {
            // browser_count_one_child is used for exactly one child, and browser_count_children
            // for any other count, including zero.
            String formatString = getContext2().getResources().getString(
                    (numChildren == 1)  ? StringId.browser_count_one_child : StringId.browser_count_children);
            countLabel.setText(String.format(formatString, new Integer(numChildren)));
        }
    }
    public void setPosition(int pos) {
        this.position = pos;
    }

    public void setBusy(boolean isBusy) {
        this.busy = isBusy;
    }

    /**
     * The selected colour is an opaque fixed RGB value, and unselected cards are transparent.
     * Subclasses may override this; AspectImageCardView makes it a no-op.
     */
    public void updateBackground() {
        rootView.setBackgroundColor(selected ? Color.rgb(237, 240, 241) : Color.TRANSPARENT);
    }
    public void setPlaceholder(boolean isPlaceholder) {
        this.placeholder = isPlaceholder;
    }

    public int getPlaceholderId() {
        return DrawableIds.browser_card_placeholder;
    }

    /**
     * The image view becomes visible even for a null bitmap; that case still goes through
     * setBitmap, which clears the image and paints it white.
     */
    public void showBitmap(final Bitmap bitmap, final float alpha, boolean animate) {
        hidden = false;
        imageView.setVisibility(View.VISIBLE);
        if (bitmap != null) {
            hasImage = true;
            setBitmap(bitmap);
        } else {
            hasImage = false;
            setBitmap(null);
        }

        // This runs after setBitmap, so the overlay is re-evaluated each time an image is shown,
        // using the current overlayEnabled and disabled flags.
        updateOverlayVisibility();

        // When animating, the requested alpha is applied only in onAnimationEnd, after the fade
        // has run. Without animation, it is applied at once.
        if (animate) {
            Animation fadeIn = AnimationUtils.loadAnimation(rootView.getContext(), android.R.anim.fade_in);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setImageAlpha(alpha);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

            });

            // This overrides the duration from the platform fade_in resource, making the fade 200
            // ms.
            fadeIn.setDuration(200);
            imageView.startAnimation(fadeIn);
        } else {
            setImageAlpha(alpha);
        }
    }

    /**
     * Sets the time view for the card.
     * @param timeSeconds The value to format and display on the time view.
     */
    public void setTime(long timeSeconds) {
        if (timeView == null) {
            return;
        }

        String sizeString = AssetFormatter.formatFileSize(getContext2(), timeSeconds) + ", ";
        timeView.setText(sizeString);
    }

    /**
     * rootView must be set first, through setRootView or inflate2.
     */
    public View findView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Sets the thumbnail bitmap on the image view; small bitmaps are centered, larger ones cropped.
     * @param bitmap Thumbnail bitmap to be set.
     */
    public void setBitmap(Bitmap bitmap) {
        // Example: a 300x200 bitmap exceeds 270 in width and is cropped to fill with CENTER_CROP.
        // A 200x200 bitmap is shown unscaled and centred. onBitmapSet runs in both the null and
        // the non-null case.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            final int maxSize = 270;
            if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER);
            }
        } else {
            imageView.setImageDrawable(null);
            imageView.setBackgroundColor(Color.WHITE);
        }
        onBitmapSet();
    }

    /**
     * Returns the static application context shared by all cards, not one tied to this card's
     * views.
     */
    public Context getContext2() {
        return appContext;
    }

    public abstract View getMainView();

    public int getPosition() {
        return position;
    }

    public View getRootView() {
        return rootView;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A hook run at the end of every setBitmap call.
     */
    public void onBitmapSet() {
        // Base implementation is no-op.
    }

    public void attachHost() {
        refreshHost();
    }

    public void updateAlpha() {
        if (imageView != null) {
            float alpha = (disabled) ? 0.3f : 1.0f;
            ViewCompat.setAlpha(imageView, alpha);
        }
    }

    public void refreshHost() {
        // Only clickable cards that have an overlay consult the host; any other card gets
        // overlayEnabled false. If the host reference has been cleared, overlayEnabled keeps its
        // previous value. When the host enables the overlay, the card is deselected and overlay
        // clicks are forwarded to onItemClicked.
        if ((isClickable() && overlayView != null)) {
            ItemHost host = hostRef.get();
            if (host != null) {
                overlayEnabled = host.isOverlayEnabled();
                if (overlayEnabled) {
                    this.setSelected(false);
                    overlayView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClicked();
                        }
                    });
                }
            }
        } else {
            overlayEnabled = false;
        }
    }

    public void onDescriptionChanged() {
        // Base class implementation is no-op.
    }

    /**
     * Both hostRef and its referent are null-checked, so a click after reset or after the host is
     * collected does nothing.
     */
    public void onItemClicked() {
        ItemHost host = hostRef != null ? hostRef.get() : null;
        if (host != null) {
            host.onItemClicked(this);
        }
    }

    public abstract void findViews();

    public void applyLayout() {
        // Empty implementation.
    }

    /**
     * The overlay carries the selected state, and the root background is recoloured to match.
     */
    public void updateSelection() {
        if (overlayView == null) {
            return;
        }

        overlayView.setSelected(selected);
        updateBackground();
    }

    /**
     * titleView must already be bound by findViews.
     */
    public void updateTitle() {
        titleView.setText(title);
    }

    /**
     * A count of exactly 1 uses the singular string; every other count uses the plural.
     */
    private String getItemLabel(int count) {
        return getContext2().getResources().getString((count == 1) ? StringId.browser_count_one_file : StringId.browser_count_files);
    }

    private String getItemsLabel(int count) {
        return getContext2().getResources().getString((count == 1) ? StringId.browser_count_one_folder : StringId.browser_count_folders);
    }

    public abstract void hideAction();

    /**
     * The view is inflated with attachToRoot false, so it gets the parent's layout parameters but
     * the caller must add rootView to a parent itself.
     */
    public void inflate2(LayoutInflater inflater, int layoutId, ViewGroup parent) {

        setRootView(inflater.inflate(layoutId, parent, false));
        setup();
    }

    /**
     * The overlay is visible only when the host enabled it and the card is not disabled.
     */
    private void updateOverlayVisibility() {
        if (overlayView == null) {
            return;
        }

        overlayView.setVisibility(overlayEnabled && !isDisabled() ? View.VISIBLE : View.GONE);
    }

    private long daysBetween(Date date1, Calendar date2) {
        long time2 = date2.getTime().getTime();
        long time1 = date1.getTime();
        long diff = time2 - time1;

        // Assume 24 hours in a day.
        return Math.abs(diff / 86400000L);
    }

    /**
     * Reflects the last showBitmap call; it is false after reset.
     */
    public boolean hasImage() {
        return hasImage;
    }
}
