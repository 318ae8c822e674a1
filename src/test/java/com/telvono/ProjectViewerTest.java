package com.telvono;

import static com.telvono.CommunityTestSupport.host;
import static com.telvono.CommunityTestSupport.server;
import static com.telvono.CommunityTestSupport.signIn;
import static com.telvono.CommunityTestSupport.signOut;
import static com.telvono.CommunityTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

    @BeforeClass
    public static void startSignInServer() throws Exception {
        ImsServer.start();
    }

    /** The gallery's second card (Paper Garden, 102) opened in the viewer: its page. */
    private static ProjectDetailsView openSecondCard() throws Exception {
        CommunityGalleryFragment gallery = CommunityGalleryFragment.Companion.getInstance(19, 250, HeaderConfig.GALLERY_LABEL_ON_TABLET);
        host(gallery);
        RecyclerView grid = gallery.getBinding().galleryProjects;
        waitFor("the gallery", () -> ((ProjectGalleryAdapter) grid.getAdapter()).getProjectCount() > 1);
        waitFor("the second card", () -> grid.findViewHolderForAdapterPosition(2) != null);

        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(com.telvono.communitygallery.R.id.gallery_card).performClick();
        waitFor("the viewer", () -> gallery.getChildFragmentManager().findFragmentByTag("PROJECT_FRAGMENT") != null
                && gallery.getChildFragmentManager().findFragmentByTag("PROJECT_FRAGMENT").getView() != null);
        ProjectFragment viewer = (ProjectFragment) gallery.getChildFragmentManager().findFragmentByTag("PROJECT_FRAGMENT");
        ViewPager pager = viewer.requireView().findViewById(com.telvono.beprojects.R.id.projectsViewPager);
        waitFor("the project page", () -> pager.isShown() && current(pager) != null);
        return current(pager);
    }

    @Test
    public void tappingAProjectOpensItsModulesInTheViewer() throws Exception {
        server();
        ProjectDetailsView page = openSecondCard();
        assertEquals(102, page.getProjectId());
        RecyclerView modules = page.getBinding().projectModuleRecyclerView;
        // header, text, image and media-collection modules, info, comments
        assertEquals(6, modules.getAdapter().getItemCount());
        waitFor("the image module", () -> findDescription(modules, "module-1022.png") != null);
        assertNotNull(findDescription(modules, "grid-10201.png"));
    }

    @Test
    public void aSignedInUsersAppreciationCountsOnTheServer() throws Exception {
        CommunityServer server = server();
        signIn("ada@example.com", "lovelace");
        try {
            ProjectDetailsView page = openSecondCard();
            TextView count = page.getBinding().appreciationCount;
            assertEquals("11", count.getText().toString());
            // the viewer first asks the server for the account's activation, by its Adobe id
            page.getBinding().appreciateContainer.performClick();
            // Paper Garden is the second project of the data
            waitFor("the server's count", () -> server.data().getAsJsonArray("projects").get(1).getAsJsonObject()
                    .getAsJsonObject("stats").get("appreciations").getAsInt() == 12);
            assertEquals("12", count.getText().toString());
            // the next viewer shows the project as Ada's appreciated one
            assertEquals("12", openSecondCard().getBinding().appreciationCount.getText().toString());
        } finally {
            signOut();
        }
    }

    private static ProjectDetailsView current(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof ProjectDetailsView && ((ProjectDetailsView) child).getPosition() == pager.getCurrentItem()) {
                return (ProjectDetailsView) child;
            }
        }
        return null;
    }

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
