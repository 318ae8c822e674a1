/*
 * Tests of the home screen. Each test builds a fresh home activity through openHome, acts on it
 * with clicks, long clicks or a direct call, and then checks one of three things: the fragment
 * shown, the activity the screen started, or the dialog it opened. Flow.shows searches a window's
 * view tree for a visible text. Flow.next asserts which activity was started next and builds it.
 */
package com.adobe.aero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.adobe.aero.screens.DeeplinkActivity;
import com.adobe.aero.screens.MBDiscoverFragmentActivity;
import com.adobe.aero.screens.MBSettingsFragmentActivity;
import com.adobe.aero.ui.HistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static MBDiscoverFragmentActivity openHome() {
        // setup() runs create, start and resume, so the views exist and take clicks as soon as
        // this returns.
        return Robolectric.buildActivity(MBDiscoverFragmentActivity.class).setup().get();
    }

    @Test
    public void theHistoryTabThenTheProfileButtonOpensTheSettingsAndBackLeaves() {
        MBDiscoverFragmentActivity home = openHome();
        home.findViewById(R.id.history_button).performClick();
        // The tab click only queues the fragment change, so it is applied here before
        // findFragmentById reads the container.
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_view) instanceof HistoryFragment);
        // An empty history shows its empty-state text, which is looked up from resources so the
        // check follows the current wording.
        assertTrue(Flow.shows(home.getWindow().getDecorView(), home.getString(R.string.aero_history_empty)));

        home.findViewById(R.id.profile_button).performClick();
        // The settings activity built here runs under its own controller and is not on the home
        // screen's back stack, so the back press below still reaches the home screen.
        Flow.next(home, MBSettingsFragmentActivity.class);
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theSceneLoaderOpensTheTypedLinkInTheApp() {
        MBDiscoverFragmentActivity home = openHome();
        // A long click on the profile button, unlike the plain click above, shows the scene
        // loader.
        home.findViewById(R.id.profile_button).performLongClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.scene_loader).getVisibility());
        ((TextView) home.findViewById(R.id.scene_load_text)).setText("aero://experience?$og_title=Chair");
        home.findViewById(R.id.scene_load_button).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals("aero://experience?$og_title=Chair", view.getDataString());
        // setPackage limits resolution to this app's own activities, so the typed link must be
        // caught by DeeplinkActivity inside the app.
        assertEquals(DeeplinkActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view.setPackage(home.getPackageName()), 0).activityInfo.name);
    }

    @Test
    public void anErrorDialogShowsTheMessageUntilBack() {
        MBDiscoverFragmentActivity home = openHome();
        home.showErrorDialog("The link is broken.");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Flow.shows(dialog.getWindow().getDecorView(), "The link is broken."));
        // The dialog's primary button dismisses it, so the dialog is no longer showing afterwards.
        dialog.findViewById(R.id.primaryButton).performClick();
        assertFalse(dialog.isShowing());
    }
}
