/*
 * Drives the PurchaseManager paywall with AppStoreSelector set to the SAMSUNG store type. The
 * tests check offer details, a cancelled payment, a refusal by receipt validation and the
 * restoring of purchases. The class starts the two local servers once. Each test signs in and
 * selects the store before it runs, and ends the session after it. The Recorder collects what the
 * ok and fail callbacks receive, for every paywall call, so the assertions read results and
 * PurchaseException errors back from it in order.
 */
package app.billing.samsung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.billing.BillingTestSupport;
import app.billing.BillingTestSupport.Recorder;
import app.billing.purchase.PayWallManager;
import app.billing.purchase.ProductQuery;
import app.billing.purchase.PurchaseManager;
import app.billing.purchase2.ProductWrapper;
import app.billing.result.BillingResultCode;
import app.purchase.errors.ErrorCode;
import app.sdk.callback.AppStoreSelector;
import app.ui.registry.IapHelper;
import commerce.error.PurchaseError;
import commerce.error.PurchaseException;

/** The paywall over the Galaxy Store: BillingManager with its Samsung client and the store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SamsungBillingTest {

    /**
     * Product ids asked of the store: YEARLY is the one whose details are checked, WEEKLY the one
     * bought and restored.
     */
    private static final String WEEKLY = "com.adobe.creativesdk.sample.weekly.paid.samsung";
    private static final String YEARLY = "com.adobe.creativesdk.sample.yearly.paid.samsung";

    /**
     * The paywall is the PurchaseManager singleton, shared by every test in the class rather than
     * made per test.
     */
    private final PurchaseManager paywall = PurchaseManager.getInstance();
    /**
     * A new Recorder per test: ok() and fail() hand out the callbacks, while error(), result() and
     * the errors and results lists read back what those callbacks received.
     */
    private final Recorder calls = new Recorder();
    /**
     * A real activity, built and set up by Robolectric, passed to startSubscription as the host of
     * the payment.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * ImsServer and LocalCloudServer are started once for the whole class, before any sign-in in
     * the per-test setup runs.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        localserver.ImsServer.start();
        stubs.cloud.LocalCloudServer.start();
    }

    @Before
    public void useTheGalaxyStore() throws Exception {
        BillingTestSupport.signIn();
        // Without a licensing id the flow skips the licence server and goes to the store.
        AppStoreSelector.configure(PayWallManager.AppStoreType.SAMSUNG, null, null);
    }

    @After
    public void endSession() throws Exception {
        BillingTestSupport.endSession();
    }

    @Test
    public void theStoreListsItsItemsAndCancelsAnUnpaidPayment() throws Exception {
        ProductQuery offers = BillingTestSupport.loadOffers(WEEKLY, YEARLY);
        assertEquals("$49.99", offers.getDetails().get(YEARLY).getAppStoreDetails().getIconUrl());
        assertEquals("1YEAR", offers.getDetails().get(YEARLY).getAppStoreDetails().getIntroductoryPrice());
        assertEquals(YEARLY, offers.getDetails().get(YEARLY).getAisDetails().getProductId());

        // Payment acceptance is not set in this test, and the test expects only the fail callback,
        // with an app-store error whose detail is a user cancellation.
        paywall.startSubscription(activity, WEEKLY, false, calls.ok(), calls.fail());
        PurchaseException cancelled = calls.error();
        assertEquals(PurchaseError.ErrorFromAppStore, cancelled.getErrorCode());
        assertEquals(BillingResultCode.AppStoreUserCanceled, cancelled.getAppStoreDetail());
    }

    @Test
    public void aPaidItemIsRefusedByTheReceiptServerAndReadBackOnlyWithASamsungAccount() throws Exception {
        // With payment accepted, the failure moves past the store step: the error now comes from
        // receipt validation (ErrorFromAIS) rather than from the app store.
        IapHelper.setPaymentAccepted(true);
        BillingTestSupport.loadOffers(WEEKLY, YEARLY);
        paywall.startSubscription(activity, WEEKLY, false, calls.ok(), calls.fail());
        PurchaseException refused = calls.error();
        assertEquals(PurchaseError.ErrorFromAIS, refused.getErrorCode());
        assertEquals(ErrorCode.ReceiptValidationFailed, refused.getAisDetail());

        // The first error is cleared so the final check on calls.errors sees only what the
        // restores produce.
        calls.errors.clear();
        // Before any account is on the device, restore succeeds with an empty list rather than
        // failing.
        paywall.restorePurchases(calls.ok(), calls.fail());
        assertTrue(((List<ProductWrapper>) calls.result()).isEmpty());

        // Adds an account of type com.osp.app.signin to the shadow AccountManager, and with it
        // present the next restore returns the weekly purchase.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ada@example.com", "com.osp.app.signin"));
        // The empty result from the first restore is cleared so calls.result() reads the second
        // restore's list.
        calls.results.clear();
        paywall.restorePurchases(calls.ok(), calls.fail());
        List<ProductWrapper> restored = calls.result();
        assertEquals(1, restored.size());
        assertEquals(WEEKLY, restored.get(0).getSku());
        // Neither restore reported an error through the fail callback.
        assertTrue(calls.errors.isEmpty());
    }
}
