/*
 * Tab strip that gives each tab label a font loaded from the app's assets, a single line and all
 * caps. Each constructor loads the typeface first, so it is ready before any tab is added. Tabs
 * added through either method reach the overridden addTab. That method finds the new tab's view in
 * the strip by position and styles each TextView inside it.
 */
package com.adobe.creativesdk.foundation.internal.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;

public class CustomFontTabLayout extends TabLayout {
    private Typeface labelTypeface;

    public CustomFontTabLayout(Context context) {
        super(context);
        init();
    }

    public CustomFontTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFontTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The font file is read on every construction, and createFromAsset throws if the asset is
     * absent, so the view cannot be built without it.
     */
    private void init() {
        labelTypeface
                = Typeface.createFromAsset(getContext().getAssets(), "fonts/AdobeClean-SemiLight.otf");
    }

    public void addStyledTab(String label) {
        ViewGroup tabLayout = (ViewGroup) getChildAt(0);
        addTab(newTab().setText(label));

        // The new tab is the last one in the strip, so its view sits at getTabCount() - 1. The
        // label is taken to be that view's second child.
        ViewGroup tabView = (ViewGroup) tabLayout.getChildAt(this.getTabCount() - 1);
        AppCompatTextView textView = (AppCompatTextView) tabView.getChildAt(1);
        textView.setTypeface(labelTypeface, Typeface.NORMAL);
        textView.setSingleLine(true);
        textView.setAllCaps(true);
    }

    @Override
    public void addTab(@NonNull Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
        // The strip is the layout's first child, and each tab view sits in it at its tab's
        // position, so the lookup must come after super.addTab has inserted it.
        ViewGroup mTabStrip = (ViewGroup) getChildAt(0);
        ViewGroup tabView = (ViewGroup) mTabStrip.getChildAt(tab.getPosition());
        for (int i = 0, count = tabView.getChildCount(); i < count; ++i) {
            View child = tabView.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;

                textView.setTypeface(labelTypeface, Typeface.NORMAL);
                textView.setSingleLine(true);
                textView.setAllCaps(true);
            }
        }
    }
}
