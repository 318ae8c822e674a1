/*
 * Robolectric tests that host the community gallery fragment against the local community server
 * and run it through the main looper with the shared support helpers. The first test initializes
 * the gallery module and checks that paging fills the grid's adapter with two pages of projects
 * from the server data. The second starts with the server offline, waits for the empty-state
 * reload control, brings the server back and checks that a click loads projects and hides the
 * empty states. Each test first resets the server's data through server(), so the counts depend
 * only on that data.
 */
package com.telvono;

import static com.telvono.CommunityTestSupport.findText;
import static com.telvono.CommunityTestSupport.host;
import static com.telvono.CommunityTestSupport.server;
import static com.telvono.CommunityTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvono.becore.ui.components.EmptyStatesView;
import com.telvono.communitygallery.CommunityGallery;
import com.telvono.communitygallery.ui.HeaderConfig;
import com.telvono.communitygallery.ui.adapters.ProjectGalleryAdapter;
import com.telvono.communitygallery.ui.fragments.CommunityGalleryFragment;

import app.auth.signin.ImsEnvironment;
import community.server.CommunityServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityGalleryTest {

    /**
     * Each call builds a new fragment through the companion factory with the same arguments and
     * header setting, so each test hosts its own instance.
     */
    private static CommunityGalleryFragment gallery() {
        return CommunityGalleryFragment.Companion.getInstance(19, 250, HeaderConfig.HIDE_GALLERY_LABEL_LEFT_BRAND_MARK);
    }

    @Test
    public void galleryPagesTheToolsProjectsFromTheServer() throws Exception {
        // Resets the server's data before the module is initialized, so the paging count below
        // sees only the seeded projects.
        server();
        // as the home screen starts it
        CommunityGallery.Companion.initialize(RuntimeEnvironment.getApplication(), ImsEnvironment.AdobeAuthIMSEnvironmentProductionUS);
        CommunityGalleryFragment fragment = gallery();
        // host commits the fragment synchronously, so its binding and grid adapter exist on the
        // next lines; the loading itself happens later, while waitFor runs the looper.
        host(fragment);
        RecyclerView grid = fragment.getBinding().galleryProjects;
        ProjectGalleryAdapter adapter = (ProjectGalleryAdapter) grid.getAdapter();

        // 20 a page: binding the cards near the end of the first page loads the second
        waitFor("both pages", () -> adapter.getProjectCount() == 24);
        // Positions 0 and 23 are the first and last of the 24 loaded projects, so together they
        // check that both pages arrived.
        assertEquals("Neon City", adapter.getPagedList().get(0).getName());
        assertEquals("Polar Kitchen", adapter.getPagedList().get(23).getName());
        // findText only matches shown TextViews, so this also checks that the first card was laid
        // out and visible, not just held by the adapter.
        assertNotNull(findText(grid, "Neon City"));
    }

    @Test
    public void networkErrorShowsRetryThatReloadsTheGallery() throws Exception {
        CommunityServer server = server();
        // Going offline before hosting makes the fragment's first load fail, which is what brings
        // up the network empty state.
        server.setOffline(true);
        CommunityGalleryFragment fragment = gallery();
        host(fragment);
        EmptyStatesView emptyStates = (EmptyStatesView) fragment.getBinding().communityGalleryEmptyStatesView;
        // The reload control's id comes from the shared core module's resources, not from this
        // package's R.
        View reload = emptyStates.findViewById(com.telvono.becore.R.id.empty_state_network_reload);

        waitFor("the no-network view", reload::isShown);
        // The server must be back online before the click, or the reload would fail again and the
        // next wait would time out.
        server.setOffline(false);
        reload.performClick();
        ProjectGalleryAdapter adapter = (ProjectGalleryAdapter) fragment.getBinding().galleryProjects.getAdapter();
        // The adapter is read only after the click, and >= 20 accepts one full page or more.
        waitFor("the projects", () -> adapter.getProjectCount() >= 20);
        assertTrue(!emptyStates.isShown());
    }
}
