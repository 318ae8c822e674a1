/*
 * Fetches the product catalog and claims a receipt through the purchase service singleton, with
 * results delivered to a Recorder's ok and fail callbacks on a main-looper Handler. The test reads
 * the outcome back with result() for a success or error() for a failure. The server is started
 * once for the whole class.
 */
package billing.ais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.billing.BillingTestSupport.Recorder;
import app.billing.google.PlayBillingConverter;
import app.billing.purchase2.ProductWrapper;
import app.purchase.errors.ErrorCode;
import app.purchase.errors.PurchaseError;
import app.purchase.offers.OffersResponse;

/** The subscription server's catalog and receipt claim, against its stand-in on the local cloud server. */
@RunWith(RobolectricTestRunner.class)
public class AisPurchaseServiceTest {

    /**
     * getInstance returns the shared service, so both tests use the same instance.
     */
    private final AisPurchaseService ais = AisPurchaseService.getInstance();
    /**
     * Callbacks are posted through this Handler on the main looper.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @BeforeClass
    public static void startServer() {
        stubs.cloud.LocalCloudServer.start();
    }

    @Test
    public void theCatalogListsTheAppsOffersInTheStore() throws Exception {
        Recorder calls = new Recorder();
        // The app id, store name and product group select the catalog, and the Handler chooses
        // where the callbacks run.
        ais.getProductCatalogs("com.adobe.aero", "SAMSUNG", "aero.subscriptions", calls.ok(), calls.fail(), main);
        OffersResponse offers = calls.result();
        assertEquals("com.adobe.aero", offers.getAppId());
        assertEquals(2, offers.getProducts().size());
        // Products are compared by position, so the order the server lists them in matters.
        assertEquals("com.adobe.creativesdk.sample.weekly.paid.samsung", offers.getProducts().get(0).getProductId());

        // A different app id with no product group is refused with InvalidTouchApp instead of
        // returning a catalog.
        ais.getProductCatalogs("com.adobe.other", "ANDROID", null, calls.ok(), calls.fail(), main);
        PurchaseError refused = calls.error();
        assertEquals(ErrorCode.InvalidTouchApp, refused.getErrorCode());
    }

    @Test
    public void aClaimIsNeverGrantedByTheStandIn() throws Exception {
        PlayBillingConverter converter = new PlayBillingConverter();
        // A weekly subscription priced at 1,990,000 micros, which is 1.99 in the stated currency.
        SkuDetails sku = new SkuDetails("{\"productId\":\"adobe.csdk.sample.app.subscription.weekly\",\"type\":\"subs\","
                + "\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1W\"}");
        Purchase purchase = new Purchase("{\"productId\":\"adobe.csdk.sample.app.subscription.weekly\",\"purchaseToken\":\"t1\"}", "sig");
        // The converter turns the billing library's Purchase and SkuDetails into the app's own
        // types, and ProductWrapper pairs them for the claim.
        ProductWrapper product = new ProductWrapper(converter.toPurchase(purchase, "subs"), converter.toProductDetails(sku));

        Recorder calls = new Recorder();
        ais.claimReceipt(product, "com.adobe.aero", "ANDROID", false, calls.ok(), calls.fail(), main);
        PurchaseError refused = calls.error();
        assertEquals(ErrorCode.ReceiptValidationFailed, refused.getErrorCode());
        // The error type carries the refusal's message text.
        assertTrue(refused.getErrorType().contains("the store could not confirm the receipt"));

        Recorder other = new Recorder();
        // The same product claimed for the other store, with the flag set to true, is refused as
        // InvalidProduct.
        ais.claimReceipt(product, "com.adobe.aero", "SAMSUNG", true, other.ok(), other.fail(), main);
        assertEquals(ErrorCode.InvalidProduct, ((PurchaseError) other.error()).getErrorCode());
        // Neither recorder received a success result.
        assertTrue(calls.results.isEmpty() && other.results.isEmpty());
    }
}
