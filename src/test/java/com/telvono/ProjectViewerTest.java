/*
 * Drives the community gallery and project viewer under Robolectric against a local community
 * server and sign-in server. Each viewer test gets the server through server(), then openProject
 * hosts a new gallery, taps a card and returns the page the pager is showing. The test then reads
 * or taps views on that page. Pictures in modules and in the lightbox load asynchronously, so
 * waitFor polls until findDescription finds them by the end of their content description. The
 * appreciation test signs out in a finally block, so later tests run signed out. The stylesheet
 * test builds ProjectStyles straight from JSON and needs no UI.
 */
package com.telvono;

import static com.telvono.CommunityTestSupport.host;
import static com.telvono.CommunityTestSupport.server;
import static com.telvono.CommunityTestSupport.signIn;
import static com.telvono.CommunityTestSupport.signOut;
import static com.telvono.CommunityTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvono.behancefoundation.ProjectStyles;
import com.telvono.beprojects.viewer.ui.fragments.ProjectFragment;
import com.telvono.beprojects.viewer.ui.views.ProjectDetailsView;
import com.telvono.communitygallery.ui.HeaderConfig;
import com.telvono.communitygallery.ui.adapters.ProjectGalleryAdapter;
import com.telvono.communitygallery.ui.fragments.CommunityGalleryFragment;

