/*
 * Checks the paywall through PurchaseManager's public calls and the answers that reach Recorder
 * callbacks, progress listeners or the notification center. Two local servers start once per
 * class. After each test, BillingTestSupport.endSession resets the singletons and static billing
 * state. Most tests sign in and load both offers before buying. Each test picks its path by
 * passing a null licensing id to AppStoreSelector.configure, which skips the licence server, and
 * by calling BillingClient.setPaymentAccepted.
 */
package app.billing.purchase;

import static app.billing.BillingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Observer;

import account.profile.NglProfileHandler;
import account.profile.ProfileData;
import app.auth.signin.AppPreferences;
import app.billing.BillingTestSupport.Recorder;
import app.billing.BillingTestSupport;
import app.billing.purchase2.ProductWrapper;
import app.billing.result.BillingResultCode;
import app.notification.NotificationCenter;
import app.notification.NotificationPayload;
import app.notification.NotificationType;
import app.purchase.errors.ErrorCode;
import app.sdk.callback.AppStoreSelector;
import commerce.error.PurchaseError;
import commerce.error.PurchaseException;
import commerce.purchase.PurchaseListener;

/** The paywall's jobs, from the app's entry point (PurchaseManager) to the store and server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PayWallTest {

    /**
     * Both ids are loaded by loadOffers; YEARLY is also the target of the plan-change and
     * product-detail tests.
     */
    static final String WEEKLY = "adobe.csdk.sample.app.subscription.weekly";
    static final String YEARLY = "adobe.csdk.sample.app.subscription.yearly";

    /**
     * PurchaseManager is a singleton, so its state survives between tests unless endSession clears
     * it.
     */
    private final PurchaseManager paywall = PurchaseManager.getInstance();
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty Recorder.
     */
    private final Recorder calls = new Recorder();
    /**
     * Host activity passed to the purchase calls.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once, before any test signs in; every test that signs in or loads offers needs
        // these servers.
        localserver.ImsServer.start();
        stubs.cloud.LocalCloudServer.start();
    }

    @After
    public void endSession() throws Exception {
        BillingTestSupport.endSession();
    }

    private ProductQuery loadOffers() throws Exception {
        return BillingTestSupport.loadOffers(WEEKLY, YEARLY);
    }

    @Test
    public void offersCarryTheCatalogAndTheStorePrices() throws Exception {
        BillingTestSupport.signIn();
        ProductQuery offers = loadOffers();

        assertTrue(offers.getProductIds().isEmpty());
        ProductDetails weekly = offers.getDetails().get(WEEKLY);
        assertEquals("$1.99", weekly.getAppStoreDetails().getIconUrl());
        assertEquals(1.99, weekly.getAppStoreDetails().getPrice(), 0.001);
        assertEquals(WEEKLY, weekly.getAisDetails().getProductId());
        assertTrue(weekly.getAisDetails().isProductActive());
        assertNull(weekly.getAisDetails().getPurchaseInfo());
        // One entry per loaded product, two in all, seen through PayWallManager's map.
        assertEquals(2, PayWallManager.getInstance().getProductDetailsMap().size());
    }

    @Test
    public void theProgressListenerHearsEachStepInItsOwnStage() throws Exception {
        List<String> steps = new ArrayList<>();
        // The listener is set before signIn so that it hears every step of loadOffers.
        paywall.setProgressListener(new PurchaseListener() {
            public void onStart(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
                steps.add("start " + step);
            }

            public void onSuccess(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
                steps.add("success " + step);
            }

            public void onError(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
                steps.add("error " + step);
            }

            public void onCancelled(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
                steps.add("cancelled " + step);
            }
        });
        BillingTestSupport.signIn();
        loadOffers();
        // Other operations are reported to the same listener, so only price-detail steps are kept;
        // exactly one start and one success must remain.
        steps.removeIf(step -> !step.endsWith("ProductPriceDetails"));
        assertEquals(Arrays.asList("start ProductPriceDetails", "success ProductPriceDetails"), steps);
    }

    @Test
    public void aSubscriptionNeedsASignedInUserAndALicenceWorkflow() throws Exception {
        // Before signIn the call is refused at once through the fail callback with
        // UserNotAuthenticated.
        paywall.startSubscription(activity, WEEKLY, false, calls.ok(), calls.fail());
        PurchaseException refused = calls.error();
        assertEquals(PurchaseError.UserNotAuthenticated, refused.getErrorCode());

        BillingTestSupport.signIn();
        loadOffers();
        List<String> steps = new ArrayList<>();
        paywall.setProgressListener(new PurchaseListener() {
            public void onStart(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
                steps.add(source + " " + step);
            }

            public void onSuccess(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
                // On success the listener also records the source of the HTTP response, which is
                // how the licence server's profile status is checked.
                steps.add(source + " " + step + " " + data.getHttpResponse().getSource());
            }

            public void onError(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
                steps.add("error");
            }

            public void onCancelled(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
                steps.add("cancelled");
            }
        });
        paywall.startSubscription(activity, WEEKLY, false, calls.ok(), calls.fail());
        // Two entries are expected: the licence query's start and its success.
        waitFor("the licence server's answer", () -> steps.size() == 2);
        // The licence server offers no purchase workflow, so the store is never asked.
        assertEquals(Arrays.asList("NGL QueryCommerceNGLWorkflow",
                "NGL QueryCommerceNGLWorkflow " + NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusUnavailable), steps);
        assertTrue(calls.results.isEmpty());
    }

    @Test
    public void theStoreCancelsAnUnpaidPurchase() throws Exception {
        BillingTestSupport.signIn();
        // Without a licensing id the flow skips the licence server and goes to the store.
        AppStoreSelector.configure(PayWallManager.AppStoreType.ANDROID, null, null);
        loadOffers();
        paywall.startSubscription(activity, WEEKLY, false, calls.ok(), calls.fail());
        // endSession leaves payment refused, so with no licensing id the store cancels and the
        // error carries the store's cancel code.
        PurchaseException cancelled = calls.error();
        assertEquals(PurchaseError.ErrorFromAppStore, cancelled.getErrorCode());
        assertEquals(BillingResultCode.AppStoreUserCanceled, cancelled.getAppStoreDetail());
        assertTrue(calls.results.isEmpty());
    }

    @Test
    public void aPaidPurchaseIsRefusedWhenTheReceiptServerCannotConfirmIt() throws Exception {
        BillingTestSupport.signIn();
        AppStoreSelector.configure(PayWallManager.AppStoreType.ANDROID, null, null);
        // With payment accepted the purchase gets past the store and reaches the receipt server,
        // which refuses to validate it.
        BillingClient.setPaymentAccepted(true);
        loadOffers();
        paywall.startSubscription(activity, WEEKLY, false, calls.ok(), calls.fail());
        PurchaseException refused = calls.error();
        assertEquals(PurchaseError.ErrorFromAIS, refused.getErrorCode());
        assertEquals(ErrorCode.ReceiptValidationFailed, refused.getAisDetail());
        assertTrue(calls.results.isEmpty());
    }

    @Test
    public void aPlanChangeNeedsAPlanToChangeFromAndEndsAtTheReceiptServer() throws Exception {
        BillingTestSupport.signIn();
        loadOffers();
        // No plan has been bought yet, so the change has no old product and is refused before
        // reaching the store, with the message checked below.
        paywall.startPurchase(activity, YEARLY, 1, calls.ok(), calls.fail());
        PurchaseException refused = calls.error();
        assertEquals(PurchaseError.ErrorFromClientApp, refused.getErrorCode());
        assertTrue(refused.getErrorType().contains("oldProductId, newProductId is null"));

        AppStoreSelector.configure(PayWallManager.AppStoreType.ANDROID, null, null);
        BillingClient.setPaymentAccepted(true);
        paywall.startSubscription(activity, WEEKLY, false, calls.ok(), calls.fail());
        // Two errors: the refused plan change above plus this purchase's receipt failure.
        waitFor("the first purchase's end", () -> calls.errors.size() == 2);
        loadOffers();
        // The current product reads WEEKLY even though the receipt was refused, so the store-side
        // purchase alone sets it.
        assertEquals(WEEKLY, PayWallManager.getInstance().getCurrentPurchasedProductId());
        List<String> steps = new ArrayList<>();
        paywall.setProgressListener(new PurchaseListener() {
            public void onStart(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
            }

            public void onSuccess(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
                // a price refresh that the first purchase started may still be answering
                if (step != PurchaseOperation.ProductPriceDetails) {
                    steps.add(source + " " + step);
                }
            }

            public void onError(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
            }

            public void onCancelled(PurchaseSource source, PurchaseOperation step, PurchaseResponse data) {
            }
        });
        // error() returns the first error, so the list is cleared to read this call's error.
        calls.errors.clear();
        paywall.startPurchase(activity, YEARLY, 1, calls.ok(), calls.fail());
        PurchaseException claim = calls.error();
        // The only success other than a price refresh is the store's plan change; the receipt step
        // that follows does not succeed.
        assertEquals(Arrays.asList("APP_STORE AppStoreChangePlan"), steps);
        assertEquals(ErrorCode.ReceiptValidationFailed, claim.getAisDetail());
        assertTrue(calls.results.isEmpty());
    }

    @Test
    public void theStoreListsItsProductsAndNoPurchases() throws Exception {
        // "not.sold" is not offered by the store, so it is dropped and only YEARLY comes back.
        paywall.fetchProductDetails(Arrays.asList(YEARLY, "not.sold"), calls.ok(), calls.fail());
        List<app.billing.purchase2.ProductDetails> details = calls.result();
        assertEquals(1, details.size());
        assertEquals(YEARLY, details.get(0).getProductId());
        assertEquals("P1Y", details.get(0).getIntroductoryPrice());

        // result() returns the newest entry without waiting if any result exists, so the old one
        // is cleared first.
        calls.results.clear();
        paywall.fetchPurchases(calls.ok(), calls.fail());
        // Unchecked cast: the Recorder stores results as Object.
        assertTrue(((List<ProductWrapper>) calls.result()).isEmpty());
        assertTrue(calls.errors.isEmpty());
    }

    @Test
    public void thePurchaseHistoryGetsNoLicence() throws Exception {
        BillingTestSupport.signIn();
        paywall.fetchPurchaseHistory(calls.ok(), calls.fail());
        // The licence server's lack of a profile arrives as a success with status Unavailable and
        // no profile model.
        ProfileData licence = calls.result();
        assertEquals(NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusUnavailable, licence.getSource());
        assertNull(licence.getProfileModel());
    }

    @Test
    public void restoringSubscriptionsWithNothingBoughtIsRefused() throws Exception {
        BillingTestSupport.signIn();
        // Nothing was bought, so restoring is refused by the receipt server with
        // PurchaseInfoIsNull.
        paywall.fetchSubscriptions(calls.ok(), calls.fail());
        PurchaseException refused = calls.error();
        assertEquals(PurchaseError.ErrorFromAIS, refused.getErrorCode());
        assertEquals(ErrorCode.PurchaseInfoIsNull, refused.getAisDetail());
        assertTrue(calls.results.isEmpty());
    }

    @Test
    public void restoreFindsNoPurchasesInTheChosenStores() throws Exception {
        // No sign-in is needed here. The restore filtered to the Android store and the unfiltered
        // restore both find nothing.
        paywall.restorePurchasesWithFilter(EnumSet.of(PayWallManager.AppStoreType.ANDROID), calls.ok(), calls.fail());
        assertTrue(((List<ProductWrapper>) calls.result()).isEmpty());
        calls.results.clear();
        paywall.restorePurchases(calls.ok(), calls.fail());
        assertTrue(((List<ProductWrapper>) calls.result()).isEmpty());
        assertTrue(calls.errors.isEmpty());
    }

    @Test
    public void clearingTheSessionNeedsASignedInUser() throws Exception {
        // clearSession takes no callbacks, so the failure callback is set on the manager
        // beforehand.
        paywall.setFailureCallback(calls.fail());
        paywall.clearSession();
        PurchaseException refused = calls.error();
        assertEquals(PurchaseError.UserNotAuthenticated, refused.getErrorCode());
    }

    @Test
    public void disconnectingDropsTheLoadedOffers() throws Exception {
        BillingTestSupport.signIn();
        loadOffers();
        assertFalse(PayWallManager.getInstance().getProductDetailsMap().isEmpty());
        // disconnect empties the shared product map that loadOffers filled.
        paywall.disconnect();
        assertTrue(PayWallManager.getInstance().getProductDetailsMap().isEmpty());
    }

    @Test
    public void theLicenceFirstFlowShowsThePaywallDataOfTheRefusedLicence() throws Exception {
        List<ResultPair> shown = new ArrayList<>();
        // The observer hears every notification of this type and keeps only those whose payload
        // carries paywall data.
        Observer observer = (notice, payload) -> {
            Object data = ((NotificationPayload) payload).getData().get(NotificationPayload.PAY_WALL_DATA_NAME);
            if (data != null) {
                shown.add((ResultPair) data);
            }
        };
        NotificationCenter.getInstance().addObserver(NotificationType.AdobePayWallDataNotification, observer);
        try {
            BillingTestSupport.signIn();
            loadOffers();
            // Debug logging is turned off for this flow and turned back on in finally, since
            // endSession does not touch it.
            paywall.setDebugLogging(false);
            paywall.startSubscription(activity, WEEKLY, false, calls.ok(), calls.fail());
            waitFor("the paywall data", () -> !shown.isEmpty());
            assertEquals(NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusUnavailable, shown.get(0).getCurrent().getSource());
            assertTrue(calls.results.isEmpty());
        } finally {
            // Removed in finally so later tests' notifications do not reach this list.
            NotificationCenter.getInstance().removeObserver(NotificationType.AdobePayWallDataNotification, observer);
            paywall.setDebugLogging(true);
        }
    }

    @Test
    public void onlyTheCannedStoreOfATestGivesAPaidLicence() throws Exception {
        BillingTestSupport.signIn();
        // The store is enabled and the licensing id is null, so the store answers with a paid
        // licence: status Available and the product id saved in preferences.
        paywall.setAppStoreEnabled(true);
        AppStoreSelector.configure(PayWallManager.AppStoreType.ANDROID, null, null);
        loadOffers();
        paywall.startSubscription(activity, WEEKLY, false, calls.ok(), calls.fail());
        ResultPair licence = calls.result();
        assertEquals(NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusAvailable, licence.getCurrent().getSource());
        assertEquals(WEEKLY, AppPreferences.getInstance().getString("CurrentPurchasedProductId"));
    }
}
