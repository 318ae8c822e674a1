/*
 * Robolectric test that checks feature flags fetched from a local flags server after a sign-in on
 * a local sign-in server. Both servers start once for the class, before the test signs in. The
 * test always signs out in finally, so a failed assertion leaves no session behind for later
 * tests.
 */
package com.telvono;

import static com.telvono.CommunityTestSupport.signIn;
import static com.telvono.CommunityTestSupport.signOut;
import static com.telvono.CommunityTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telvono.behancefoundation.utils.FloodgateUtil;
import com.telvono.communitygallery.CommunityGallery;

import app.auth.signin.ImsEnvironment;
import localserver.FlagsServer;
import localserver.ImsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeatureFlagsTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // The servers start in BeforeClass, before the test's application is set up, which the
        // support's signIn requires so that the app's sign-in settings point at the local server.
        FlagsServer.start();
        ImsServer.start();
    }

    @Test
    public void aFlagOfTheFlagsServerIsOnOnceTheGalleryHasFetchedIt() throws Exception {
        signIn("ada@example.com", "lovelace");
        try {
            Application app = RuntimeEnvironment.getApplication();
            CommunityGallery.Companion.initialize(app, ImsEnvironment.AdobeAuthIMSEnvironmentProductionUS);
            FloodgateUtil flags = FloodgateUtil.getInstance();
            // This assertion ties the flag utility's readiness to the gallery initialization just
            // above.
            assertTrue(flags.isInitialized);

            // nothing fetched or stored yet; asking starts a fetch, which is kept in the preferences
            assertFalse(flags.isFeatureEnabled(app, "gallery-moodboards"));
            // The first query returned false and started a fetch; waitFor keeps the looper running
            // until that fetch is stored, after which the same query returns true.
            waitFor("the fetched flag", () -> flags.isFeatureEnabled(app, "gallery-moodboards"));
            assertTrue(flags.isReleaseEnabled("community-gallery"));
            // a release for the users whose release flags hold its bit: not this one
            assertFalse(flags.isFeatureEnabled(app, "gallery-livestreams"));
        } finally {
            signOut();
        }
    }
}