import community.server.CommunityServer;
import localserver.ImsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProjectViewerTest {

    /**
     * Runs once before any test of the class, so the sign-in server is already up when a test
     * calls signIn.
     */
    @BeforeClass
    public static void startSignInServer() throws Exception {
        ImsServer.start();
    }

    @Test
    public void tappingAProjectOpensItsModulesInTheViewer() throws Exception {
        // Only needed for its side effect here; the returned CommunityServer is kept only where a
        // test reads the server's stored data.
        server();
        // Grid position 2 opens the project whose id the next line expects, 102, and the lightbox
        // and appreciation tests open the same position.
        ProjectDetailsView page = openProject(2);
        assertEquals(102, page.getProjectId());
        RecyclerView modules = page.getBinding().projectModuleRecyclerView;
        // header, text, image and media-collection modules, info, comments
        assertEquals(6, modules.getAdapter().getItemCount());
        // Module images bind after the list is laid out, so the test waits for the main image
        // before asserting on the grid picture inside the media-collection module.
        waitFor("the image module", () -> findDescription(modules, "module-1022.png") != null);
        assertNotNull(findDescription(modules, "grid-10201.png"));
    }

    /** The lightbox: the tapped picture with the project's name and owner; a tap on the picture hides and shows them. */
    @Test
    public void tappingAPictureOpensTheLightboxWhosePictureTogglesItsChrome() throws Exception {
        server();
        ProjectDetailsView page = openProject(2);
        // The page's context is the hosting activity, and its support fragment manager holds the
        // lightbox dialog.
        AppCompatActivity activity = (AppCompatActivity) page.getContext();
        RecyclerView modules = page.getBinding().projectModuleRecyclerView;
        waitFor("the image module", () -> findDescription(modules, "module-1022.png") != null);
        findDescription(modules, "module-1022.png").performClick();
        // Waits for the dialog's view as well as the fragment, because requireView on the next
        // line throws while the fragment has no view yet.
        waitFor("the lightbox", () -> activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_IMAGE_DISPLAY_DIALOG") != null
                && activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_IMAGE_DISPLAY_DIALOG").getView() != null);
        View lightbox = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_IMAGE_DISPLAY_DIALOG").requireView();
        assertEquals("Paper Garden", ((TextView) lightbox.findViewById(com.telvono.beprojects.R.id.project_name)).getText().toString());
        assertEquals("Ben Okafor", ((TextView) lightbox.findViewById(com.telvono.beprojects.R.id.project_owners)).getText().toString());
        // The lightbox loads its own copy of the picture, so a second wait is needed before
        // clicking it.
        waitFor("the picture", () -> findDescription(lightbox, "module-1022.png") != null);

        // The owners view is captured once, so the same view is checked after each tap: the first
        // tap sets it to GONE and the second sets it back to VISIBLE.
        View owners = lightbox.findViewById(com.telvono.beprojects.R.id.project_owners);
        findDescription(lightbox, "module-1022.png").performClick();
        assertEquals(View.GONE, owners.getVisibility());
        findDescription(lightbox, "module-1022.png").performClick();
        assertEquals(View.VISIBLE, owners.getVisibility());
    }

    /** A tap on the owners of a project of several owners lists them over the project. */
    @Test
    public void tappingSeveralOwnersListsThem() throws Exception {
        server();
        // Grid position 1 is the project with two owners that the wait below expects.
        ProjectDetailsView page = openProject(1);
        RecyclerView modules = page.getBinding().projectModuleRecyclerView;
        // The header is the module list's item at adapter position 0, and its owner container only
        // exists once that holder is laid out.
        waitFor("the header", () -> modules.findViewHolderForAdapterPosition(0) != null);
        modules.findViewHolderForAdapterPosition(0).itemView.findViewById(com.telvono.beprojects.R.id.ownerContainer).performClick();
        // Checks both that the multi-owner container is visible and that its list holds two
        // children, so a container shown with an empty list does not pass.
        waitFor("the owners", () -> page.getBinding().multiOwnerHeaderContainer.getVisibility() == View.VISIBLE
                && page.getBinding().multiOwnerRecyclerView.getChildCount() == 2);
    }

    @Test
    public void aSignedInUsersAppreciationCountsOnTheServer() throws Exception {
        // Kept so the test can read the server's project data after the tap.
        CommunityServer server = server();
        signIn("ada@example.com", "lovelace");
        try {
            ProjectDetailsView page = openProject(2);
            TextView count = page.getBinding().appreciationCount;
            // The starting count is 11, so a successful appreciation shows as 12.
            assertEquals("11", count.getText().toString());
            // the viewer first asks the server for the account's activation, by its Adobe id
            page.getBinding().appreciateContainer.performClick();
            // Paper Garden is the second project of the data
            waitFor("the server's count", () -> server.data().getAsJsonArray("projects").get(1).getAsJsonObject()
                    .getAsJsonObject("stats").get("appreciations").getAsInt() == 12);
            // The label is read only after the server's second project (index 1 of "projects")
            // reaches 12 appreciations, so the on-screen step from 11 to 12 is the same one the
            // server stored.
            assertEquals("12", count.getText().toString());
            // the next viewer shows the project as Ada's appreciated one
            assertEquals("12", openProject(2).getBinding().appreciationCount.getText().toString());
        } finally {
            // Runs even when an assertion fails, so a later test does not start signed in.
            signOut();
        }
    }

    /** The text modules' stylesheet: a role left out of the styles adds nothing, and the italic helper sets the style. */
    @Test
    public void aProjectsStylesheetSkipsMissingRolesAndSetsItalicAsAStyle() {
        // Only the title and paragraph text roles are given, so getCustomCSS has to skip every
        // other role and must not print "null" in its place.
        String css = new ProjectStyles("{\"background\": {\"color\": \"ffffff\"}, \"text\": {\"title\": {\"font_size\": \"20px\"},"
                + " \"paragraph\": {\"font_size\": \"14px\"}}, \"spacing\": {\"project\": {\"top_margin\": 10}, \"modules\": {\"bottom_margin\": 5}}}")
                .getData().getCustomCSS();
        // The whole stylesheet is passed as the failure message, so a failing run shows the
        // generated CSS.
        assertFalse(css, css.contains("null"));
        assertTrue(css, css.contains(".italic {\ndisplay: inline;\nfont-style: italic;"));
        // styles without a spacing section give no data
        assertNull(new ProjectStyles("{\"background\": {\"color\": \"ffffff\"}, \"text\": {}}").getData());
    }

    /** Opens the gallery and taps the card at this position; answers the viewer's page. */
    private static ProjectDetailsView openProject(int position) throws Exception {
        // A new gallery fragment is created and hosted on every call, so a second openProject in
        // one test opens a fresh viewer.
        CommunityGalleryFragment gallery = CommunityGalleryFragment.Companion.getInstance(19, 250, HeaderConfig.GALLERY_LABEL_ON_TABLET);
        host(gallery);
        RecyclerView grid = gallery.getBinding().galleryProjects;
        // Waits until the adapter holds more than one project before looking for a card.
        waitFor("the gallery", () -> ((ProjectGalleryAdapter) grid.getAdapter()).getProjectCount() > 1);
        // findViewHolderForAdapterPosition answers null until that card has been laid out, so the
        // click waits for it.
        waitFor("the card", () -> grid.findViewHolderForAdapterPosition(position) != null);

        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(com.telvono.communitygallery.R.id.gallery_card).performClick();
        // The viewer is a child fragment of the gallery, found by the PROJECT_FRAGMENT tag. The
        // wait also requires its view, because requireView is called on it below.
        waitFor("the viewer", () -> gallery.getChildFragmentManager().findFragmentByTag("PROJECT_FRAGMENT") != null
                && gallery.getChildFragmentManager().findFragmentByTag("PROJECT_FRAGMENT").getView() != null);
        ProjectFragment viewer = (ProjectFragment) gallery.getChildFragmentManager().findFragmentByTag("PROJECT_FRAGMENT");
        ViewPager pager = viewer.requireView().findViewById(com.telvono.beprojects.R.id.projectsViewPager);
        // Waits until the pager is shown and current finds the page for the selected item.
        waitFor("the project page", () -> pager.isShown() && current(pager) != null);
        return current(pager);
    }

    /**
     * A ViewPager keeps neighbouring pages as children too, so the page is matched on its position
     * equal to getCurrentItem, not on child order. It returns null while that page is not
     * attached, which callers treat as not ready.
     */
    private static ProjectDetailsView current(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof ProjectDetailsView && ((ProjectDetailsView) child).getPosition() == pager.getCurrentItem()) {
                return (ProjectDetailsView) child;
            }
        }
        return null;
    }

    /**
     * Searches depth-first and returns the first view in pre-order whose content description ends
     * with the suffix, or null. For example, a description ending in "module-1022.png" matches
     * that suffix whatever path comes before it.
     */
    private static View findDescription(View root, String suffix) {
        if (root.getContentDescription() != null && root.getContentDescription().toString().endsWith(suffix)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findDescription(((ViewGroup) root).getChildAt(i), suffix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
