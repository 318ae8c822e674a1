package com.adobe.spectrum.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every crumb in items but adds only the subset that fits to linearLayout; itemCount
 * supplies the next crumb's position.
 */
public class SpectrumBreadcrumb extends LinearLayout {
    public List<Item> items;
    public LinearLayout linearLayout;
    public int itemCount;
    public int separatorWidth;
    public int ellipsisWidth;

    public SpectrumBreadcrumb(Context context) {
        this(context, null);
    }

    public SpectrumBreadcrumb(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpectrumBreadcrumb(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.breadcrumb_view, this, true);
        linearLayout = findViewById(R.id.layout);

        // Each shown crumb reserves its text width plus one separator slot, meaning both margins
        // and the separator. For example, margins of 8 and 8 with a 12 separator give 28 px. The
        // floats are summed before truncating.
        separatorWidth = (int) (
                getResources().getDimension(R.dimen.adobe_spectrum_breadcrumb_margin_left) +
                        getResources().getDimension(R.dimen.adobe_spectrum_breadcrumb_margin_right) +
                        getResources().getDimension(R.dimen.adobe_spectrum_breadcrumb_separator_width)
        );
        ellipsisWidth = (int) (getResources().getDimension(R.dimen.adobe_spectrum_breadcrumb_ellipsis_width));
    }

    // API methods

    /**
     * get number of items in breadcrumbs
     *
     * @return number of items in breadcrumbs
     */
    public int getSize() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * remove top item of breadcrumbs
     */
    public void pop() {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Keeps itemCount equal to items.size(), so the next push gets a position equal to its
        // list index.
        itemCount--;
        items.remove(items.size() - 1);
        // Once the list is empty this passes -1; renderView then only clears the layout.
        renderView(items.size() - 1);
    }

    /**
     * push new item to breadcrumbs
     *
     * @param text name of item pushed
     */
    public void push(String text) {
        if (items == null) {
            items = new ArrayList<>();
        }
        Item item = new Item(getContext());
        item.setText(text);
        item.setPosition(itemCount++);
        items.add(item);
        renderView(items.size() - 1);
    }

    /**
     * set custom text names for items within breadcrumbs
     *
     * @param words custom text names for breadcrumb items
     */
    public void setList(List<String> words) {
        // Replaces all crumbs and restarts positions at 0. An empty list renders as an empty
        // layout.
        items = new ArrayList<>();
        int position = 0;
        itemCount = 0;
        for (String word : words) {
            Item item = new Item(getContext());
            item.setText(word);
            item.setPosition(position);
            items.add(item);
            itemCount++;
            position++;
        }
        renderView(items.size() - 1);
    }

    /**
     * render component based on selected item,
     * the item itself and the items before it will be visible as space allows
     *
     * @param newTopIndex selected item index
     */
    public void setSelectIndex(int newTopIndex) {
        renderView(newTopIndex);
    }

    /**
     * display component based on selected item,
     * if there is no enough space for all items and separators, Ellipsis will be added
     *
     * @param topIndex selected item index
     */
    public void renderView(int topIndex) {
        // The budget is the full display width, not this view's measured width.
        int remainingWidth = getResources().getDisplayMetrics().widthPixels;
        linearLayout.removeAllViews();

        // Walks back from topIndex and inserts each view at index 0, so the row reads root to
        // topIndex from left to right.
        for (int i = topIndex; i >= 0; i--) {
            Item item = items.get(i);
            TextView itemText = item.findViewById(R.id.text);
            // Measuring with 0, 0 (UNSPECIFIED) gives the text's natural single-line width.
            itemText.measure(0, 0);
            int width = itemText.getMeasuredWidth() + separatorWidth;
            // The test is strict, so a crumb that exactly fills the remaining width is treated as
            // overflow.
            if (remainingWidth > width) {
                // Every crumb except the list's last gets a separator on its right. That includes
                // topIndex when it is not the last crumb.
                if (i != items.size() - 1) {
                    linearLayout.addView(new SeparatorView(getContext()), 0);
                }
                linearLayout.addView(item, 0);
                remainingWidth -= width;
            } else {
                EllipsisView ellipsisView = new EllipsisView(getContext());
                SeparatorView separatorView = new SeparatorView(getContext());
                if (remainingWidth >= (ellipsisWidth + separatorWidth)) {
                    linearLayout.addView(separatorView, 0);
                    linearLayout.addView(ellipsisView, 0);
                } else {
                    // With no room for the ellipsis, the leftmost crumb and its separator
                    // (children 0 and 1) are dropped. i then moves to that dropped crumb so the
                    // ellipsis reopens it.
                    if (linearLayout.getChildCount() >= 2) {
                        linearLayout.removeViewAt(1);
                        linearLayout.removeViewAt(0);
                    }
                    linearLayout.addView(separatorView, 0);
                    linearLayout.addView(ellipsisView, 0);
                    i++;
                }
                // Clicking the ellipsis re-renders with the first hidden crumb as the top.
                final int finalI = i;
                ellipsisView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        renderView(finalI);
                    }
                });
                // Crumbs left of the ellipsis are never added in this pass.
                break;
            }
        }
    }

    /**
     * displays ellipsis for hidden items
     */
    public class EllipsisView extends LinearLayout {
        public EllipsisView(Context context) {
            this(context, null);
        }

        public EllipsisView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public EllipsisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // Makes the ellipsis receive clicks even if its inflated content does not.
            setClickable(true);
            LayoutInflater.from(getContext()).inflate(R.layout.ellipsis, this, true);
        }
    }

    /**
     * displays a separator between two items in the breadcrumbs
     */
    public class SeparatorView extends LinearLayout {
        public SeparatorView(Context context) {
            this(context, null);
        }

        public SeparatorView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public SeparatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LayoutInflater.from(getContext()).inflate(R.layout.separatorview, this, true);
        }
    }

    /**
     * display item with text, clicking it renders the breadcrumbs up to this item
     */
    public class Item extends LinearLayout {
        public TextView textView;
        public int position;

        public Item(Context context) {
            this(context, null);
        }

        public Item(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public Item(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LayoutInflater.from(getContext()).inflate(R.layout.crumbitem, this, true);
            textView = findViewById(R.id.text);
            // Re-renders with this crumb on top. This relies on position matching the crumb's
            // index in items.
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    renderView(position);
                }
            });
        }

        /**
         * get text in item
         *
         * @return text in item
         */
        public String getText() {
            return (String) textView.getText();
        }

        /**
         * set position of item with respect to other items in breadcrumbs
         *
         * @param position position of item with respect to breadcrumbs' items
         */
        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * set text displayed in item
         *
         * @param text custom text
         */
        public void setText(String text) {
            textView.setText(text);
        }
    }

}
