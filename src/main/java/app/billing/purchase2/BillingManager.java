/*
 * Routes billing work to one BillingService per app store, kept in storeManagerMap and created for
 * each requested store type other than UNKNOWN. A connection check counts down the requested
 * stores; when all have connected, each store's purchase history is queried, and the per-store
 * SkuSelection results are merged and handed to the registered history listeners. Most other
 * operations go only to the service of the store returned by AppStoreSelector.getDefault(), and
 * most of them report a missing service as error code 3. Registered listeners are one-shot:
 * notifying a list removes its entries.
 */
package app.billing.purchase2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.callback.AppStoreSelector;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.billing.purchase.PayWallManager;
import app.billing.google.GoogleStoreBilling;
import app.billing.google.PlayBillingConverter;
import app.billing.result.BillingException;
import app.billing.result.BillingResult;
import app.billing.result.BillingResultCode;
import app.billing.samsung.SamsungBillingClient;
import app.billing.samsung.SamsungProductMapper;
import app.context.AppContextProvider;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/*
 * Handles the different stores and their code.
 * */
public class BillingManager {

    private static final String TAG = "b";

    /**
     * Process-wide singleton created by the first getInstance call; reset() does not clear it, it
     * only resets the services and the listener lists.
     */
    private static BillingManager instance;

    /**
     * One service per store type; initializeManagers adds entries only for unmapped types and
     * nothing here removes them, so each type gets at most one service per instance.
     */
    @NonNull
    private HashMap<PayWallManager.AppStoreType, BillingService> storeManagerMap = new HashMap<>();

    /**
     * Last non-empty detail list from a successful queryProductDetails on the default store; the
     * purchase and plan-change flows only find products listed here, and it starts empty, so those
     * flows do nothing before the first such query.
     */
    private List<ProductDetails> productDetailsList = Collections.emptyList();

    /**
     * Message of the IllegalAccessException thrown by getAppStoreManager; catch blocks compare
     * against it to decide whether to report error code 3.
     */
    private String missingStoreMessage = "billingManagerMap not holding AppStore with which CSDK was initialized";
    /**
     * The one listener handed to every BillingService this manager creates; it routes store
     * callbacks back into the manager and to the purchase listeners captured at construction.
     */
    private final BillingService.Listener storeListener;

    /**
     * Wait for the next merged SkuSelection; checkBillingClientConnection fills the list and it is
     * emptied when the merge is delivered.
     */
    @NonNull
    private ArrayList<CompletionCallback<SkuSelection>> purchaseHistoryListeners = new ArrayList<>();
    /**
     * Called by the next error and then cleared; also cleared, without a call, when a purchase
     * history round completes.
     */
    private ArrayList<ErrorCallback<ResultException>> errorListeners = new ArrayList<>();
    /**
     * Notified ahead of errorListeners and removed from that list, so a listener in both is called
     * only once; cleared after the next error or the next successful product details query.
     */
    private ArrayList<ErrorCallback<ResultException>> pendingErrorListeners = new ArrayList<>();
    /**
     * Each entry receives the next successful product details result; a failed query leaves them
     * registered.
     */
    private ArrayList<CompletionCallback<List<ProductDetails>>> productDetailsListeners = new ArrayList<>();


    /**
     * Only the first call's purchase listeners are captured; later calls reuse the instance and
     * only add services for types not yet mapped. Example: a first call with {ANDROID} and a
     * second with {ANDROID, SAMSUNG} add only a SAMSUNG service on the second call.
     */
    public static BillingManager getInstance(
            @NonNull EnumSet<PayWallManager.AppStoreType> storeTypes,
            CompletionCallback<ProductWrapper> purchaseSuccessListener,
            ErrorCallback<ResultException> purchaseErrorListener) {
        if (instance == null) {
            instance = new BillingManager(storeTypes, purchaseSuccessListener, purchaseErrorListener);
        }
        // On the first call this repeats the constructor's work and adds nothing, because every
        // type is already mapped.
        instance.initializeManagers(storeTypes);
        return instance;
    }

