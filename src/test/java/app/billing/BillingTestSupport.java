/*
 * Gives the Robolectric billing tests their shared steps: sign-in, sign-out, loading offers,
 * resetting state and waiting. Sign-in calls the auth manager's login and takes the intent of the
 * activity it started. It opens that activity, finds its WebView and posts credentials to the URL
 * that WebView loaded. It then hands the redirect's Location back to the WebView's client. Every
 * helper that waits goes through waitFor, which runs the paused main looper so that callbacks
 * posted to the main thread actually run. endSession resets the PurchaseManager singleton and the
 * static billing, store-selection and sign-in state that would otherwise carry into the next test.
 */
package app.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;
import com.adobe.creativesdk.foundation.internal.auth.AdobeAuthSignInActivity;
import com.android.billingclient.api.BillingClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.auth.signin.AuthManager;
import app.auth.signin.SignInResultCallback;
import app.auth2.AuthException;
import app.billing.purchase.PayWallManager;
import app.billing.purchase.ProductQuery;
import app.billing.purchase.PurchaseManager;
import app.sdk.callback.AppStoreSelector;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.registry.IapHelper;
import app.ui.widget.ResultException;

/** Shared by the subscription tests: signing in and out at the local sign-in server, loading the offers, ending a paywall session, and waiting. */
public final class BillingTestSupport {

    /**
     * The constructor is private because only the static helpers and the nested Recorder are meant
     * to be used.
     */
    private BillingTestSupport() {
    }

    /** Keeps what the callbacks it hands out are given, in order. */
    public static final class Recorder {
        /**
         * Copy-on-write lists let a callback on another thread append while a waitFor condition
         * reads from the test thread.
         */
        public final List<Object> results = new CopyOnWriteArrayList<>();
        public final List<ResultException> errors = new CopyOnWriteArrayList<>();

        /**
         * Every callback this returns appends to the same list, so one Recorder can serve several
         * calls in a test; T only fits the callback's signature.
         */
        public <T> CompletionCallback<T> ok() {
            return results::add;
        }

        public ErrorCallback<ResultException> fail() {
            return errors::add;
        }

        /**
         * Returns the newest result, so a test that clears results or makes a second call reads
         * its latest answer. A wrong T fails with ClassCastException at the caller's assignment.
         */
        @SuppressWarnings("unchecked")
        public <T> T result() throws InterruptedException {
            waitFor("a result", () -> !results.isEmpty());
            return (T) results.get(results.size() - 1);
        }

        /**
         * Returns the first error, so a later error does not replace the one already waited for;
         * tests clear errors to read a new one.
         */
        @SuppressWarnings("unchecked")
        public <E extends ResultException> E error() throws InterruptedException {
            waitFor("an error", () -> !errors.isEmpty());
            return (E) errors.get(0);
        }
    }

    /** Loads the offers of these products and waits for the catalog and the store's prices together. */
    public static ProductQuery loadOffers(String... productIds) throws Exception {
        // Every query delivered is kept, because the callback can fire more than once before the
        // query is complete.
        List<ProductQuery> queries = new CopyOnWriteArrayList<>();
        // Errors are ignored here, so a failed load shows up only as a timeout from the waitFor
        // below.
        PurchaseManager.getInstance().updateProductIds(Arrays.asList(productIds), queries::add, error -> {
        });
        // Waits until the newest query has two sources, the catalog and the store's prices, so
        // earlier one-source deliveries are skipped.
        waitFor("offers", () -> !queries.isEmpty() && queries.get(queries.size() - 1).getSources().size() == 2);
        return queries.get(queries.size() - 1);
    }

    /** Ends a test's paywall session: no callbacks, no canned data, stores unpaid, signed out. */
    public static void endSession() throws Exception {
        PurchaseManager paywall = PurchaseManager.getInstance();
        // Callbacks and the progress listener are dropped before disconnecting, so answers still
        // arriving from this test find no receiver.
        paywall.clearCallbacks();
        paywall.clearProgressListener();
        paywall.setAppStoreEnabled(false);
        paywall.disconnect();
        // Puts the app's package name back as the licensing id; tests pass null here to send the
        // flow straight to the store.
        AppStoreSelector.configure(PayWallManager.AppStoreType.ANDROID, RuntimeEnvironment.getApplication().getPackageName(), null);
        // Both billing front ends hold static state, so each one is set back to refusing payment
        // and emptied of purchases.
        BillingClient.setPaymentAccepted(false);
        BillingClient.clearPurchases();
        IapHelper.setPaymentAccepted(false);
        IapHelper.clearPurchases();
        // Signs out only when a session exists; otherwise nothing is done.
        if (AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted().isAuthenticated()) {
            signOut();
        }
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 15 seconds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time. Each pass sleeps at least 20 ms, so there are at most
        // 750 passes, and each pass moves the looper clock by 100 ms.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // idleFor advances the paused main looper's clock and runs every task that falls due,
            // including delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // The short sleep gives background threads, such as calls to the local servers, time
            // to progress between passes.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Signs in as ada@example.com on the sign-in page, as a user would. */
    public static void signIn() throws Exception {
        AdobeUXAuthManagerRestricted auth = AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // login must start an activity for result from host; otherwise
        // getNextStartedActivityForResult gives null and reading .intent throws
        // NullPointerException.
        auth.login(new app.auth2.AuthConfig.Builder().withActivity(host).withRequestCode(7).build());
        completeSignIn(shadowOf(host).getNextStartedActivityForResult().intent);
        waitFor("sign-in", auth::isAuthenticated);
    }

    /** Fills in the sign-in page that this intent opens, as ada@example.com. */
    public static void completeSignIn(Intent pageIntent) throws Exception {
        // setup() runs create, start and resume, so the page's WebView has already been told which
        // URL to load.
        ActivityController<AdobeAuthSignInActivity> page = Robolectric.buildActivity(AdobeAuthSignInActivity.class, pageIntent).setup();
        WebView webView = findWebView(page.get().getWindow().getDecorView());
        // Under Robolectric the WebView does not fetch anything, so the last loaded URL is read
        // for its client_id and redirect_uri query parameters.
        String pageUrl = shadowOf(webView).getLastLoadedUrl();
        Uri uri = Uri.parse(pageUrl);
        HttpURLConnection post = (HttpURLConnection) new URL(pageUrl).openConnection();
        // Redirects are not followed, so the Location header carrying the sign-in result can be
        // read and passed on below.
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // redirect_uri is itself a URL, so it is encoded to keep its separators out of the
            // form body; client_id is sent as read.
            out.write(("client_id=" + uri.getQueryParameter("client_id") + "&redirect_uri="
                    + Uri.encode(uri.getQueryParameter("redirect_uri")) + "&email=ada@example.com&password=lovelace")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // getHeaderField sends the request and reads the response. Handing the Location to
        // shouldOverrideUrlLoading imitates the WebView navigating to the redirect.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, post.getHeaderField("Location"));
    }

    public static void signOut() throws Exception {
        // A one-element array lets the anonymous callback set a flag; both success and error end
        // the wait.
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
        // The callback is registered before logout so an early answer is not missed, and removed
        // afterwards so it does not hear later sign-ins.
        AuthManager.getInstance().addSignInResultCallback(callback);
        AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted().logout();
        waitFor("sign-out", () -> done[0]);
        AuthManager.getInstance().removeSignInResultCallback(callback);
    }

    /**
     * Searches depth-first in child order and returns the first WebView, or null if there is none;
     * the caller then fails inside shadowOf.
     */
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
