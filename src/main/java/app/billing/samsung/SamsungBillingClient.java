/*
 * Runs store billing through an IapHelper or, when PurchaseManager reports the app store enabled,
 * answers the connection, query and purchase calls from PurchaseManager's cache. connect creates
 * the helper, connectService binds it under a 6-second timeout, and runWhenReady defers lookups to
 * GetProductsTask and QueryPurchasesTask, whose callbacks convert results with the
 * BillingConverter. startPurchase sends a pass-through tag that onDetailLoaded checks before
 * queuing the purchase. Store error codes go through mapErrorCode into BillingResultCode values,
 * and the last owned-items query is kept for finishConnection.
 */
package app.billing.samsung;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.billing.purchase.PayWallManager;
import app.billing.purchase.PurchaseManager;
import commerce.purchase.PurchaseListener;
import app.billing.purchase2.BillingConverter;
import app.billing.purchase2.BillingService;
import app.billing.purchase2.ProductCallback;
import app.billing.purchase2.ProductDetails;
import app.billing.purchase2.ProductInfo;
import app.billing.purchase2.ProductWrapper;
import app.billing.purchase2.SkuDetailsListener;
import app.billing.result.BillingResult;
import app.common.R;
import app.context.AppContextProvider;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import app.sync.listener.DetailListener;
import app.sync.listener.GroupsListener;
import app.sync.listener.ItemsListener;
import app.sync.listener.ProgressListener;
import app.ui.registry.IapHelper;
import iap.lib.core.model.ErrorListener;
import iap.lib.core.model.SyncDetail;
import iap.lib.core.model.SyncEntry;
import iap.lib.core.model.SyncItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class handles all transactions (e.g querying products, purchase inventory, subscribe.. etc)
 * Come from AppStore (e.g. Google play store, Samsung App store..etc)
 * */
public class SamsungBillingClient extends BillingService<SyncDetail> implements DetailListener {