    private BillingManager(EnumSet<PayWallManager.AppStoreType> storeTypes,
                           CompletionCallback<ProductWrapper> purchaseSuccessListener,
                           ErrorCallback<ResultException> purchaseErrorListener) {

        // Assigned before initializeManagers runs so that every service created there receives
        // this listener and not null.
        storeListener = new BillingService.Listener() {

            @Override
            public void onSetUpComplete(EnumSet<PayWallManager.AppStoreType> storeTypes,
                                                List<CompletionCallback<SkuSelection>> historyListeners) {
                // One map per setup round, shared by every store's history callback, so the store
                // that answers last can see all results.
                HashMap<PayWallManager.AppStoreType, SkuSelection> skuSelectionByStore = new HashMap<>();

                for (PayWallManager.AppStoreType appStoreType : storeTypes) {
                    BillingService billingService = storeManagerMap.get(appStoreType);
                    if (billingService != null) {
                        Logger.log(LogLevel.DEBUG, TAG, "PayWall AppStore Purchase History" + " START Time : " + System.currentTimeMillis());
                        // Each store is queried separately; merging happens in whichever callback
                        // finds an answer from every requested store in the shared map.
                        billingService.queryPurchases(createPurchaseHistoryCallback(
                                billingService,
                                historyListeners,
                                storeTypes,
                                skuSelectionByStore));
                    }
                }
            }

            @Override
            public void onBillingError(int errorCode) {
                parseErrorCode(errorCode, purchaseErrorListener);
            }

            @Override
            public void onConnectionLost() {
                // A lost connection is reported with the user-cancelled result code directly, not
                // through parseErrorCode.
                notifyErrorListeners(purchaseErrorListener, new BillingException(BillingResultCode.AppStoreUserCanceled, "  onPurchaseCancelled : purchase cancelled by user"));
            }

            @Override
            public void onProductAdded(ProductWrapper productWrapper) {
                // Only a product whose info is not yet subscribed reaches the success listener; a
                // subscribed one is reported as already acknowledged.
                if (!productWrapper.getProductInfo().isSubscribed()) {
                    purchaseSuccessListener.onCompletion(productWrapper);
                } else {
                    notifyErrorListeners(purchaseErrorListener, new BillingException(BillingResultCode.AppStoreProductAlreadyAcknowledged, " onPurchasesUpdated : purchase already acknowledged"));
                }
            }

            @Override
            public void onErrorWithMessage(int responseCode, String debugMessage) {
                Logger.log(LogLevel.ERROR, TAG, "onPurchaseError : purchase failed for : " + debugMessage);
                parseErrorCode(responseCode, purchaseErrorListener);
            }

        };

        initializeManagers(storeTypes);
    }

    /**
     * Builds the history callback for one store. It records the store's products and a
     * SkuSelection of its subscription SKUs in the shared map; the callback whose answer completes
     * the map merges all selections.
     */
    private ProductCallback createPurchaseHistoryCallback(@NonNull BillingService billingService,
                                                          @NonNull List<CompletionCallback<SkuSelection>> historyListeners,
                                                          @NonNull EnumSet<PayWallManager.AppStoreType> storeTypes,
                                                          HashMap<PayWallManager.AppStoreType, SkuSelection> skuSelectionByStore) {
        return new ProductCallback() {

            @Override
            public void onPurchasesLoaded(BillingResult billingResult, List<ProductInfo> productInfo) {
                Logger.log(LogLevel.DEBUG, TAG, "PayWall AppStore Purchase History" + " END Time (for all " + historyListeners.size() + " listeners) : " + System.currentTimeMillis());

                // The handleResponse result becomes the first SkuSelection argument; the selection
                // is keyed by platform, so a second answer from the same store replaces its entry
                // instead of adding one.
                boolean mustIgnoreFurtherProcessing = billingService.handleResponse(billingResult);
                billingService.addProducts(productInfo);

                SkuSelection newSkuSelection = new SkuSelection(mustIgnoreFurtherProcessing, billingService.getPlatform());
                skuSelectionByStore.put(billingService.getPlatform(), newSkuSelection);

                // collectSubscriptionSkus fills newSkuSelection in place, which is why its return
                // value is ignored.
                List<ProductWrapper> billingServiceProductWrappers = billingService.getAllProducts();
                collectSubscriptionSkus(billingServiceProductWrappers, newSkuSelection);


                // Once every requested store has answered, merge the selections and notify the listeners
                if (skuSelectionByStore.size() == storeTypes.size()) {

                    // The merged flag starts true and is ANDed with each store's isEnabled, so one
                    // disabled store disables the sum; the platform passed here is whichever store
                    // answered last. Example: ANDROID enabled plus SAMSUNG disabled give a
                    // disabled sum carrying both types.
                    SkuSelection skuSelectionSum = new SkuSelection(true, billingService.getPlatform());
                    for (SkuSelection skuSelection : skuSelectionByStore.values()) {
                        skuSelectionSum.setEnabled(skuSelection.isEnabled() && skuSelectionSum.isEnabled());

                        skuSelectionSum.addTypes(skuSelection.getTypes());

                        // Only a selection whose type set is exactly the default store contributes
                        // SKUs, so other stores' subscriptions stay out of the merged list.
                        if (skuSelection.getTypes().equals(EnumSet.of(AppStoreSelector.getDefault()))) {

                            skuSelectionSum.addSkus(skuSelection.getSkus());
                        }
                    }

                    notifyListeners(historyListeners, skuSelectionSum);
                    // Clearing the map lets the next round count from zero; the error listeners
                    // are dropped because this round ended without an error.
                    skuSelectionByStore.clear();
                    errorListeners.clear();
                }
            }
        };
    }

