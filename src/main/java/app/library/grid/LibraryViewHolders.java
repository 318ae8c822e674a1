/*
 * Groups the RecyclerView view holders that draw library elements in a grid: a linear row of color
 * swatches, a photo cell, a tile, a section title, and a collection cell built on the photo cell.
 * Each holder looks up its child views by resource id in its constructor and keeps them in fields,
 * so later binding calls only set text, colors, images, typefaces and listeners on those cached
 * views. Every holder extends a base holder that remembers the element currently bound. The three
 * date setters share formatDateLabel, which turns a millisecond timestamp into a label through
 * AssetFormatter.
 */
package app.library.grid;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adobe.creativesdk.foundation.internal.grid.utils.DynamicHeightImageView;

import adobe.photo.error.LibraryElement;
import app.assets.ui.grid.CollectionViews;
import app.sdk.callback.res.ResourceIds;
import app.ui.widget.AssetFormatter;

import java.util.Date;
import java.util.List;

public class LibraryViewHolders {
    private LibraryViewHolders() {
    }

    /**
     * Delegates to formatDate; the View is needed only to reach a Context.
     */
    public static String formatDateLabel(long ms, View v) {
        return formatDate(ms, v);
    }

    /**
     * Wraps the epoch-millisecond value in a Date and lets AssetFormatter.relativeDate render it
     * with the view's Context.
     */
    private static String formatDate(long ms, View v) {
        Date date = new Date(ms);
        return AssetFormatter.relativeDate(v.getContext(), date);
    }

    /**
     * Stores the bound element, so a click handler that gets this holder back, for example from a
     * view tag, can find which element was tapped.
     */
    public abstract static class BaseHolder extends RecyclerView.ViewHolder {
        /**
         * Not set by the constructor; it stays null until setItem is called during binding.
         */
        private LibraryElement item;

        public BaseHolder(View v) {
            super(v);
        }

        public LibraryElement getItem() {
            return item;
        }

        public void setDimmed(boolean dimmed) {
            // Dims the whole item view to 30% opacity or restores full opacity; PhotoHolder
            // overrides this to dim only part of the cell.
            itemView.setAlpha(dimmed ? 0.3f : 1.0f);
        }

        public void setItem(LibraryElement item) {
            this.item = item;
        }
    }

    /**
     * Holder for a row with a strip of color swatch views, a title, a badge and a date, with the
     * text area clickable on its own.
     */
    public static class LinearColorHolder extends BaseHolder {
        private LinearLayout colorStrip;
        private ImageView imageBadge;
        private RelativeLayout imageContainer;
        private TextView dateView;
        private View root;
        private RelativeLayout textContainer;
        private TextView titleView;

        /**
         * Resolves child views once; the casts assume the inflated layout uses these widget types,
         * otherwise a ClassCastException is raised here.
         */
        public LinearColorHolder(View v) {
            super(v);
            setRoot(v);
            setColorStrip((LinearLayout) v.findViewById(ResourceIds.Ids.Y3));
            setTitleView((TextView) v.findViewById(ResourceIds.Ids.b4));
            setImageBadge((ImageView) v.findViewById(ResourceIds.Ids.X6));
            setDateView((TextView) v.findViewById(ResourceIds.Ids.Z3));
            setTextContainer((RelativeLayout) v.findViewById(ResourceIds.Ids.a4));
        }

        public LinearLayout getColorStrip() {
            return colorStrip;
        }

        public ImageView getImageBadge() {
            return imageBadge;
        }

        /**
         * The constructor does not look this view up, so it is null until setImageContainer is
         * called.
         */
        public RelativeLayout getImageContainer() {
            return imageContainer;
        }

        public TextView getDateView() {
            return dateView;
        }

        public View getRoot() {
            return root;
        }

