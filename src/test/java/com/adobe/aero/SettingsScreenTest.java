/*
 * Tests of the settings screen. Each test builds the screen through openSettings and drives it
 * with clicks: the menu items load pages into one web view that back then closes, the share item
 * starts a send intent, and two switch rows flip the analytics opt-in and crash reporting. The
 * switch tests read each setting before and after a flip, from the app's Managers and from the
 * crash reporting library, rather than from the switch views.
 */
package com.adobe.aero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.adobe.aero.managers.Managers;
import com.adobe.aero.screens.MBSettingsFragmentActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private static MBSettingsFragmentActivity openSettings() {
        // setup() runs the whole creation path, so the rows and the web view are laid out and
        // clickable when this returns.
        return Robolectric.buildActivity(MBSettingsFragmentActivity.class).setup().get();
    }

    /** A finger on the switch of a switch row. */
    private static void flip(MBSettingsFragmentActivity settings, int row) {
        ((ViewGroup) settings.findViewById(row)).findViewById(R.id.adobe_spectrum_switch).performClick();
    }

    @Test
    public void eachPageOpensInTheWebViewAndBackClosesItThenTheScreen() {
        MBSettingsFragmentActivity settings = openSettings();
        WebView web = settings.findViewById(R.id.web_view);
        Set<String> pages = new HashSet<>();
        // Each of the six menu items loads its page into the same web view and makes it visible;
        // the set keeps only distinct URLs.
        for (int item : new int[] {R.id.help_menu_item, R.id.send_feedback_menu_item, R.id.terms_of_use_button,
                R.id.privacy_policy_button, R.id.third_party_notices_button, R.id.do_not_sell_my_info_button}) {
            settings.findViewById(item).performClick();
            assertEquals(View.VISIBLE, web.getVisibility());
            pages.add(shadowOf(web).getLastLoadedUrl());
        }
        // Six distinct URLs mean that no two items loaded the same page.
        assertEquals(6, pages.size());

        settings.getOnBackPressedDispatcher().onBackPressed();
        // The first back press loads a blank page instead of finishing the screen.
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        // The shadow web view never reports loads by itself, so the client's onPageFinished is
        // called here, and the screen then hides the web view.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        assertEquals(View.GONE, web.getVisibility());
        // With the web view hidden, a second back press reaches the activity and finishes it.
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void shareSendsTheAppsStoreLink() {
        MBSettingsFragmentActivity settings = openSettings();
        settings.findViewById(R.id.share_menu_item).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text carries the app's store link, which is recognized by its package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.adobe.aero.android"));
        settings.findViewById(R.id.close_button).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theSwitchesSetTheAnalyticsOptInAndTheCrashReports() {
        MBSettingsFragmentActivity settings = openSettings();
        // The opt-in is read before the flip, so the check holds whichever way it started.
        boolean optIn = Managers.analyticsService().optIn();
        flip(settings, R.id.send_usage_info_switch);
        assertNotEquals(optIn, Managers.analyticsService().optIn());

        boolean crashReports = FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled();
        flip(settings, R.id.crash_reporting_switch);
        assertNotEquals(crashReports, FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
        // The app's own crash reporting manager has to agree with the library's collection flag
        // after the flip.
        assertEquals(!crashReports, Managers.crashlyticsManager().getEnabled());
    }
}