    /**
     * Indexes the default store's products for the given ids by SKU, with a later product of the
     * same SKU replacing an earlier one; returns null, after reporting error 3, when there is no
     * default store service.
     */
    @Nullable
    private Map<String,  ProductWrapper> buildPurchaseMap(List<String> productIdList) {
        // Get purchased list to query details
        List<ProductWrapper> pwList = new ArrayList<>();
        try {
            pwList = new ArrayList<>(getAppStoreManager().getProductsBySkus(productIdList));
        } catch (IllegalAccessException e) {

            if (e.getMessage().equals(missingStoreMessage)) {
                storeListener.onBillingError(3);
                return null;
            }
        }

        HashMap<String,  ProductWrapper> productWrappers = new HashMap<>();
        for (ProductWrapper product : pwList) {
            productWrappers.put(product.getSku(), product);
        }
        return productWrappers;
    }


    /**
     * Attaches each returned detail to the purchase with the same id and reports that purchase as
     * a success, once per match. Details without a matching purchase are skipped, and purchases
     * that get no detail are not reported; an empty list produces a single error instead.
     */
    private void distributeProductDetails(@NonNull List<ProductDetails> appStoreProductDetailsList,
                                          @NonNull Map<String, ProductWrapper> purchaseMap,
                                          @NonNull CompletionCallback<ProductWrapper> purchaseSuccessListener,
                                          @NonNull ErrorCallback<ResultException> purchaseErrorListener){
        if (!appStoreProductDetailsList.isEmpty()) {

            for (ProductDetails appStoreProductDetails : appStoreProductDetailsList) {
                ProductWrapper pw = purchaseMap.get(appStoreProductDetails.getProductId());
                if (pw != null) {
                    pw.setDetails(appStoreProductDetails);

                    purchaseSuccessListener.onCompletion(pw);
                }
            }
        } else {
            purchaseErrorListener.onError(new BillingException(BillingResultCode.AppStoreProductDetailsListEmpty, "queryProductsDetailsFromPurchaseToken : appStoreProductDetailsList List empty"));
        }
    }

