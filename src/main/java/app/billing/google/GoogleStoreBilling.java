/*
 * Wraps the Play billing client behind the BillingService interface, with a second path on which
 * every call answers from the PurchaseManager cache and no client is built. Callers connect
 * through connectService before querying or purchasing, and the store calls are handed to
 * runWhenReady. queryPurchases leaves its result code and converted list in fields that
 * finishConnection reads later. launch records the pending product and old SKU that
 * onPurchaseResult uses to match and report the outcome, so a purchase result needs a preceding
 * launch.
 */
package app.billing.google;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import app.billing.purchase.PayWallManager;
import app.billing.purchase.PurchaseManager;
import app.billing.purchase2.BillingConverter;
import app.billing.purchase2.BillingService;
import app.billing.purchase2.ProductCallback;
import app.billing.purchase2.ProductDetails;
import app.billing.purchase2.ProductInfo;
import app.billing.purchase2.ProductWrapper;
import app.billing.purchase2.SkuDetailsListener;
import app.billing.result.BillingResult;
import commerce.purchase.PurchaseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Google Play store client: connects the Play billing client, queries subscription details
 * and the account's subscriptions, and runs the purchase and plan-change flows, reporting to the
 * BillingManager's listener the way SamsungBillingClient does for the Galaxy Store. In app-store
 * mode (PurchaseManager.isAppStoreEnabled) every answer comes from the PurchaseManager cache.
 */
public class GoogleStoreBilling extends BillingService<SkuDetails> implements PurchasesUpdatedListener {

    private final BillingConverter<SkuDetails, Purchase> converter;
    private BillingClient billingClient;
    /**
     * True only between startConnection and its setup or disconnect callback.
     */
    private boolean connecting;
    /**
     * The code and converted list from the last queryPurchases, read by finishConnection.
     */
    private int lastResultCode;
    private List<ProductInfo> purchaseList;
    /**
     * The product and replaced SKU of the flow in progress, set by launch and read when the result
     * arrives.
     */
    private ProductDetails<SkuDetails> pendingDetails;
    private String pendingOldSku;

    public GoogleStoreBilling(Listener listener, @NonNull PayWallManager.AppStoreType appStoreType, BillingConverter<SkuDetails, Purchase> converter) {
        super(listener);
        this.converter = converter;
        platform = appStoreType;
    }

    private static boolean isAppStoreEnabled() {
        return PurchaseManager.getInstance().isAppStoreEnabled();
    }

    @Override
    public void connect() {
        // In app-store mode no Play client is built.
        if (isAppStoreEnabled())
            return;

        if (billingClient == null) {
            // Built once and then reused; the client delivers purchase results to this object's
            // onPurchasesUpdated.
            billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        }
    }

    @Override
    public void reset() {
        super.reset();
        if (billingClient != null) {
            // Dropping the client makes isConnecting true again and forces connect to build a
            // fresh one.
            billingClient.endConnection();
            billingClient = null;
        }
    }

    @Override
    public boolean isConnecting() {
        // Always false in app-store mode; otherwise true while no client exists or a connection is
        // starting.
        return !isAppStoreEnabled() && (billingClient == null || connecting);
    }

