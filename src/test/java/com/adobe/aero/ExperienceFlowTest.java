/*
 * Runs the AR experience screen from start to finish. A deep link handled by DeeplinkActivity
 * starts MBSurfaceFragmentActivity, which swaps overlay fragments in one container as the engine
 * loads and places the experience. Fragment lifecycle callbacks log each overlay with its texts
 * into overlays, and the tests then tap the surface, use the "more" tray, answer the failure
 * dialog and check the image-anchored screen. The surface is created only after the activity has
 * been resumed and made visible.
 */
package com.adobe.aero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.adobe.aero.screens.DeeplinkActivity;
import com.adobe.aero.screens.MBImageFindFragment;
import com.adobe.aero.screens.MBReportAbuseFragmentActivity;
import com.adobe.aero.screens.MBSurfaceFindFragment;
import com.adobe.aero.screens.MBSurfaceFragmentActivity;
import com.adobe.aero.screens.MBViewerFragment;
import com.adobe.spectrum.controls.SpectrumSelectList;

import localserver.ContentServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExperienceFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start();
    }

    /** The overlays the engine showed on the AR screen, in turn, with the text each showed first. */
    private final List<String> overlays = new ArrayList<>();

    /** A deep link to an experience on the content server opens the AR screen (created, not yet shown). */
    private ActivityController<MBSurfaceFragmentActivity> openLink(String id, String title) {
        // Every URL in the link points into this experience's folder on the content server.
        String base = System.getProperty("aero.server.url") + "/experiences/" + id;
        // The query carries the title, thumbnail URL, manifest URL, the public link value and the
        // folder URL.
        Uri link = Uri.parse("aero://experience?$og_title=" + title + "&$og_image_url=" + base + "/thumbnail.png"
                + "&aero_pub_url=" + base + "/manifest.json&community_platform_public_link=eA==&aero_cp_url=" + base);
        // Camera permission is granted before the deep link is handled, so the AR screen starts
        // with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DeeplinkActivity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        // Robolectric does not start the next activity by itself, so the intent is read back and
        // used to build the AR activity.
        Intent started = shadowOf(deeplink).getNextStartedActivity();
        assertEquals(MBSurfaceFragmentActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<MBSurfaceFragmentActivity> ar = Robolectric.buildActivity(MBSurfaceFragmentActivity.class, started);
        // Registered before create so the first overlay is caught; false limits it to fragments of
        // this manager, not nested ones.
        ar.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment overlay, View view, Bundle state) {
                List<String> texts = new ArrayList<>();
                collectTexts(view, texts);
                // Entries look like "MBViewerFragment [Chair]", because List.toString wraps the
                // texts in brackets.
                overlays.add(overlay.getClass().getSimpleName() + " " + texts);
            }
        }, false);
        // Only created and started; showAndCreateSurface resumes it and makes it visible.
        return ar.create().start();
    }

    /**
     * Walks the view tree depth first, with parents before children, skipping TextViews that have
     * empty text.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static Fragment overlay(MBSurfaceFragmentActivity ar) {
        // Returns whichever overlay fragment the container holds right now.
        return ar.getSupportFragmentManager().findFragmentById(MBSurfaceFragmentActivity.containerViewId());
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static MBSurfaceFragmentActivity showAndCreateSurface(ActivityController<MBSurfaceFragmentActivity> controller) {
        // The surface is created only after resume and visible.
        MBSurfaceFragmentActivity ar = controller.resume().visible().get();
        Flow.createSurface(ar.findViewById(R.id.ar_surface_view));
        return ar;
    }

    private static void tapMoreItem(MBSurfaceFragmentActivity ar, int index) {
        ar.findViewById(R.id.more_button).performClick();
        // The tray is the latest dialog; its list is the first child of the bottom sheet frame.
        Dialog tray = ShadowDialog.getLatestDialog();
        SpectrumSelectList list = (SpectrumSelectList) ((android.widget.FrameLayout) tray.findViewById(
                com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        // Clicks the row at index, passing the same value as both position and id.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
    }

    @Test
    public void aLinkLoadsTheExperienceThenASurfaceTapPlacesItInTheViewer() throws Exception {
        MBSurfaceFragmentActivity ar = showAndCreateSurface(openLink("chair", "Chair"));
        Flow.await(() -> overlay(ar) instanceof MBSurfaceFindFragment);
        // The manifest is saved under the app's files directory, in a folder named after the
        // experience.
        assertTrue(new File(ar.getFilesDir(), "experiences/chair/manifest.json").isFile());

        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at (100, 100), with no matching DOWN, is enough to place the
        // experience.
        overlay(ar).getView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        Flow.await(() -> overlay(ar) instanceof MBViewerFragment);
        // The load overlay's second text is either of two messages, depending on how far loading
        // had got when its view was created.
        assertTrue(overlays.get(0).matches("MBLoadExperienceFragment \\[Chair, (Downloading experience|Preparing scene)…\\]"));
        // After loading, the overlays must be exactly surface-find and then viewer.
        assertEquals(Arrays.asList("MBSurfaceFindFragment [Searching, Cancel]", "MBViewerFragment [Chair]"),
                overlays.subList(1, overlays.size()));

        // The "more" tray: Share, Reload, Report Abuse.
        tapMoreItem(ar, 0);
        // Share opens a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(ar).getNextStartedActivity().getAction());
        // Row 2 is Report Abuse while Reload is shown; it passes the asset id "chair".
        tapMoreItem(ar, 2);
        Intent report = shadowOf(ar).getNextStartedActivity();
        assertEquals(MBReportAbuseFragmentActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("chair", report.getStringExtra(MBReportAbuseFragmentActivity.INTENT_DOCUMENT_ASSET_ID));
        // without Reload, the second row is Report Abuse
        ((MBViewerFragment) overlay(ar)).canReload = false;
        // With canReload false, the tray has only two rows, so index 1 is Report Abuse.
        tapMoreItem(ar, 1);
        assertEquals(MBReportAbuseFragmentActivity.class.getName(), shadowOf(ar).getNextStartedActivity().getComponent().getClassName());
        ((MBViewerFragment) overlay(ar)).canReload = true;
        // With canReload true again, index 1 is Reload, which loads the experience once more and
        // returns to surface finding.
        tapMoreItem(ar, 1);
        Flow.await(() -> overlay(ar) instanceof MBSurfaceFindFragment);
        // Entries 0 to 2 are the first load, find and viewer, so entry 3 is the reload's load
        // overlay.
        assertTrue(overlays.get(3).startsWith("MBLoadExperienceFragment [Chair"));

        // Back from the viewer finishes the AR activity.
        ar.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ar.isFinishing());
    }

    @Test
    public void aFailedDownloadOffersRetryAndCancel() throws Exception {
        MBSurfaceFragmentActivity ar = showAndCreateSurface(openLink("no-such-experience", "Gone"));
        // The missing experience fails to download, and the test waits for the failure dialog to
        // show.
        Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(ar.getString(R.string.FAILED_TO_LOAD_EXPERIENCE_DIALOG_TITLE),
                ((TextView) dialog.findViewById(R.id.titleText)).getText().toString());
        // The primary button retries; the download fails again, and the test waits until a
        // different dialog has replaced this one.
        dialog.findViewById(R.id.primaryButton).performClick();
        Flow.await(() -> ShadowDialog.getLatestDialog() != dialog);
        // The secondary button on the new dialog cancels, which finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondaryButton).performClick();
        assertTrue(ar.isFinishing());
    }

    @Test
    public void anImageAnchoredExperienceShowsTheImageToFind() throws Exception {
        MBSurfaceFragmentActivity ar = showAndCreateSurface(openLink("poster", "Poster"));
        // Waits until the overlay is the image-find screen and its thumbnail has loaded.
        Flow.await(() -> overlay(ar) instanceof MBImageFindFragment
                && ((ImageView) overlay(ar).getView().findViewById(R.id.image_find_thumbnail)).getDrawable() != null);
        assertEquals("Poster", text(overlay(ar), R.id.scene_name_view));
        assertEquals(ar.getString(R.string.IMAGE_FIND_LOCATE_IMAGE_MESSAGE), text(overlay(ar), R.id.image_find_title));
        // The overlay's back button finishes the activity.
        overlay(ar).getView().findViewById(R.id.back_button).performClick();
        assertTrue(ar.isFinishing());
    }
}