    /**
     * Maps a store response code to a BillingResultCode and message, then sends it through
     * notifyErrorListeners. Any unlisted code, including 0, 1 and 6, becomes the generic
     * AppStoreError; for example, 3 becomes AppStoreBillingUnavailable.
     */
    private void parseErrorCode(int responseCode, ErrorCallback<ResultException> errorListener) {

        BillingException exception;

        switch (responseCode) {

            case -2:
                exception = new BillingException(BillingResultCode.AppStoreFeatureNotSupported, "  parseErrorCode : feature not supported ");
                break;

            case -1:
                exception = new BillingException(BillingResultCode.AppStoreServiceDisconnected, "  parseErrorCode : service disconnected ");
                break;

            case 2:
                exception = new BillingException(BillingResultCode.AppStoreServiceUnavailable, "  parseErrorCode : service unavailable ");
                break;

            case 3:
                exception = new BillingException(BillingResultCode.AppStoreBillingUnavailable, "  parseErrorCode : billing unavailable ");
                break;

            case 4:
                exception = new BillingException(BillingResultCode.AppStoreItemUnavailable, "  parseErrorCode : item unavailable ");
                break;

            case 5:
                exception = new BillingException(BillingResultCode.AppStoreDeveloperError, "  parseErrorCode : developer error ");
                break;

            case 7:
                exception = new BillingException(BillingResultCode.AppStoreItemAlreadyOwned, "  parseErrorCode : item already owned ");
                break;

            case 8:
                exception = new BillingException(BillingResultCode.AppStoreItemNotOwned, "  parseErrorCode : item not owned ");
                break;

            case 9:
                exception = new BillingException(BillingResultCode.AppStoreAccountNotAvailable, "  parseErrorCode : no app store account, check if get_accounts permission is missing");
                break;

            case -3:
                exception = new BillingException(BillingResultCode.AppStoreServiceTimeout, "  parseErrorCode : service timed out ");
                break;

            default:
                exception = new BillingException(BillingResultCode.AppStoreError, "  parseErrorCode : error ");
                break;
        }

        notifyErrorListeners(errorListener, exception);
    }

    /**
     * Collects the SKUs of all subscriptions in the given list
     *
     * @param productWrappers List to collect the SKUs from.
     */
    @NonNull
    private SkuSelection collectSubscriptionSkus(@NonNull List<ProductWrapper> productWrappers,
                                                 @NonNull SkuSelection skuSelectionRef) {


        // Keeps getProductType of each wrapper whose purchase type is exactly "subs" and passes
        // that list to setSkus.
        List<String> skus = new ArrayList<>();
        for (ProductWrapper wrapper : productWrappers) {
            if ("subs".equals(wrapper.getPurchaseType())) {
                skus.add(wrapper.getProductType());
            }
        }

        skuSelectionRef.setSkus(skus);
        return skuSelectionRef;
    }

    /**
     * Delivers one exception to the pending listeners, then to the remaining registered listeners,
     * then to the caller's listener, and empties both lists, so each registered listener hears at
     * most one error.
     */
    private void notifyErrorListeners(ErrorCallback<ResultException> errorListener, BillingException exception) {
        for (ErrorCallback<ResultException> pendingErrorListener : pendingErrorListeners) {
            pendingErrorListener.onError(exception);
            // Removing it here stops the second loop from calling it again.
            errorListeners.remove(pendingErrorListener);
        }

        pendingErrorListeners.clear();

        for (ErrorCallback<ResultException> listener : errorListeners) {
            listener.onError(exception);
        }

        errorListeners.clear();
        errorListener.onError(exception);
    }

    /**
     * Iterates over a copy so that callbacks can register new listeners without a
     * ConcurrentModificationException; afterwards only the notified ones are removed, so listeners
     * added during delivery wait for the next result. Null entries are skipped but still removed.
     */
    private synchronized <C> void notifyListeners(@NonNull List<CompletionCallback<C>> callbackList, C result) {
        ArrayList<CompletionCallback<C>> copiedPurchaseInfoListeners = new ArrayList<>(callbackList);

        for (CompletionCallback<C> listener : copiedPurchaseInfoListeners) {
            if (listener != null) {
                listener.onCompletion(result);
            }
        }

        callbackList.removeAll(copiedPurchaseInfoListeners);
    }

    /**
     * Adds a service for each requested type not yet mapped; UNKNOWN is skipped, and repeated
     * calls leave existing services untouched.
     */
    private void initializeManagers(EnumSet<PayWallManager.AppStoreType> storeTypes) {
        for (PayWallManager.AppStoreType appStoreType : storeTypes) {

            if (appStoreType != PayWallManager.AppStoreType.UNKNOWN && !storeManagerMap.containsKey(appStoreType)) {
                BillingService billingService = createStoreManager(appStoreType);
                storeManagerMap.put(appStoreType, billingService);
            }
        }
    }