        public RelativeLayout getTextContainer() {
            return textContainer;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public void setColorStrip(LinearLayout colorStrip) {
            this.colorStrip = colorStrip;
        }

        /**
         * Registers the listener on the whole view passed to the constructor.
         */
        public void setRootClickListener(View.OnClickListener listener) {
            getRoot().setOnClickListener(listener);
        }

        public void setImageBadge(ImageView badge) {
            imageBadge = badge;
        }

        public void setImageContainer(RelativeLayout imageContainer) {
            this.imageContainer = imageContainer;
        }

        /**
         * Takes epoch milliseconds and formats them with itemView's context.
         */
        public void setDate(long date) {
            getDateView().setText(formatDateLabel(date, itemView));
        }

        public void setDateView(TextView dateView) {
            this.dateView = dateView;
        }

        public void setRoot(View root) {
            this.root = root;
        }

        public void setTextContainer(RelativeLayout textContainer) {
            this.textContainer = textContainer;
        }

        /**
         * Tags the text area with this holder before registering the listener, so one shared
         * listener can call getTag on the clicked view to reach the holder and its element.
         */
        public void setTextContainerClickListener(View.OnClickListener listener) {
            getTextContainer().setTag(this);
            getTextContainer().setOnClickListener(listener);
        }

        /**
         * Colors only the first min(childCount, colors.size()) swatches, in order. With 5 swatch
         * views and 3 colors, swatches 0 to 2 get new backgrounds and 3 to 4 keep whatever color
         * they had, which on a recycled holder comes from an earlier item.
         */
        public void setColors(List<Integer> colors) {
            int childCount = getColorStrip().getChildCount();
            for (int i = 0, n = Math.min(childCount, colors.size()); i < n; ++i) {
                // Unboxes each Integer, so a null entry throws a NullPointerException.
                int color = colors.get(i);
                View child = getColorStrip().getChildAt(i);
                child.setBackgroundColor(color);
            }
        }

        public void setTitle(String title) {
            getTitleView().setText(title);
        }

        public void setTitleView(TextView text) {
            titleView = text;
        }

        public void setTitleTypeface(Typeface typeface) {
            getTitleView().setTypeface(typeface);
        }
    }

    /**
     * Holder for a grid cell with a resizable image, a title, a badge and a date; CollectionHolder
     * builds on it.
     */
    public static class PhotoHolder extends BaseHolder {
        private TextView dateView;
        private DynamicHeightImageView image;
        private ImageView imageBadge;
        private RelativeLayout imageContainer;
        private View root;
        private TextView titleView;
        private RelativeLayout textContainer;

        public PhotoHolder(View v) {
            super(v);
            setRoot(v);
            setTitleView((TextView) v.findViewById(ResourceIds.Ids.h4));
            setImage((DynamicHeightImageView) v.findViewById(ResourceIds.Ids.f4));
            // Gives every new cell a height ratio of 1.0 until binding code calls setHeightRatio.
            getImage().setHeightRatio(1.0d);
            setTextContainer((RelativeLayout) v.findViewById(ResourceIds.Ids.U6));
            setImageBadge((ImageView) v.findViewById(ResourceIds.Ids.Y6));
            setImageContainer((RelativeLayout) v.findViewById(ResourceIds.Ids.g4));
            setDateView((TextView) v.findViewById(ResourceIds.Ids.e4));
        }

        public DynamicHeightImageView getImage() {
            return image;
        }

        public View getRoot() {
            return root;
        }

        public RelativeLayout getImageContainer() {
            return imageContainer;
        }

        public ImageView getImageBadge() {
            return imageBadge;
        }

        public TextView getDateView() {
            return dateView;
        }

        public RelativeLayout getTextContainer() {
            return textContainer;
        }

        public TextView getTitleView() {
            return titleView;
        }

        // Dims only the image and the title, not the whole item view.
        @Override
        public void setDimmed(boolean dimmed) {
            getImage().setAlpha(dimmed ? 0.3f : 1.0f);
            getTitleView().setAlpha(dimmed ? 0.3f : 1.0f);
        }

        public void setImageBitmap(Bitmap bm) {
            getImage().setImageBitmap(bm);
        }

        public void setImageDrawable(BitmapDrawable d) {
            getImage().setImageDrawable(d);
        }

        public void setRootClickListener(View.OnClickListener listener) {
            getRoot().setOnClickListener(listener);
        }

        public void setImage(DynamicHeightImageView image) {
            this.image = image;
        }

        /**
         * Lets binding code apply a ratio for each element, replacing the 1.0 set in the
         * constructor.
         */
        public void setHeightRatio(double ratio) {
            getImage().setHeightRatio(ratio);
        }

        public void setImageContainer(RelativeLayout imageContainer) {
            this.imageContainer = imageContainer;
        }

        public void setImageBadge(ImageView badge) {
            imageBadge = badge;
        }

        /**
         * Tags the image container with this holder, so the listener can get the holder back from
         * the clicked view.
         */
        public void setImageContainerClickListener(View.OnClickListener listener) {
            getImageContainer().setTag(this);
            getImageContainer().setOnClickListener(listener);
        }

        public void setDate(long date) {
            getDateView().setText(formatDateLabel(date, itemView));
        }

        public void setDateView(TextView dateView) {
            this.dateView = dateView;
        }

        public void setRoot(View root) {
            this.root = root;
        }