    /**
     * Sent as the pass-through parameter in startPayment; onDetailLoaded queues a purchase only
     * when the result carries this same value.
     */
    private final static String TEMP_PASS_THROUGH_TAG = "TEMP_PASS_THROUGH";
    private final BillingConverter<SyncDetail, SyncEntry> converter;
    /**
     * Null until connect runs and again after reset disposes it; isConnecting treats null as still
     * connecting.
     */
    private IapHelper paymentClient;
    /**
     * Raw store code from the last owned-items query, not yet mapped; stays 0 until that query
     * answers.
     */
    private int lastResultCode;
    /**
     * Purchases from the last owned-items query, or an empty list when no account is signed in;
     * while still null, finishConnection takes the failure branch.
     */
    private List<ProductInfo> purchaseList;
    /**
     * Store details of the purchase in flight, set by startPurchase and read by onDetailLoaded for
     * the item id and the queued purchase.
     */
    private SyncDetail purchaseVo;
    /**
     * True while a bind attempt is outstanding, so connectService does not start a second one.
     */
    private boolean pendingQuery;
    /**
     * Debuggable builds default to test mode and others to production; this reads the application
     * context when the object is built.
     */
    private IapHelper.OperationMode operationMode = (AppContextProvider.getInstance().getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ?
            IapHelper.OperationMode.OPERATION_MODE_TEST :
            IapHelper.OperationMode.OPERATION_MODE_PRODUCTION;

    public SamsungBillingClient(Listener listener, @NonNull PayWallManager.AppStoreType appStoreType, BillingConverter<SyncDetail, SyncEntry> converter, @Nullable IapHelper.OperationMode operationMode) {
        super(listener);
        this.converter = converter;
        if (operationMode != null) this.operationMode = operationMode;
        platform = appStoreType;
    }

    private void queuePurchase(ProductInfo product, ProductDetails<SyncDetail> productDetail) {
        addProduct(new ProductWrapper(product, productDetail));
    }

    /*
     * Maps a Samsung IAP error code to an AppStore result code (see BillingResultCode)
     * */
    private int mapErrorCode(int billingError) {
        // Example: -1011 and -1010 both become -3, which fromAppStoreCode reads as
        // AppStoreServiceTimeout; 0 passes through as success and any unlisted code becomes 6,
        // AppStoreError.
        switch (billingError) {
            case -1008:
                return 2; // AppStoreServiceUnavailable
            case -1007:
                return 4; // AppStoreItemUnavailable
            case -1001:
                return 3; // AppStoreBillingUnavailable
            case 0:
                return 0;
            case 1:
                return 1; // AppStoreUserCanceled
            case -1014:
                return 9; // AppStoreProductDetailsListEmpty
            case -1013:
            case -1012:
                return -2; // AppStoreFeatureNotSupported
            case -1011:
            case -1010:
                return -3; // AppStoreServiceTimeout
            case -1005:
                return 4; // AppStoreItemUnavailable
            case -1004:
                return 5; // AppStoreDeveloperError
            case -1003:
                return 7; // AppStoreItemAlreadyOwned
            default:
                return 6; // AppStoreError
        }
    }

    private boolean hasSamsungAccount(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        // Before API 23 the GET_ACCOUNTS permission is checked at runtime and a missing grant
        // counts as no account; from 23 on the lookup runs without that check.
        if (Build.VERSION.SDK_INT < 23) {
            int checkPermission = context.getPackageManager().checkPermission("android.permission.GET_ACCOUNTS", context.getPackageName());
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        Account[] accountsByType = accountManager.getAccountsByType("com.osp.app.signin");
        return accountsByType.length > 0;
    }

    @Override
    public void onDetailLoaded(ErrorListener error, SyncEntry result) {
        // A callback without an error object is ignored, including any result it carries.
        if (error == null) {
            return;
        }

        // Code 0 is success: a purchase is queued only if one was started and the result's
        // pass-through parameter equals the tag sent with it.
        if (error.errorCode() == 0) {
            if (purchaseVo != null && result != null) {
                if (result.getPassThroughParam() == null) {
                    return;
                }
                if (TEMP_PASS_THROUGH_TAG.equals(result.getPassThroughParam())) {
                    // Purchases arriving here are always typed as subscriptions, whatever the
                    // product's own type.
                    queuePurchase(converter.toPurchase(result, "subs"), converter.toProductDetails(purchaseVo));
                } else {
                    Logger.log(LogLevel.DEBUG, tag, "PASS_THROUGH_PARAM is mismatched");
                }
            } else {
                Logger.log(LogLevel.DEBUG, tag, "purchaseVo: null");
            }
        } else {
            // Code 1 is a user cancel: it is tracked as cancelled with code 0 and reported as a
            // lost connection rather than an error.
            if (error.errorCode() == 1) {
                trackPurchaseEvent(
                        purchaseType,
                        PurchaseListener.PurchaseStage.onCancelled,
                        null,
                        purchaseVo != null ? purchaseVo.getItemId() : "unknown",
                        null,
                        0
                );
                listener.onConnectionLost();
            } else {
                // Any other code is tracked raw, then reported mapped, e.g. -1003 becomes 7
                // (AppStoreItemAlreadyOwned), with the item id or an empty string.
                trackPurchaseEvent(
                        purchaseType,
                        PurchaseListener.PurchaseStage.onError,
                        null,
                        purchaseVo != null ? purchaseVo.getItemId() : "unknown",
                        null,
                        error.errorCode()
                );
                listener.onErrorWithMessage(mapErrorCode(error.errorCode()),
                        purchaseVo != null ? purchaseVo.getItemId() : "");
            }
        }
    }

    @Override
    public void connect() {
        if (PurchaseManager.getInstance().isAppStoreEnabled())
            return;

        // Outside cache mode isConnecting is true only while the helper is null, so this builds
        // one when disconnected or when none exists yet.
        if (!connected || isConnecting()) {
            paymentClient = IapHelper.getInstance(context);
            paymentClient.setOperationMode(operationMode);
        }
    }

    @Override
    public void reset() {
        super.reset();

        // The base reset still runs first in cache mode, where no helper exists to dispose.
        if ( PurchaseManager.getInstance().isAppStoreEnabled())
            return;

        // isConnecting being false here means a helper exists; nulling it makes the next connect
        // build a new one.
        if (!isConnecting()) {
            paymentClient.dispose();
            paymentClient = null;
        }
    }

    @Override
    public String getStoreName() {
        return "SAMSUNG";
    }

    @Override
    public String getPublicKey() {
        return "SAMSUNG_MOBILE_APP_STORE";
    }

    @Override
    public void startPlanChange(Activity activity, String oldSkuId, ProductDetails<SyncDetail> productDetails, int currentBillingCycle) {
        super.startPlanChange(activity, oldSkuId, productDetails, currentBillingCycle);
        // Plan changes are not carried out here: after the base call, error -2
        // (AppStoreFeatureNotSupported) is always reported.
        listener.onBillingError(-2);
    }

    @Override
    public void startPurchase(Activity activity, final ProductDetails<SyncDetail> productDetails) {
        super.startPurchase(activity, productDetails);
        // Cache mode simulates a completed purchase: it marks the cache purchased and feeds the
        // first history entry to onDetailLoaded with a success code, so the normal queuing path
        // runs; the history must hold an entry or get(0) throws.
        if (PurchaseManager.getInstance().isAppStoreEnabled()) {
            /*
             * Get the saved value in purchase cache and set the appropriate value
             *
             * */
            app.billing.purchase2.PurchaseManager manager = PurchaseManager.getInstance().getCache();
            reset();
            manager.setPurchased(true);
            purchaseVo = productDetails.getPayload();
            ErrorListener mockPayload = new ErrorListener();
            mockPayload.setError(0, "ok");
            onDetailLoaded(mockPayload, manager.getPurchaseHistoryList().get(0));
            return;
        }

        // The payment waits for runWhenReady; a product without a payload is skipped with no
        // callback.
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                if (productDetails.getPayload() != null) {
                    purchaseVo = productDetails.getPayload();

                    trackPurchaseEvent(
                            purchaseType,
                            PurchaseListener.PurchaseStage.onStart,
                            null,
                            purchaseVo.getItemId(),
                            null,
                            0
                    );

                    // Passes this client as the listener, so the outcome returns through
                    // onDetailLoaded, whose tag check expects this same value.
                    paymentClient.startPayment(purchaseVo.getItemId(), TEMP_PASS_THROUGH_TAG, true, SamsungBillingClient.this);
                }
            }
        });
    }

    @Override
    public boolean isConnecting() {
        /*
         * Returns true if the Samsung payment client is not created yet, false otherwise
         *
         * */
        return !PurchaseManager.getInstance().isAppStoreEnabled() && (paymentClient == null);
    }

    /*
     * querySkuDetails
     * This method will get the details of the product from AppStore
     * */
    @Override
    public void querySkuDetails(List<String> productIds, SkuDetailsListener callback) {
        // Cache mode answers at once with code 0 and the cached products, never touching the
        // helper.
        if (PurchaseManager.getInstance().isAppStoreEnabled()) {
            callback.onSkuDetailsLoaded(
                    new BillingResult(0, "ok"),
                    PurchaseManager.getInstance().getCache().getProducts()
            );
            return;
        }

        runWhenReady(new GetProductsTask(this, productIds, callback));
    }

    /* Fetch purchases from AppStore (e.g from Samsung AppStore,GooglePlay...etc) and convert the format to fit our system*/
    @Override
    public void queryPurchases(final ProductCallback callback) {
        if (PurchaseManager.getInstance().isAppStoreEnabled()) {
            // Cache mode yields at most one purchase, built from the cached JSON, token and
            // product id, and only once the cache is marked purchased.
            List<ProductInfo> purchase = new ArrayList<>();
            app.billing.purchase2.PurchaseManager manager = PurchaseManager.getInstance().getCache();
            if (manager.isPurchased()) {
                purchase.add(ProductInfo.Builder.create(
                        manager.getPurchaseJson(),
                        manager.getPurchaseToken(),
                        manager.getProductId()).build());
            }
            callback.onPurchasesLoaded(new BillingResult(0, "ok"), purchase);
            return;
        }

        if (hasSamsungAccount(context)) {
            runWhenReady(new QueryPurchasesTask(this, callback));
        } else {
            Logger.log(LogLevel.ERROR, tag, "PayWall ERROR OCCURRED!! IAP_ERROR_NEED_SA_LOGIN");
            // Setting an empty list lets a later finishConnection restore no purchases if
            // lastResultCode is 0.
            purchaseList = new ArrayList<>();
            // mapErrorCode(0) is 0, so a missing account is reported with a success code, a
            // message and an empty list.
            callback.onPurchasesLoaded(new BillingResult(mapErrorCode(0), "No account signed In"), purchaseList);
        }
    }

    @Override
    public void connectService(final Runnable onReady) {
        if (PurchaseManager.getInstance().isAppStoreEnabled()) {
            // Cache mode connects immediately and runs onReady on the calling thread.
            connected = true;
            if (onReady != null) {
                onReady.run();
            }
            pendingQuery = false;
            return;
        }

        // A call made while a bind is pending returns without running its onReady.
        if (pendingQuery) {
            return;
        }
        pendingQuery = true;
        // If the bind gives no progress within 6000 ms, the timer posts to the main looper to mark
        // the client disconnected and report 3 (AppStoreBillingUnavailable).
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        connected = false;
                        listener.onBillingError(3);
                        pendingQuery = false;
                    }
                });
            }
        }, 6000);

        paymentClient.bindIapService(new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Any progress answer cancels the timeout; 0 means bound, other values are mapped,
                // e.g. -1001 becomes 3.
                timer.cancel();
                if (progress == 0) {
                    connected = true;
                    if (onReady != null) {
                        onReady.run();
                    }
                } else {
                    connected = false;
                    listener.onBillingError(mapErrorCode(progress));
                }
                pendingQuery = false;
            }
        });
    }

    /*
     * Restores the last queried purchases, or reports the last error if there are none.
     * */
    @Override
    public boolean finishConnection() {
        if (PurchaseManager.getInstance().isAppStoreEnabled()) {
            app.billing.purchase2.PurchaseManager manager = PurchaseManager.getInstance().getCache();
            // Cache mode converts the whole purchase history, each entry typed as a subscription,
            // and always succeeds.
            List<ProductInfo> products = converter.toPurchaseList(manager.getPurchaseHistoryList(), "subs");
            replaceProducts(products);
            return true;
        } else if (lastResultCode == 0 && purchaseList != null) {
            replaceProducts(purchaseList);
            return true;
        } else {
            // Failure reports the mapped code, e.g. a stored -1008 becomes 2
            // (AppStoreServiceUnavailable).
            listener.onBillingError(mapErrorCode(lastResultCode));
            return false;
        }
    }

    private static class GetProductsTask implements Runnable {
        private final SamsungBillingClient client;
        private final List productIds;
        private final SkuDetailsListener callback;

        GetProductsTask(SamsungBillingClient client, List productIds, SkuDetailsListener callback) {
            this.client = client;
            this.productIds = productIds;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Ids go to the helper as one string joined with a comma and space, e.g. ["a", "b"]
            // becomes "a, b".
            client.paymentClient.getProductsDetails(TextUtils.join(", ", productIds), new GetProductsCallback(this));
        }

        private static class GetProductsCallback implements GroupsListener {
            private final GetProductsTask task;

            GetProductsCallback(GetProductsTask task) {
                this.task = task;
            }

            @Override
            public void onGroupsLoaded(ErrorListener error, @Nullable ArrayList<SyncDetail> result) {
                // The error object is dereferenced, so it must not be null; a null result becomes
                // an empty list while the mapped code and message are still passed on.
                task.callback.onSkuDetailsLoaded(
                        new BillingResult(task.client.mapErrorCode(error.errorCode()), error.errorString()),
                        result != null ? task.client.converter.toProductDetailsList(result) : Collections.<ProductDetails>emptyList()
                );
            }
        }
    }

    private static class QueryPurchasesTask implements Runnable {
        private final SamsungBillingClient client;
        private final ProductCallback callback;

        QueryPurchasesTask(SamsungBillingClient client, ProductCallback callback) {
            this.client = client;
            this.callback = callback;
        }

        @Override
        public void run() {
            // A resource flag chooses whether all purchase types or only subscriptions are
            // requested.
            client.paymentClient.getOwnedList((client.context.getResources().getBoolean(R.bool.query_all_purchase_types) ? "all" : "subscription"),
                    new QueryPurchasesCallback(this));
        }

        private static class QueryPurchasesCallback implements ItemsListener {
            private final QueryPurchasesTask task;

            QueryPurchasesCallback(QueryPurchasesTask task) {
                this.task = task;
            }

            @Override
            public void onItemsLoaded(ErrorListener error, ArrayList<SyncItem> result) {
                List<ProductInfo> purchases = new ArrayList<>();
                // purchaseList is replaced on every answer, so finishConnection sees only the
                // latest query; the callback gets a separate list with the same entries.
                task.client.purchaseList = new ArrayList<>();

                // Stored unmapped; finishConnection maps it only when reporting failure.
                task.client.lastResultCode = error.errorCode();
                if (result != null) {
                    for (SyncItem childVo : result) {
                        // A store type of "item" becomes "inapp"; every other type becomes "subs".
                        ProductInfo productInfo = ProductInfo.Builder
                                .create(childVo.getJsonString(), childVo.getPurchaseId(), childVo.getItemId())
                                .setPurchaseType(childVo.getType().equals("item") ? "inapp" : "subs")
                                .build();
                        purchases.add(productInfo);
                        task.client.purchaseList.add(productInfo);
                    }
                }
                // Reported mapped, e.g. error code 1 gives 1 (AppStoreUserCanceled), together with
                // whatever purchases arrived.
                task.callback.onPurchasesLoaded(new BillingResult(task.client.mapErrorCode(error.errorCode()), error.errorString()), purchases);
            }
        }
    }
}