    /**
     * SAMSUNG_FORCED_DEBUG uses the same Samsung client as SAMSUNG but passes the test operation
     * mode instead of null; any other type yields null.
     */
    private BillingService createStoreManager(PayWallManager.AppStoreType appStoreType) {
        if (appStoreType == PayWallManager.AppStoreType.ANDROID) {
            return new GoogleStoreBilling(storeListener, PayWallManager.AppStoreType.ANDROID, new PlayBillingConverter());
        } else if (appStoreType == PayWallManager.AppStoreType.SAMSUNG) {
            return new SamsungBillingClient(storeListener, PayWallManager.AppStoreType.SAMSUNG, new SamsungProductMapper(), null);
        } else if (appStoreType == PayWallManager.AppStoreType.SAMSUNG_FORCED_DEBUG) {
            return new SamsungBillingClient(storeListener, PayWallManager.AppStoreType.SAMSUNG_FORCED_DEBUG, new SamsungProductMapper(), app.ui.registry.IapHelper.OperationMode.OPERATION_MODE_TEST
            );
        }
        return null;
    }

    /**
     * Looks up the service for AppStoreSelector.getDefault(); every caller catches the exception
     * and compares its message with missingStoreMessage.
     */
    @NonNull
    private BillingService getAppStoreManager() throws IllegalAccessException {
        BillingService billingService = storeManagerMap.get(AppStoreSelector.getDefault());
        if (billingService == null) {
            throw new IllegalAccessException(missingStoreMessage);
        }
        return billingService;
    }

    /**
     * Returns the default service's getPublicKey value, or the literal fallback after reporting
     * error 3 when that service is missing.
     */
    public String getStoreName() {
        try {
            return getAppStoreManager().getPublicKey();
        } catch (IllegalAccessException e) {

            if (e.getMessage().equals(missingStoreMessage)) {
                storeListener.onBillingError(3);
            }
            return "ANDROID_APP_STORE";
        }
    }

    /*
     * Provides a joined list of all received purchases
     * by all active appstores at the time.
     * */
    @NonNull
    public List<ProductWrapper> getPurchases(@NonNull EnumSet<PayWallManager.AppStoreType> storeTypes) {
        // Types without a service are skipped, so an empty or unmatched set yields an empty list.
        List<ProductWrapper> joinedProductWrappers = new ArrayList<>();
        for (PayWallManager.AppStoreType appStoreType : storeTypes) {
            BillingService billingService = storeManagerMap.get(appStoreType);
            if (billingService != null) {
                joinedProductWrappers.addAll(billingService.getAllProducts());
            }
        }
        return joinedProductWrappers;
    }

    /**
     * Returns false both when the default service is disconnected and when it is missing; only the
     * missing case also reports error 3.
     */
    public boolean isReady() {
        try {
            return getAppStoreManager().isConnected();
        } catch (IllegalAccessException e) {

            if (e.getMessage().equals(missingStoreMessage)) {
                storeListener.onBillingError(3);
            }

            return false;
        }
    }

    /**
     * Starts a purchase only for an id found in productDetailsList; an unknown id or an empty
     * cache does nothing and reports nothing.
     */
    public void launchPurchaseFlow(Activity currentActivity, @NonNull String productId) {

        for (ProductDetails productDetails : productDetailsList) {

            if (productDetails.getProductId().equals(productId)) {

                try {
                    getAppStoreManager().startPurchase(currentActivity, productDetails);
                } catch (IllegalAccessException e) {

                    if (e.getMessage().equals(missingStoreMessage)) {
                        storeListener.onBillingError(3);
                    }
                }

                break;
            }
        }
    }

    /**
     * Resets each service and drops every registered listener, but keeps the services, the cached
     * product details and the singleton.
     */
    public void reset() {

        for (BillingService billingService : storeManagerMap.values()) {
            billingService.reset();
        }

        purchaseHistoryListeners.clear();
        errorListeners.clear();
        productDetailsListeners.clear();
        pendingErrorListeners.clear();
    }

