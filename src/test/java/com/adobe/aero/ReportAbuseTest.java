/*
 * Tests of the abuse-report flow against the local content server. The helper form() opens the
 * reasons screen for an asset id, taps one reason and returns the form that reason opens, keeping
 * the reasons screen in a field so that a test can hand it the form's result. Each test then fills
 * in the form or changes connectivity, presses Send, and uses Flow.await to run the main thread
 * until the background send shows its outcome. Two further tests open the HTML page screen
 * directly: one through the terms link, one with and without a network.
 */
package com.adobe.aero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.adobe.aero.jni.JNIUtils;
import com.adobe.aero.screens.HtmlContentRendererActivity;
import com.adobe.aero.screens.MBReportAbuseFormFragmentActivity;
import com.adobe.aero.screens.MBReportAbuseFragmentActivity;

import localserver.ContentServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportAbuseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class, before any test, so that each form's send has a server
        // to answer it.
        ContentServer.start();
    }

    /** The reasons screen for reported content, as the viewer opens it; the form for one reason. */
    private MBReportAbuseFormFragmentActivity form(String assetId, int reasonButton) {
        // The asset id extra names the reported content, and the form sends it with the report;
        // "no-such-content" below is an id the server does not know.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MBReportAbuseFragmentActivity.class)
                .putExtra(MBReportAbuseFragmentActivity.INTENT_DOCUMENT_ASSET_ID, assetId);
        reasons = Robolectric.buildActivity(MBReportAbuseFragmentActivity.class, intent).setup().get();
        // The reasons screen is registered with JNIUtils before the reason tap, so that it is the
        // activity JNIUtils holds while the form is opened and used.
        JNIUtils.setActivity(reasons);
        reasons.findViewById(reasonButton).performClick();
        // Flow.next fails unless the reason tap started exactly the form activity; it then builds
        // that form with the intent that was started.
        return Flow.next(reasons, MBReportAbuseFormFragmentActivity.class);
    }

    /**
     * Set by each call to form() so that a test can deliver the form's result back to the screen
     * that started it.
     */
    private MBReportAbuseFragmentActivity reasons;

    private static void fillIn(MBReportAbuseFormFragmentActivity form) {
        ((TextView) form.findViewById(R.id.name_input)).setText("Jane Doe");
        ((TextView) form.findViewById(R.id.email_input)).setText("jane@example.com");
    }

    @Test
    public void aSentReportClosesTheFormAndTheReasons() throws Exception {
        MBReportAbuseFormFragmentActivity form = form("chair", R.id.report_abuse_reason_defamation_button);
        assertEquals("Defamation", ((TextView) form.findViewById(R.id.title_text_view)).getText().toString());
        // Signed out: nothing is prefilled, and Send waits for a name and a valid e-mail.
        assertEquals("", ((TextView) form.findViewById(R.id.name_input)).getText().toString());
        // With both fields empty, the Send button stays disabled; after fillIn the name is present
        // and the e-mail is valid, so it becomes enabled.
        assertFalse(form.findViewById(R.id.send_button).isEnabled());
        fillIn(form);
        assertTrue(form.findViewById(R.id.send_button).isEnabled());

        form.findViewById(R.id.send_button).performClick();
        // The send is finished by background work that posts to the main thread, so the test waits
        // until the form finishes itself rather than checking right after the click.
        Flow.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Robolectric does not route results between activities on its own, so the form's OK
        // result is handed to the reasons screen here; on receiving it, the reasons screen
        // finishes too.
        shadowOf(reasons).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        assertTrue(reasons.isFinishing());
    }

    @Test
    public void anEmailWhoseDomainHasASubdomainEnablesSend() {
        MBReportAbuseFormFragmentActivity form = form("chair", R.id.report_abuse_reason_defamation_button);
        fillIn(form);
        ((TextView) form.findViewById(R.id.email_input)).setText("jane@mail.example.com");
        assertTrue(form.findViewById(R.id.send_button).isEnabled());
    }

    @Test
    public void aReportOnUnknownContentShowsTheErrorToast() throws Exception {
        // The server does not know this asset id, so the send fails; the form shows the error text
        // in its own view tree and stays open.
        MBReportAbuseFormFragmentActivity form = form("no-such-content", R.id.report_abuse_reason_others_button);
        fillIn(form);
        form.findViewById(R.id.send_button).performClick();
        String error = form.getString(R.string.REPORT_ABUSE_FORM_SUBMIT_ERROR_MESSAGE);
        Flow.await(() -> Flow.shows(form.getWindow().getDecorView(), error));
        assertFalse(form.isFinishing());
    }

    @Test
    public void offlineTheFormSaysSoAndSendsNothing() throws Exception {
        MBReportAbuseFormFragmentActivity form = form("chair", R.id.report_abuse_reason_hate_content_button);
        fillIn(form);
        ConnectivityManager connectivity = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the form reports being offline when Send is pressed and
        // stays open, so nothing is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        form.findViewById(R.id.send_button).performClick();
        String offline = form.getString(R.string.REPORT_ABUSE_FORM_OFFLINE_MESSAGE);
        Flow.await(() -> Flow.shows(form.getWindow().getDecorView(), offline));
        assertFalse(form.isFinishing());
    }

    @Test
    public void theTermsLinkOpensTheTitledPage() {
        // No asset id is needed here: only the description's link is used, and no report is sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MBReportAbuseFragmentActivity.class);
        MBReportAbuseFragmentActivity reasons = Robolectric.buildActivity(MBReportAbuseFragmentActivity.class, intent).setup().get();
        TextView description = reasons.findViewById(R.id.report_abuse_description);
        Spanned text = (Spanned) description.getText();
        // The terms link is the first ClickableSpan in the description text; calling onClick plays
        // the part of a tap on the link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(description);

        HtmlContentRendererActivity page = Flow.next(reasons, HtmlContentRendererActivity.class);
        assertEquals("Terms of Use", ((TextView) page.findViewById(R.id.html_content_renderer_title_text_view)).getText().toString());
        WebView web = page.findViewById(R.id.html_content_renderer_web_view);
        // The page loads the URL from the terms string resource, which is read from the web view's
        // shadow because nothing is fetched.
        assertEquals(page.getString(R.string.REPORT_ABUSE_TERMS_OF_USE_LINK), shadowOf(web).getLastLoadedUrl());
        // The action bar's back button finishes the page screen.
        page.findViewById(R.id.icon_actionbar_back_button).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageThatNeedsTheNetworkOpensOnlyWithOne() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The active network is marked as validated, so the page that needs the internet opens and
        // does not finish itself.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlContentRendererActivity.class)
                .putExtra(HtmlContentRendererActivity.INTENT_EXTRA_URL, "http://www.adobe.com/go/terms_en")
                .putExtra(HtmlContentRendererActivity.INTENT_EXTRA_NEEDS_INTERNET, true);
        // Both builds use the same intent, so the only difference between the two cases is the
        // connectivity state set in between.
        assertFalse(Robolectric.buildActivity(HtmlContentRendererActivity.class, intent).setup().get().isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        HtmlContentRendererActivity page = Robolectric.buildActivity(HtmlContentRendererActivity.class, intent).setup().get();
        // With no active network, the page finishes during setup and shows the toast instead of
        // loading.
        assertTrue(page.isFinishing());
        assertEquals("Not connected to internet", ShadowToast.getTextOfLatestToast());
    }
}
