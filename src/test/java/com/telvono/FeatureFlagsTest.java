package com.telvono;

import static com.telvono.CommunityTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.telvono.behancefoundation.utils.FloodgateUtil;
import com.telvono.communitygallery.CommunityGallery;

import app.auth.signin.AuthConfig;
import app.auth.signin.AuthFailure;
import app.auth.signin.AuthListener;
import app.auth.signin.ImsEnvironment;
import app.auth2.AuthException;
import localserver.FlagsServer;
import localserver.ImsServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeatureFlagsTest {

    @BeforeClass
    public static void startServers() throws Exception {
        FlagsServer.start();
        ImsServer.start();
    }

    /** Signs in on the local sign-in server: its form gives a code, which AuthConfig exchanges. */
    private static void signIn(String email, String password) throws Exception {
        AuthConfig auth = AuthConfig.getInstance();
        HttpURLConnection post = (HttpURLConnection) new URL(auth.getAuthEndpoint()).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("client_id=" + auth.getClientId() + "&redirect_uri=" + Uri.encode(auth.getRedirectUri())
                    + "&email=" + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        auth.exchangeAuthCode(Uri.parse(post.getHeaderField("Location")).getQueryParameter("code"), new AuthListener() {
            @Override
            public void onAccountInfo(AuthFailure info) {
            }

            @Override
            public void onCredentials(String accessToken, String refreshToken) {
            }

            @Override
            public void onError(AuthException exception) {
            }
        });
        waitFor("the access token", () -> auth.getAccessToken() != null);
    }

    @Test
    public void aFlagOfTheFlagsServerIsOnOnceTheGalleryHasFetchedIt() throws Exception {
        signIn("ada@example.com", "lovelace");
        try {
            Application app = RuntimeEnvironment.getApplication();
            CommunityGallery.Companion.initialize(app, ImsEnvironment.AdobeAuthIMSEnvironmentProductionUS);
            FloodgateUtil flags = FloodgateUtil.getInstance();
            assertTrue(flags.isInitialized);

            // nothing fetched or stored yet; asking starts a fetch, which is kept in the preferences
            assertFalse(flags.isFeatureEnabled(app, "gallery-moodboards"));
            waitFor("the fetched flag", () -> flags.isFeatureEnabled(app, "gallery-moodboards"));
            assertTrue(flags.isReleaseEnabled("community-gallery"));
            // a release for the users whose release flags hold its bit: not this one
            assertFalse(flags.isFeatureEnabled(app, "gallery-livestreams"));
        } finally {
            AuthConfig.getInstance().clearSession();
        }
    }
}
