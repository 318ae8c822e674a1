/*
 * Runs under Robolectric against a local cloud server started once for the class, recording each
 * progress-listener call as its kind and step. It asks for the licence profile, then reports a
 * cancelled purchase workflow. It checks that both answers have the Unavailable status and that
 * the listener saw each step start and succeed, in that order.
 */
package account.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.billing.BillingTestSupport.Recorder;
import app.billing.purchase.PurchaseManager;
import app.ngl.response.NglResponseBuilder;
import app.ngl.workflow.Workflow;
import commerce.purchase.PurchaseListener;
import network.error.NglWorkflowType;

/** The licence profile, asked of the licence server's stand-in, which always refuses a licence. */
@RunWith(RobolectricTestRunner.class)
public class NglProfileHandlerTest {

    /**
     * Listener calls in arrival order; the last assertion compares the whole list, so any extra
     * error or cancelled entry fails the test.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Both handler calls are given this main-looper Handler for their callbacks.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @BeforeClass
    public static void startServer() {
        stubs.cloud.LocalCloudServer.start();
    }

    /**
     * Removes the listener after each test so it records nothing for other tests that use the
     * shared PurchaseManager.
     */
    @After
    public void stopListening() {
        PurchaseManager.getInstance().clearProgressListener();
    }

    @Test
    public void theProfileAndAWorkflowResultAreAnsweredWithoutALicence() throws Exception {
        PurchaseManager.getInstance().setProgressListener(new PurchaseListener() {
            public void onStart(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
                events.add("start " + step);
            }

            public void onSuccess(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
                events.add("success " + step);
            }

            public void onError(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
                events.add("error " + step);
            }

            public void onCancelled(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
                events.add("cancelled " + step);
            }
        });
        // The test application's package name is used as the app id for both calls.
        String appId = RuntimeEnvironment.getApplication().getPackageName();
        NglProfileHandler handler = NglProfileHandler.getInstance();

        // Recorder supplies the success and failure callbacks, and result() yields the ProfileData
        // that was recorded.
        Recorder profile = new Recorder();
        handler.fetchProfile(appId, null, false, profile.ok(), profile.fail(), main);
        ProfileData refused = profile.result();
        assertEquals(NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusUnavailable, refused.getSource());
        assertNull(refused.getProfileModel());

        Workflow purchase = new Workflow(NglWorkflowType.APP_STORE_WORKFLOW, null, Workflow.WorkflowId.START_PURCHASE, null, null, "");
        // The workflow carries a cancelled purchase response built for ANDROID; the expected
        // events name its report step ReportCommerceNGLWorkflowResult.
        purchase.setResponse(NglResponseBuilder.getPurchaseCancelledResponse("ANDROID"));
        Recorder report = new Recorder();
        handler.fetchProfileWithWorkflow(appId, Arrays.asList("adobe.csdk.sample.app.subscription.weekly"), purchase,
                report.ok(), report.fail(), "ANDROID", appId, main);
        ProfileData afterReport = report.result();
        assertEquals(NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusUnavailable, afterReport.getSource());
        // Exactly four entries: the profile query and the workflow report each start and succeed,
        // so neither reaches onError or onCancelled even though the profile stays unavailable.
        assertEquals(Arrays.asList("start QueryNGLUserProfile", "success QueryNGLUserProfile",
                "start ReportCommerceNGLWorkflowResult", "success ReportCommerceNGLWorkflowResult"), events);
    }
}
