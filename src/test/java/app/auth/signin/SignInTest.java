/*
 * Robolectric tests of the web sign-in flow against a local sign-in server started once for the
 * class. openSignInPage starts a login from a host activity and builds the sign-in activity from
 * the intent it started. find searches the window's views breadth first, and the tests then call
 * the WebView client's callbacks directly, as the WebView would. submitForm does the browser's
 * form post to get the redirect, and await idles the main looper until a condition holds. Tests
 * that expect a result register recorder and remove it in finally.
 */
package app.auth.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;
import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;
import com.adobe.creativesdk.foundation.internal.auth.AdobeAuthSignInActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.auth2.AppResources;
import app.auth2.AuthException;
import app.auth2.R;
import com.adobe.spectrum.spectrumdialog.SpectrumDialog;
import localserver.ImsServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Taken from a shared accessor, so every test in the class works on the same manager.
     */
    private final AdobeUXAuthManagerRestricted auth = AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted();
    private final List<Object> results = new ArrayList<>();
    /**
     * Appends "ok" on success or the exception on error, so each test can check the first result
     * it receives.
     */
    private final SignInResultCallback recorder = new SignInResultCallback() {
        @Override
        public void onSuccess() {
            results.add("ok");
        }

        @Override
        public void onError(AuthException exception) {
            results.add(exception);
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        ImsServer.start();
    }

    /** Opens the sign-in page from an activity, as login does, and returns the page. */
    private ActivityController<AdobeAuthSignInActivity> openSignInPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The login is given the host activity and request code 7, and it starts the sign-in page
        // for a result from the host.
        auth.login(new app.auth2.AuthConfig.Builder().withActivity(host).withRequestCode(7).build());
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AdobeAuthSignInActivity.class, intent).setup();
    }

    /** The page's WebView. */
    private static WebView find(Activity activity) {
        // Casts the first WebView found in the window.
        return (WebView) find(activity, view -> view instanceof WebView);
    }

    /** The first view of the page that passes the test. */
    private static View find(Activity activity, Predicate<View> test) {
        // Searches breadth first from the decor view, so a match nearer the root wins over a
        // deeper one. Returns null when nothing matches.
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (test.test(view)) {
                return view;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return null;
    }

    /** The browser's part: posts the sign-in form of the page and returns where it redirects. */
    private static String submitForm(String pageUrl, String email, String password) throws Exception {
        Uri page = Uri.parse(pageUrl);
        HttpURLConnection post = (HttpURLConnection) new URL(pageUrl).openConnection();
        // Redirects are not followed, so the 302's Location header is returned rather than
        // fetched.
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        // client_id and redirect_uri are copied from the page URL's query. redirect_uri is encoded
        // because it is itself a URL with separators of its own.
        String form = "client_id=" + page.getQueryParameter("client_id") + "&redirect_uri="
                + Uri.encode(page.getQueryParameter("redirect_uri")) + "&email=" + email + "&password=" + password;
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The server answers a correct form with a 302.
        assertEquals(302, post.getResponseCode());
        return post.getHeaderField("Location");
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, so about five seconds in
        // all. Work running on other threads gets time between the idles.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Asserting once more makes a timeout fail the test.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void signInOnTheWebPageFillsTheProfileThenSignOutClearsIt() throws Exception {
        assertFalse(auth.isAuthenticated());
        assertNull(auth.getUserProfile());
        AuthManager.getInstance().addSignInResultCallback(recorder);
        try {
            ActivityController<AdobeAuthSignInActivity> page = openSignInPage();
            WebView webView = find(page.get());
            String pageUrl = shadowOf(webView).getLastLoadedUrl();
            // The page loaded is the server's authorize endpoint, whose base URL comes from the
            // ims.server.url system property.
            assertTrue(pageUrl.startsWith(System.getProperty("ims.server.url") + "/ims/authorize"));

            // The WebView hands the redirect to its client, as a browser following it would.
            String redirect = submitForm(pageUrl, "ada@example.com", "lovelace");
            // true means the client took the redirect URL over instead of letting the WebView load
            // it.
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect));
            await(() -> !results.isEmpty());

            assertEquals("ok", results.get(0));
            assertTrue(auth.isAuthenticated());
            assertEquals("Ada Lovelace", auth.getUserProfile().getDisplayName());
            assertEquals("ada@example.com", auth.getUserProfile().getEmail());
            assertEquals("A1B2C3D4@LocalID", AuthManager.getInstance().getUserId());
            assertNotNull(auth.getAccessToken());
            // A successful sign-in finishes the page with RESULT_OK.
            assertTrue(page.get().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(page.get()).getResultCode());

            // Cleared so that the next result checked is the sign-out's own "ok".
            results.clear();
            auth.logout();
            await(() -> !results.isEmpty());
            assertEquals("ok", results.get(0));
            assertFalse(auth.isAuthenticated());
            assertNull(auth.getUserProfile());
            assertNull(auth.getAccessToken());
        } finally {
            AuthManager.getInstance().removeSignInResultCallback(recorder);
        }
    }

    @Test
    public void theSignInPageOutlivesARotation() {
        ActivityController<AdobeAuthSignInActivity> page = openSignInPage();
        // recreate destroys the activity and builds it again, as a configuration change would. The
        // new instance must still have a WebView.
        page.recreate();
        assertNotNull(find(page.get()));
    }

    @Test
    public void aRefusedCodeEndsTheSignInWithTheServersMessage() throws Exception {
        AuthManager.getInstance().addSignInResultCallback(recorder);
        try {
            ActivityController<AdobeAuthSignInActivity> page = openSignInPage();
            WebView webView = find(page.get());
            // A made-up code is handed straight to the client, without the form. The server
            // refuses it, and the error carries HTTP status 400 and the server's message.
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "aero://signin-redirect?code=forged");
            await(() -> !results.isEmpty());

            AuthException error = (AuthException) results.get(0);
            assertEquals(400, error.getErrorCode());
            assertEquals("The authorization_code is not valid.", error.getMessage());
            assertFalse(auth.isAuthenticated());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(page.get()).getResultCode());
            // The page's result intent carries the error code as the enum's ordinal, with -1 as
            // the default when the extra is missing.
            assertEquals(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_SERVER_ERROR.ordinal(),
                    shadowOf(page.get()).getResultIntent().getIntExtra(AuthConstants.ERROR_CODE_KEY, -1));
        } finally {
            AuthManager.getInstance().removeSignInResultCallback(recorder);
        }
    }

    @Test
    public void aContinuableErrorReopensTheSignInPage() {
        assertTrue(auth.isContinuableError(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_UPDATED_TOU));
        assertFalse(auth.isContinuableError(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_USER_CANCELLED));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Passing an error code in the config starts the sign-in activity again for a result from
        // the host.
        auth.openContinuableAuthenticationEvent(new app.auth2.AuthConfig.Builder().withActivity(host)
                .withErrorCode(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_AGE_VERIFICATION).build());
        Intent next = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AdobeAuthSignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedAccountSignInIsRetriedUnlessTheErrorIsContinuable() throws Exception {
        AdobeAuthSignInActivity activity = openSignInPage().get();
        // The handler is attached to a live sign-in page and given an account whose device token
        // the server refuses.
        ImsSignInHandler handler = new ImsSignInHandler();
        handler.attach(activity);
        AccountStore.AccountInfo account = new AccountStore.AccountInfo();
        account.token = "expired-device-token";

        // The server refuses the account's device token: the sign-in page opens again.
        handler.setAccount(account);
        // inProgress is true straight after setAccount and is polled until the refusal comes back.
        // The page stays open.
        assertTrue(handler.inProgress);
        await(() -> !handler.inProgress);
        assertFalse(activity.isFinishing());

        // A continuable error is not retried: the sign-in ends with it.
        handler.fail(new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_UPDATED_TOU));
        assertTrue(activity.isFinishing());
        assertEquals(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_UPDATED_TOU.ordinal(),
                shadowOf(activity).getResultIntent().getIntExtra(AuthConstants.ERROR_CODE_KEY, -1));
    }

    /** A visible text view of the page shows the text. */
    private static boolean shows(Activity activity, String text) {
        // Matches the whole text of any shown TextView anywhere in the window.
        return find(activity, view -> view instanceof TextView && view.isShown()
                && text.equals(((TextView) view).getText().toString())) != null;
    }

    private static WebResourceRequest request(String url) {
        // A GET request for the URL in the main frame, with no headers and no redirect or gesture.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void anHttpAuthChallengeAsksForCredentialsThenProceedsWithThemOrCancels() {
        AdobeAuthSignInActivity activity = openSignInPage().get();
        WebView webView = find(activity);
        List<String> answers = new ArrayList<>();
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String user, String password) {
                answers.add(user + "/" + password);
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        // The same challenge runs twice. The primary button answers with the typed user and
        // password, and the secondary button cancels.
        for (int button : new int[]{com.adobe.spectrum.R.id.primaryButton, com.adobe.spectrum.R.id.secondaryButton}) {
            shadowOf(webView).getWebViewClient().onReceivedHttpAuthRequest(webView, handler, "intranet.example.com", "Staff");
            // Idling runs the fragment transaction that shows the dialog, so its view exists
            // before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            SpectrumDialog dialog = (SpectrumDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment");
            View form = dialog.getView();
            // The message is formatted from the challenge's host and realm.
            assertEquals(activity.getString(AppResources.StringResources.http_auth_message_format, "intranet.example.com", "Staff"),
                    ((TextView) form.findViewById(AppResources.Id.http_auth_message)).getText().toString());
            ((EditText) form.findViewById(AppResources.Id.http_auth_username)).setText("ada");
            ((EditText) form.findViewById(AppResources.Id.http_auth_password)).setText("lovelace");
            form.findViewById(button).performClick();
            // Idling again lets the dialog's removal run before the next round looks up the tag.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The answers come in button order: the typed user and password joined by a slash, then
        // the cancel.
        assertEquals(List.of("ada/lovelace", "cancel"), answers);
        // After both rounds no dialog remains under the tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment"));
    }

    @Test
    public void anSslErrorStopsTheLoadAndSaysWhatIsWrongWithTheCertificate() {
        AdobeAuthSignInActivity activity = openSignInPage().get();
        WebView webView = find(activity);
        List<String> answers = new ArrayList<>();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        String url = System.getProperty("ims.server.url") + "/ims/authorize";
        // An expired-certificate error on the authorize URL. The handler must be cancelled, never
        // proceeded, and a shown text gives the expired-certificate message.
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler,
                new SslError(SslError.SSL_EXPIRED, new SslCertificate("ims", "ca", "2001-01-01", "2002-01-01"), url));
        assertTrue(answers.contains("cancel"));
        assertFalse(answers.contains("proceed"));
        assertTrue(shows(activity, activity.getString(AppResources.StringResources.ssl_error_expired)));
    }

    @Test
    public void anErrorPageOfTheSignInServerShowsTheServersMessage() throws Exception {
        AdobeAuthSignInActivity activity = openSignInPage().get();
        WebView webView = find(activity);
        String url = System.getProperty("ims.server.url") + "/ims/authorize?client_id=nobody&redirect_uri=x";
        // The response passed in has no body, so the text shown cannot come from it. await keeps
        // idling until the text appears.
        shadowOf(webView).getWebViewClient().onReceivedHttpError(webView, request(url),
                new WebResourceResponse("application/json", "UTF-8", 400, "Bad Request", Map.of(), null));
        await(() -> shows(activity, "Unknown client nobody or redirect URI x."));
    }

    @Test
    public void tooManyRequestsEndsTheSignInWithTheServersRetryInterval() throws Exception {
        AuthManager.getInstance().addSignInResultCallback(recorder);
        try {
            AdobeAuthSignInActivity activity = openSignInPage().get();
            WebView webView = find(activity);
            // A 429 carrying Retry-After of 30 seconds ends the sign-in as service down. The
            // header value is passed through as the retry-interval string, and the page finishes
            // with RESULT_CANCELED.
            shadowOf(webView).getWebViewClient().onReceivedHttpError(webView,
                    request(System.getProperty("ims.server.url") + "/ims/authorize"),
                    new WebResourceResponse("text/plain", "UTF-8", 429, "Too Many Requests", Map.of("Retry-After", "30"), null));
            await(() -> !results.isEmpty());

            AuthException error = (AuthException) results.get(0);
            assertEquals(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_SERVICE_DOWN, error.getAuthErrorCode());
            assertEquals("30", error.getRetryInterval());
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        } finally {
            AuthManager.getInstance().removeSignInResultCallback(recorder);
        }
    }

    @Test
    public void theDataUsageNoticeShowsUntilItsButtonIsPressedAndTellsTheListener() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The notice is due before it has been shown.
        assertTrue(app.auth2.AuthManager.getInstance().shouldShowDataUsageNotice());
        List<String> heard = new ArrayList<>();
        AuthDialogFragment.DialogListener listener = () -> heard.add("dismissed");
        app.auth2.AuthManager.getInstance().showUserDataConsent(
                new app.auth2.AuthConfig.Builder().withActivity(host).build(), listener);
        // Idling runs the transaction that adds the dialog, so it is the host's first fragment.
        shadowOf(Looper.getMainLooper()).idle();

        AuthDialogFragment dialog = (AuthDialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        // Not cancelable, so back or a tap outside cannot dismiss it. Only its button can.
        assertFalse(dialog.isCancelable());
        dialog.getView().findViewById(R.id.auth_dialog_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("dismissed"), heard);
        assertFalse(dialog.isAdded());
        // Once the button has been pressed, the notice is no longer due.
        assertFalse(app.auth2.AuthManager.getInstance().shouldShowDataUsageNotice());
    }
}