    @Override
    public void connectService(final Runnable onReady) {
        // Cache mode counts as connected at once, and here onReady may be null.
        if (isAppStoreEnabled()) {
            connected = true;
            if (onReady != null) {
                onReady.run();
            }
            return;
        }
        connect();
        // A client that is already ready runs onReady right away without reconnecting.
        if (billingClient.isReady()) {
            connected = true;
            onReady.run();
            return;
        }
        connecting = true;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
                connecting = false;
                // Any code other than OK leaves the service disconnected and reports that code
                // instead of running onReady.
                connected = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
                if (connected) {
                    onReady.run();
                } else {
                    listener.onBillingError(result.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A later drop also clears both flags and is reported as SERVICE_DISCONNECTED.
                connecting = false;
                connected = false;
                listener.onBillingError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
            }
        });
    }

    /** Keeps the purchases of the last query, or reports the error that query had. */
    @Override
    public boolean finishConnection() {
        if (isAppStoreEnabled()) {
            // Cache mode always succeeds, with the cached purchases converted as subscriptions.
            replaceProducts(converter.toPurchaseList(PurchaseManager.getInstance().getCache().getPurchases(), "subs"));
            return true;
        } else if (lastResultCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
            replaceProducts(purchaseList);
            return true;
        }
        listener.onBillingError(lastResultCode);
        return false;
    }

    @Override
    public String getStoreName() {
        return "ANDROID";
    }

    @Override
    public String getPublicKey() {
        return "ANDROID_APP_STORE";
    }

    @Override
    public void querySkuDetails(final List<String> skuList, final SkuDetailsListener callback) {
        if (isAppStoreEnabled()) {
            // Cache mode answers with code 0 and every cached product, whatever SKUs were asked
            // for.
            callback.onSkuDetailsLoaded(new BillingResult(0, "ok"), PurchaseManager.getInstance().getCache().getProducts());
            return;
        }
        // Always asks for subscription SKUs; a null details list becomes an empty one, passed on
        // with the store's code and debug message.
        runWhenReady(() -> billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS).build(),
                (result, details) -> callback.onSkuDetailsLoaded(new BillingResult(result.getResponseCode(), result.getDebugMessage()),
                        details != null ? converter.toProductDetailsList(details) : Collections.<ProductDetails>emptyList())));
    }

    @Override
    public void queryPurchases(final ProductCallback callback) {
        if (isAppStoreEnabled()) {
            callback.onPurchasesLoaded(new BillingResult(0, "ok"),
                    converter.toPurchaseList(PurchaseManager.getInstance().getCache().getPurchases(), "subs"));
            return;
        }
        runWhenReady(() -> {
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            lastResultCode = result.getResponseCode();
            // A null purchase list counts as empty; the code and the converted list are kept for
            // finishConnection before the callback runs.
            List<Purchase> purchases = result.getPurchasesList() != null ? result.getPurchasesList() : new ArrayList<>();
            purchaseList = converter.toPurchaseList(purchases, "subs");
            callback.onPurchasesLoaded(new BillingResult(lastResultCode, result.getBillingResult().getDebugMessage()), purchaseList);
        });
    }

    @Override
    public void startPurchase(final Activity activity, final ProductDetails<SkuDetails> productDetails) {
        super.startPurchase(activity, productDetails);
        launch(activity, productDetails, null, 0);
    }

    @Override
    public void startPlanChange(final Activity activity, final String oldSku, final ProductDetails<SkuDetails> productDetails, final int prorationMode) {
        super.startPlanChange(activity, oldSku, productDetails, prorationMode);
        launch(activity, productDetails, oldSku, prorationMode);
    }

    private void launch(final Activity activity, final ProductDetails<SkuDetails> productDetails, final String oldSku, final int prorationMode) {
        // Stored before either branch so the result handler can match the product id and track the
        // old SKU.
        pendingDetails = productDetails;
        pendingOldSku = oldSku;
        if (isAppStoreEnabled()) {
            // The cache stands for the store: the purchase is made there and reported at once.
            PurchaseManager.getInstance().getCache().setPurchased(true);
            onPurchaseResult(BillingClient.BillingResponseCode.OK, "ok", PurchaseManager.getInstance().getCache().getPurchases());
            return;
        }
        runWhenReady(() -> {
            // Without store details nothing launches, and nothing is tracked or reported.
            if (productDetails.getPayload() == null) {
                return;
            }
            trackPurchaseEvent(purchaseType, PurchaseListener.PurchaseStage.onStart, oldSku, productDetails.getProductId(), null, 0);
            BillingFlowParams.Builder params = BillingFlowParams.newBuilder().setSkuDetails(productDetails.getPayload());
            if (oldSku != null) {
                // A plan change passes the old SKU, the value findSkuByProductId gives for it and
                // the caller's proration mode.
                params.setOldSku(oldSku, findSkuByProductId(oldSku)).setReplaceSkusProrationMode(prorationMode);
            }
            com.android.billingclient.api.BillingResult result = billingClient.launchBillingFlow(activity, params.build());
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                // A flow that fails to open goes to onPurchasesUpdated with no purchases, so it is
                // tracked and reported like a failed purchase; for example, any code other than a
                // cancel reaches onErrorWithMessage.
                onPurchasesUpdated(result, null);
            }
        });
    }

    /**
     * The outcome of a purchase flow: each purchase of the pending product is added (the manager's
     * listener then hears of it); a cancel or an error is tracked and reported.
     */
    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List<Purchase> purchases) {
        onPurchaseResult(result.getResponseCode(), result.getDebugMessage(), purchases);
    }

    private void onPurchaseResult(int code, String message, List<Purchase> purchases) {
        // With nothing pending the SKU reads "unknown", so no purchase can match, and a cancel or
        // error is tracked under that name.
        String sku = pendingDetails != null ? pendingDetails.getProductId() : "unknown";
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Only purchases of the pending product are added; any others in the same update
                // are ignored.
                if (purchase.getSku().equals(sku)) {
                    addProduct(new ProductWrapper(converter.toPurchase(purchase, "subs"), pendingDetails));
                }
            }
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            trackPurchaseEvent(purchaseType, PurchaseListener.PurchaseStage.onCancelled, pendingOldSku, sku, null, 0);
            // A cancel is tracked and then reported to the listener as a lost connection.
            listener.onConnectionLost();
        } else {
            // Every other code is tracked as onError with that code and passed on with the store's
            // message.
            trackPurchaseEvent(purchaseType, PurchaseListener.PurchaseStage.onError, pendingOldSku, sku, null, code);
            listener.onErrorWithMessage(code, message);
        }
    }
}
