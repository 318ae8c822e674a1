/*
 * Tab strip that reads compact and quiet flags from XML, then styles itself once in init(): a
 * theme style is picked (compact wins over quiet, else standard), its background is stored and
 * applied, and tabs scroll with a dimension-sized indicator. Each added tab gets an inflated
 * custom view holding its text. onDraw keeps a wrap-content width and a height chosen by the
 * compact flag, and reapplies the stored background on every draw. The flags must be set before
 * init() runs, because later changes do not restyle the strip.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

/*
 * Creates a SpectrumTab Component.
 *
 */
public class SpectrumTab extends TabLayout {

    /**
     * Checked before mQuiet in init(), so compact wins when both are true; onDraw also uses it to
     * choose the height.
     */
    public boolean mCompact = false;
    public boolean mQuiet = false;
    /**
     * Stays null when the theme attribute does not resolve or its style has no background.
     */
    public Drawable mDrawable;
    public Context mContext;

    public SpectrumTab(Context context) {
        this(context, null);
    }

    public SpectrumTab(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.adobe_spectrum_tab_standard);
    }

    public SpectrumTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for inflating tab views and reading dimensions after construction.
        mContext = context;

        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.SpectrumTab, defStyleAttr, 0);

        if (array.hasValue(R.styleable.SpectrumTab_compact)) {

            mCompact = array.getBoolean(R.styleable.SpectrumTab_compact, false);
        }

        if (array.hasValue(R.styleable.SpectrumTab_quiet)) {

            mQuiet = array.getBoolean(R.styleable.SpectrumTab_quiet, false);
        }
        array.recycle();

        // Runs once, after both flags are read; changing the public flags later does not re-run
        // this styling.
        init();
    }

    @Override
    public void addTab(@NonNull Tab tab) {
        super.addTab(tab);
        // Applied again on every add, so fill gravity holds whatever was set before.
        setTabGravity(GRAVITY_FILL);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View viewItem = inflater.inflate(R.layout.tab_item_background, null);
        TextView tabText = viewItem.findViewById(R.id.tab_text);
        // Text is copied only once, so a later change to the tab's text does not reach this custom
        // view.
        tabText.setText(tab.getText());
        viewItem.setFocusable(true);
        tab.setCustomView(viewItem);
    }

    /*
     * styling the Tab
     * */
    public void init() {

        // Example: compact=true and quiet=true give the compact attribute, and both false keep
        // this standard one.
        int themeAttributeId = R.attr.adobe_spectrum_tab_standard;

        // styleable attr
        if (mCompact)
            themeAttributeId = R.attr.adobe_spectrum_tab_compact;
        else if (mQuiet)
            themeAttributeId = R.attr.adobe_spectrum_tab_quiet;

        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();

        // initial background interactions and normal style initializations
        boolean wasResolved =
                theme.resolveAttribute(
                        themeAttributeId, typedValue, true);

        if (wasResolved) {
            int[] appearanceAttrSet = {
                    android.R.attr.background,
            };

            TypedArray appearance =
                    getContext().obtainStyledAttributes(
                            typedValue.resourceId, appearanceAttrSet);
            // Counts only attributes that have values, so 0 means the style defines no background.
            int indexCount = appearance.getIndexCount();

            if (indexCount > 0) {
                // Set the tab background from the resolved style
                mDrawable = appearance.getDrawable(0);
                setBackground(mDrawable);
            }
            appearance.recycle();
        }

        // setting the Tab Mode
        setTabMode(TabLayout.MODE_SCROLLABLE);
        // setting the indicator Height
        setSelectedTabIndicatorHeight((int) mContext.getResources().getDimension(R.dimen.spectrum_tabs_default_dimensions_rule_height));

        /*
         * redrawing the view
         * */
        invalidate();
    }

    /*
     * overriding on draw of the view
     * */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // setting the height of the tab based on compact or default size
        int dimenResId = mCompact ? R.dimen.spectrum_tabs_compact_dimensions_height :
                R.dimen.spectrum_tabs_default_dimensions_height;

        // getDimension returns pixels as a float, which is truncated here.
        int height = (int) mContext.getResources().getDimension(dimenResId);

        // width wraps content, height is fixed
        // The params are replaced only when they differ: width wraps content and height is fixed
        // by the compact flag.
        if (!(getLayoutParams() instanceof LinearLayout.LayoutParams)
                || getLayoutParams().width != LayoutParams.WRAP_CONTENT
                || getLayoutParams().height != height) {
            LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height);
            // Setting params requests a new layout, so the check above stops this from repeating
            // on every draw.
            setLayoutParams(viewParams);
        }

        /*
         * Setting the background to the tab layout
         * */
        setBackground(mDrawable);
    }
}
