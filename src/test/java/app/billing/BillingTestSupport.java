package app.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;
import com.adobe.creativesdk.foundation.internal.auth.AdobeAuthSignInActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.auth.signin.AuthManager;
import app.auth.signin.SignInResultCallback;
import app.auth2.AuthException;

/** Shared by the subscription tests: signing in and out at the local sign-in server, and waiting. */
public final class BillingTestSupport {

    private BillingTestSupport() {
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 15 seconds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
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

    /** Signs in as ada@example.com on the sign-in page, as a user would. */
    public static void signIn() throws Exception {
        AdobeUXAuthManagerRestricted auth = AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        auth.login(new app.auth2.AuthConfig.Builder().withActivity(host).withRequestCode(7).build());
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<AdobeAuthSignInActivity> page = Robolectric.buildActivity(AdobeAuthSignInActivity.class, intent).setup();
        WebView webView = findWebView(page.get().getWindow().getDecorView());
        String pageUrl = shadowOf(webView).getLastLoadedUrl();
        Uri uri = Uri.parse(pageUrl);
        HttpURLConnection post = (HttpURLConnection) new URL(pageUrl).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("client_id=" + uri.getQueryParameter("client_id") + "&redirect_uri="
                    + Uri.encode(uri.getQueryParameter("redirect_uri")) + "&email=ada@example.com&password=lovelace")
                    .getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, post.getHeaderField("Location"));
        waitFor("sign-in", auth::isAuthenticated);
    }

    public static void signOut() throws Exception {
        final boolean[] done = {false};
        SignInResultCallback callback = new SignInResultCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(AuthException exception) {
                done[0] = true;
            }
        };
        AuthManager.getInstance().addSignInResultCallback(callback);
        AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted().logout();
        waitFor("sign-out", () -> done[0]);
        AuthManager.getInstance().removeSignInResultCallback(callback);
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