    /**
     * Registers the response listener once, then asks the default store for details; every
     * registered detail listener receives the result, not only this one.
     */
    public void queryProductDetails(List<String> productIds,
                                    CompletionCallback<List<ProductDetails>> responseListener,
                                    ErrorCallback<ResultException> errorListener) {

        if (responseListener != null && !productDetailsListeners.contains(responseListener)) {
            productDetailsListeners.add(responseListener);
        }

        try {
            getAppStoreManager().querySkuDetails(productIds, new SkuDetailsListener() {
                @Override
                public void onSkuDetailsLoaded(@NonNull BillingResult result, @NonNull List<ProductDetails> detailsList) {
                    if (result.getResponseCode() == 0) {

                        // An empty successful answer keeps the previous cache. Example: after an
                        // earlier result [b], a query that returns [] still delivers [b] to the
                        // listeners.
                        if (!detailsList.isEmpty()) {
                            productDetailsList = detailsList;
                        }

                        Logger.log(LogLevel.DEBUG, TAG, "PayWall AppStore Product Details" + " END Time : " + System.currentTimeMillis());
                        notifyListeners(productDetailsListeners, productDetailsList);
                        // Success also drops the pending error listeners without calling them.
                        pendingErrorListeners.clear();
                    } else {
                        // The response code is converted with fromAppStoreCode, and the store's
                        // debug message is appended directly after the prefix text.
                        notifyErrorListeners(errorListener, new BillingException(BillingResultCode.fromAppStoreCode(result.getResponseCode()), "queryProductDetailsFromProductIds : debugMessage from app store" + result.getDebugMessage()));
                    }
                }
            });

        } catch (IllegalAccessException e) {

            if (e.getMessage().equals(missingStoreMessage)) {
                storeListener.onBillingError(3);
            }
        }
    }

    /**
     * Works in two steps: first indexes the default store's purchases for these ids by SKU, then
     * queries details only for the SKUs found, so ids without a purchase are dropped before the
     * query.
     */
    public void queryProductDetailsFromPurchases(List<String> productIdList, CompletionCallback<ProductWrapper> responseListener,
                                                 ErrorCallback<ResultException> errorListener) {
        Map<String, ProductWrapper> purchaseMap = buildPurchaseMap(productIdList);
        if (purchaseMap == null) {
            // A missing default store reaches errorListener here and, through error 3 in
            // buildPurchaseMap, the purchase error listener as well.
            errorListener.onError(new BillingException(BillingResultCode.AppStorePurchaseInfoNull, "queryProductsDetailsFromPurchaseToken : purchase info null"));
            return;
        }

        try {
            getAppStoreManager().querySkuDetails(new ArrayList<>(purchaseMap.keySet()), new SkuDetailsListener() {
                @Override
                public void onSkuDetailsLoaded(@NonNull BillingResult result, @NonNull List<ProductDetails> detailsList) {
                    if (result.getResponseCode() == 0) {
                        distributeProductDetails(detailsList, purchaseMap, responseListener, errorListener);
                    } else {
                        // Unlike queryProductDetails, this failure goes straight to errorListener
                        // and bypasses the registered and pending lists.
                        errorListener.onError(new BillingException(BillingResultCode.fromAppStoreCode(result.getResponseCode()), "queryProductsDetailsFromPurchaseToken : debugMessage from app store" + result.getDebugMessage()));
                    }
                }
            });

        } catch (IllegalAccessException e) {

            if (e.getMessage().equals(missingStoreMessage)) {
                storeListener.onBillingError(3);
            }
        }

    }

    /**
     * Registers the listeners, then connects each requested store that has a service;
     * synchronized, so concurrent calls register and start their connections one at a time.
     */
    public synchronized void checkBillingClientConnection(@NonNull EnumSet<PayWallManager.AppStoreType> storeTypes,
                                                          CompletionCallback<SkuSelection> historyListener,
                                                          ErrorCallback<ResultException> errorListener) {
        Logger.log(LogLevel.DEBUG, TAG, "PayWall AppStore Checking Billing Client Connection START Time : " + System.currentTimeMillis());

        if (historyListener != null && !purchaseHistoryListeners.contains(historyListener)) {
            purchaseHistoryListeners.add(historyListener);
        }

        if (errorListener != null && !errorListeners.contains(errorListener)) {
            errorListeners.add(errorListener);
        }

        // A per-call countdown in which each connected store removes its platform; a requested
        // type with no service is never removed, so setup only fires when every requested type has
        // a service.
        HashSet<PayWallManager.AppStoreType> remainingStoreTypes = new HashSet<>(storeTypes);

        for (PayWallManager.AppStoreType appStoreType : storeTypes) {
            BillingService billingService = storeManagerMap.get(appStoreType);

            if (billingService != null) {

                // Loads the purchase history once every store is connected
                Runnable listener = new Runnable() {
                    @Override
                    public void run() {
                        remainingStoreTypes.remove(billingService.getPlatform());
                        if (remainingStoreTypes.isEmpty()) {
                            // Passes the live purchaseHistoryListeners list, so listeners added by
                            // later calls before the merge are notified too.
                            storeListener.onSetUpComplete(storeTypes, purchaseHistoryListeners);
                        }
                    }
                };

                billingService.connectAndRun(listener);
            }
        }
    }

