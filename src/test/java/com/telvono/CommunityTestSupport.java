package com.telvono;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.auth.signin.AuthConfig;
import app.auth.signin.AuthFailure;
import app.auth.signin.AuthListener;
import app.auth.signin.AuthManager;
import app.auth2.AuthException;
import community.server.CommunityServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Shared by the community tests: the local server, signing in and out (the collaboration test signs
 * in with it too), a host activity, and waiting on the main looper.
 */
public final class CommunityTestSupport {

    private CommunityTestSupport() {
    }

    /** The local server with its data as in the data file. */
    static CommunityServer server() throws IOException {
        CommunityServer server = CommunityServer.start();
        server.reset();
        return server;
    }

    /**
     * Signs in on the local sign-in server (started before the application, in the test's
     * BeforeClass, so that the app's sign-in settings point at it) as the app does: its form gives a code, which AuthConfig
     * exchanges for the tokens, then AuthManager reads the profile.
     */
    public static void signIn(String email, String password) throws Exception {
        AuthConfig auth = AuthConfig.getInstance();
        HttpURLConnection post = (HttpURLConnection) new URL(auth.getAuthEndpoint()).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("client_id=" + auth.getClientId() + "&redirect_uri=" + Uri.encode(auth.getRedirectUri())
                    + "&email=" + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        auth.exchangeAuthCode(Uri.parse(post.getHeaderField("Location")).getQueryParameter("code"), new AuthListener() {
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
        waitFor("the profile", () -> AuthManager.getInstance().getProfile() != null);
    }

    public static void signOut() throws InterruptedException {
        AuthManager.getInstance().signOut();
        waitFor("the sign-out", () -> AuthConfig.getInstance().getAccessToken() == null && AuthManager.getInstance().getProfile() == null);
    }

    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 15 seconds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The first shown view under root that shows this text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
