package e.a.d.b.i.collab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.auth.signin.AuthConfig;
import app.auth.signin.AuthFailure;
import app.auth.signin.AuthListener;
import app.auth.signin.AuthManager;
import app.auth2.AuthException;
import collaboration.callbacks.CollaboratorsCallback;
import collaboration.models.CollaborationSummary;
import com.adobe.creativesdk.foundation.internal.collaboration.models.AdobeCollaboratorUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import localserver.ImsServer;
import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class FilePathUriTest {

    @BeforeClass
    public static void startServers() throws Exception {
        ImsServer.start();
        LocalCloudServer.start();
    }

    /** Signs Ada in: the sign-in page's form, then the code exchange and the profile, as the app does. */
    private static void signIn() throws Exception {
        AuthConfig config = AuthConfig.getInstance();
        HttpURLConnection post = (HttpURLConnection) new URL(config.getAuthEndpoint()).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("client_id=" + Uri.encode(config.getClientId()) + "&redirect_uri=" + Uri.encode(config.getRedirectUri())
                    + "&email=ada@example.com&password=lovelace").getBytes(StandardCharsets.UTF_8));
        }
        String code = Uri.parse(post.getHeaderField("Location")).getQueryParameter("code");
        config.exchangeAuthCode(code, new AuthListener() {
            @Override
            public void onAccountInfo(AuthFailure info) {
            }

            @Override
            public void onCredentials(String accessToken, String refreshToken) {
                AuthManager.getInstance().onSignInFinished(null);
            }

            @Override
            public void onError(AuthException exception) {
            }
        });
        MainLoop.until(() -> AuthManager.getInstance().getProfile() != null);
    }

    @Test
    public void collaboratorsOfAPathComeOwnerFirstThenTheUserThenOthersAndInvites() throws Exception {
        signIn();
        List<Object> answers = new ArrayList<>();
        CollaboratorsCallback callback = new CollaboratorsCallback() {
            @Override
            public void onCollaborators(CollaborationSummary summary) {
                answers.add(summary);
            }

            @Override
            public void onBaseEvent(CollaborationException cause) {
                answers.add(cause);
            }
        };
        try {
            new FilePathUri("/files/Projects/Designs").fetchAsync(callback);
            new FilePathUri("/files/Private").fetchAsync(callback);
            MainLoop.until(() -> answers.size() == 2);
        } finally {
            AuthManager.getInstance().signOut();
            MainLoop.until(() -> AuthManager.getInstance().getProfile() == null);
        }

        CollaborationSummary summary = (CollaborationSummary) answers.stream().filter(a -> a instanceof CollaborationSummary).findFirst().get();
        assertEquals("owner-1", summary.getOwnerId());
        List<String> people = new ArrayList<>();
        for (AdobeCollaboratorUser user : summary.getCollaboratorUsers()) {
            people.add(user.getEmail());
        }
        assertEquals(List.of("alan@example.com", "ada@example.com", "grace@example.com", "mary@example.com"), people);
        CollaborationException refused = (CollaborationException) answers.stream().filter(a -> a instanceof CollaborationException).findFirst().get();
        assertTrue(refused.getCollaborationError() == CollaborationError.ADOBE_COLLABORATION_ERROR_INVALID_FOLDER);
    }
}