    /**
     * Null and duplicate listeners are ignored; notifyErrorListeners calls these before
     * errorListeners.
     */
    public void addPendingErrorListener(ErrorCallback<ResultException> purchaseErrorListener) {
        if (purchaseErrorListener != null && !pendingErrorListeners.contains(purchaseErrorListener)) {
            pendingErrorListeners.add(purchaseErrorListener);
        }
    }

    public void addErrorListener(ErrorCallback<ResultException> purchaseErrorListener) {
        if (purchaseErrorListener != null && !errorListeners.contains(purchaseErrorListener)) {
            errorListeners.add(purchaseErrorListener);
        }
    }

    /**
     * Looks up the new product id in the cached details like launchPurchaseFlow; currentProductId
     * and prorationMode go unchanged to startPlanChange.
     */
    public void launchSubscriptionFlow(Activity currentActivity, @NonNull String currentProductId, @NonNull String newProductId, int prorationMode) {

        for (ProductDetails productDetails : productDetailsList) {

            if (productDetails.getProductId().equals(newProductId)) {

                try {
                    getAppStoreManager().startPlanChange(currentActivity, currentProductId, productDetails, prorationMode);
                } catch (IllegalAccessException e) {

                    if (e.getMessage().equals(missingStoreMessage)) {
                        storeListener.onBillingError(3);
                    }
                }

                break;
            }
        }
    }

    /**
     * Only services whose platform is the default store contribute, so if storeTypes lacks the
     * default store, the selection gets an empty SKU list.
     */
    public SkuSelection populateSubscriptionSkus(@NonNull EnumSet<PayWallManager.AppStoreType> storeTypes,
                                                 @NonNull SkuSelection skuSelection) {

        List<ProductWrapper> products = new ArrayList<>();
        for (PayWallManager.AppStoreType appStoreType : storeTypes) {
            BillingService billingService = storeManagerMap.get(appStoreType);

            if (billingService != null) {

                if (billingService.getPlatform() == AppStoreSelector.getDefault()) {
                    List<ProductWrapper> productWrappers = billingService.getAllProducts();

                    products.addAll(productWrappers);
                }
            }
        }

        return collectSubscriptionSkus(products, skuSelection);
    }

    /**
     * Uses getProducts rather than getAllProducts, and returns a new empty list without reporting
     * any error when the default service is missing.
     */
    @NonNull
    public List<ProductWrapper> getCachedPurchases() {

        BillingService billingService = storeManagerMap.get(AppStoreSelector.getDefault());

        if (billingService != null) {
            return billingService.getProducts();
        }

        return new ArrayList<>();
    }

    /**
     * Falls back to the literal after reporting error 3; both paths overwrite the initial empty
     * value.
     */
    public String getStoreType() {
        String storeName = "";
        try {
            storeName = getAppStoreManager().getStoreName();
        } catch (IllegalAccessException e) {

            if (e.getMessage().equals(missingStoreMessage)) {
                storeListener.onBillingError(3);
            }

            storeName = "ANDROID";
        }

        return storeName;
    }

    /**
     * Returns a copy so that callers cannot change the cache.
     */
    public List<ProductDetails> getProductDetails() {
        return new ArrayList<>(productDetailsList);
    }

    /**
     * Falls back to AppContextProvider's context after reporting error 3.
     */
    public Context getContext() {
        Context context = null;
        try {
            context = getAppStoreManager().getContext();
        } catch (IllegalAccessException e) {

            if (e.getMessage().equals(missingStoreMessage)) {
                storeListener.onBillingError(3);
            }

            context = AppContextProvider.getInstance().getContext();
        }

        return context;
    }
}
