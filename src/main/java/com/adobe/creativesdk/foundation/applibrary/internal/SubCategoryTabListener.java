/*
 * Filters the host activity's app list when a sub-category tab is selected. The tab's tag is the
 * single sub-category id used for the filter, and each selection also tracks a search event naming
 * that id. Unselect and reselect do nothing, so tapping the current tab again does not refresh the
 * list.
 */
package com.adobe.creativesdk.foundation.applibrary.internal;

import com.google.android.material.tabs.TabLayout;

import sdk.core.foundation.internal.analytics.events.DataKey;
import app.library2.AppListAdapter;
import app.analytics.AnalyticsEvent;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.util.ArrayList;

public class SubCategoryTabListener implements TabLayout.OnTabSelectedListener {

    public final AppLibraryActivity activity;

    public SubCategoryTabListener(AppLibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tag must be a String, or this cast throws.
        String tag = (String)tab.getTag();

        Logger.log(LogLevel.DEBUG, AppLibraryActivity.getLogTag(), "sub cat tab : " + tag );

        ArrayList<String> subCat = new ArrayList<>();
        subCat.add(tag);
        // A new adapter is built from all apps, filtered to a one-element sub-category list.
        AppLibraryActivity.applyAdapter(activity, new AppListAdapter(activity, AppLibraryActivity.getLibraryManager(activity).getApps(), subCat));

        AnalyticsEvent eventIn = new AnalyticsEvent(DataKey.EventType.AdobeEventTypeAppSearch.getValue());
        eventIn.setCategory(tag);
        eventIn.endAndTrackEvent();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