        public void setTextContainer(RelativeLayout textContainer) {
            this.textContainer = textContainer;
        }

        public void setTitle(String title) {
            getTitleView().setText(title);
        }

        public void setTitleView(TextView text) {
            titleView = text;
        }

        public void setTitleTypeface(Typeface typeface) {
            getTitleView().setTypeface(typeface);
        }
    }

    /**
     * Holder for a tile with a background area that can be colored, an image, a title, a date and
     * a separately clickable tag container.
     */
    public static class TileHolder extends BaseHolder {
        private RelativeLayout backgroundContainer;
        private TextView dateView;
        private ImageView image;
        private View root;
        /**
         * Reached through setTitleView and getTitle.
         */
        private TextView title;
        private RelativeLayout tagContainer;

        public TileHolder(View v) {
            super(v);
            setRoot(v);
            setTitleView((TextView) v.findViewById(ResourceIds.Ids.X3));
            setBackgroundContainer((RelativeLayout) v.findViewById(ResourceIds.Ids.V3));
            setImage((ImageView) v.findViewById(ResourceIds.Ids.V6));
            setDateView((TextView) v.findViewById(ResourceIds.Ids.W3));
            setTagContainer((RelativeLayout) v.findViewById(ResourceIds.Ids.W6));
        }

        public View getRoot() {
            return root;
        }

        public RelativeLayout getTagContainer() {
            return tagContainer;
        }

        public RelativeLayout getBackgroundContainer() {
            return backgroundContainer;
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView getTitle() {
            return title;
        }

        public void setRootClickListener(View.OnClickListener listener) {
            getRoot().setOnClickListener(listener);
        }

        /**
         * Colors only the background container, not the root view.
         */
        public void setBackgroundContainerBackgroundColor(int backgroundColor) {
            getBackgroundContainer().setBackgroundColor(backgroundColor);
        }

        public void setRoot(View root) {
            this.root = root;
        }

        public void setTagContainer(RelativeLayout tagContainer) {
            this.tagContainer = tagContainer;
        }

        public void setTitle(String title) {
            getTitle().setText(title);
        }

        public void setBackgroundContainer(RelativeLayout backgroundContainer) {
            this.backgroundContainer = backgroundContainer;
        }

        /**
         * Tags the tag container with this holder before registering the listener, so the listener
         * can recover the holder from the clicked view.
         */
        public void setTagContainerClickListener(View.OnClickListener listener) {
            getTagContainer().setTag(this);
            getTagContainer().setOnClickListener(listener);
        }

        public void setImage(ImageView image) {
            this.image = image;
        }

        public void setDate(long date) {
            getDateView().setText(formatDateLabel(date, itemView));
        }

        public void setDateView(TextView dateView) {
            this.dateView = dateView;
        }

        public void setTitleView(TextView text) {
            title = text;
        }

        public void setTitleTypeface(Typeface typeface) {
            getTitle().setTypeface(typeface);
        }
    }

    /**
     * Holder with a single title text, looked up once in the constructor.
     */
    public static class TitleHolder extends BaseHolder {
        private TextView titleView;

        public TitleHolder(View v) {
            super(v);
            setTitleView((TextView) v.findViewById(ResourceIds.Ids.c4));
        }

        public TextView getTitleView() {
            return titleView;
        }

        public void setTitle(String title) {
            getTitleView().setText(title);
        }

        public void setTitleView(TextView text) {
            titleView = text;
        }

        public void setTypeface(Typeface typeface) {
            getTitleView().setTypeface(typeface);
        }
    }

    /**
     * Photo cell whose view is produced by a CollectionViews.CollectionView; the holder keeps that
     * object so binding code can reach it later.
     */
    public static class CollectionHolder extends PhotoHolder {
        private CollectionViews.CollectionView collection;

        /**
         * Private, so instances come only from create, which always sets the collection.
         */
        private CollectionHolder(View v) {
            super(v);
        }

        /**
         * Inflates the collection layout against parent, then runs the PhotoHolder lookups on the
         * resulting view before linking the holder back to the CollectionView.
         */
        public static CollectionHolder create(LayoutInflater inflater, ViewGroup parent) {
            CollectionViews.CollectionView cl = new CollectionViews.CollectionView();
            cl.inflate(inflater, ResourceIds.Layouts.I0, parent);
            CollectionHolder holder = new CollectionHolder(cl.getView());
            holder.setCollection(cl);
            return holder;
        }

        public CollectionViews.CollectionView getCollection() {
            return collection;
        }

        public void setCollection(CollectionViews.CollectionView cl) {
            collection = cl;
        }
    }
}
