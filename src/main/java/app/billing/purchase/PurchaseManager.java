/*
 * A single shared instance keeps the callbacks of the running purchase session and passes most
 * requests on to the PayWallManager singleton. The start methods (updateProductIds,
 * startSubscription, startPurchase) first store the caller's callbacks in fields and then call
 * PayWallManager. The public getters expose those stored callbacks, and clearCallbacks and the
 * clear methods reset them. When the app store flag is set, product ids come from the purchase2
 * cache object instead of the caller's arguments. Both restore methods wrap the failure callback
 * so that a BillingException reaches the caller as a PurchaseException. dispatchProgress routes
 * progress events by stage to an optional listener.
 */
package app.billing.purchase;

import android.app.Activity;

import account.profile.ProfileData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.billing.purchase2.ProductWrapper;
import app.billing.result.BillingException;
import app.sdk.callback.AppStoreSelector;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;
import billing.ais.AisPurchaseService;
import commerce.error.PurchaseError;
import commerce.error.PurchaseException;
import commerce.purchase.PurchaseListener;

import java.util.EnumSet;
import java.util.List;

/**
 * Singleton entry point for purchase operations. It keeps the callbacks of the running
 * session and forwards the requests to {@link PayWallManager}.
 */
public class PurchaseManager {

    /**
     * Single-method callback. StoreWorkflow.updatePurchaseSnapshot calls it in place of requesting
     * product catalogs whenever one is registered.
     */
    public interface ResetCallback {
        void onReset();
    }

    /**
     * Values that ProductQuery collects in its EnumSet of selected sources. They match the two
     * halves paired in ProductDetails.
     */
    public enum ProductSource {
        AIS,
        APP_STORE
    }

    /**
     * Created eagerly when the class loads. Together with the private constructor, this means
     * every caller reads and overwrites the same callback fields.
     */
    private static final PurchaseManager instance = new PurchaseManager();
    private static final String TAG = PurchaseManager.class.getSimpleName();

    /**
     * Session callbacks. Each start method overwrites the ones it uses, so a second request issued
     * before the first completes replaces the earlier callbacks.
     */
    private CompletionCallback<ProductQuery> productListCallback;
    private CompletionCallback<ResultPair> purchaseCallback;
    private ErrorCallback<ResultException> failureCallback;
    private ErrorCallback<ResultException> cancelCallback;
    private ResetCallback resetCallback;
    @Nullable
    private PurchaseListener progressListener;
    /**
     * Defaults to false, so caller-supplied product ids are used until setAppStoreEnabled(true) is
     * called.
     */
    private boolean appStoreEnabled;
    /**
     * Stays null until setCache supplies an instance or getCache creates a default one.
     */
    @Nullable
    private app.billing.purchase2.PurchaseManager cache;

    private PurchaseManager() {
    }

    public static PurchaseManager getInstance() {
        return instance;
    }

    public void clearSession() {
        PayWallManager.getInstance().userCancelledChangeId();
    }

    public void setAppStoreEnabled(boolean appStoreEnabled) {
        this.appStoreEnabled = appStoreEnabled;
    }

    /**
     * Uses the cached product ids instead of the given ones when the app store flag is set,
     * stores the callbacks and starts the pay wall.
     *
     * @param _productIdList
     * @param callback
     * @param cancelCallback
     */
    public void updateProductIds(List<String> _productIdList,
                                 CompletionCallback<ProductQuery> callback,
                                 ErrorCallback<ResultException> cancelCallback) {
        // With the flag set, the caller's list is ignored entirely. For example, passing ["a"]
        // still sends the cache's getProductIds() to the pay wall.
        List<String> temp = _productIdList;
        if (isAppStoreEnabled()) {
            temp = getCache().getProductIds();
        }
        final List<String> productIdList = temp;
        // Both callbacks are stored before startPayWall runs, so they are already in place while
        // PayWallManager works.
        setProductListCallback(callback);
        setCancelCallback(cancelCallback);
        PayWallManager.getInstance().setProductIds(productIdList);
        PayWallManager.getInstance().startPayWall(null, true);
    }

    public void startSubscription(Activity activity, String productId, boolean isUpgrade,
                                  CompletionCallback<ResultPair> successCallback,
                                  ErrorCallback<ResultException> failureCallback) {
        String tempId = productId;
        // Same substitution as updateProductIds, but for a single id: with the flag set, the
        // cache's default product id replaces the given one.
        if (isAppStoreEnabled()) {
            tempId = getCache().getDefaultProductId();
        }
        final String productIdTemp = tempId;
        setPurchaseCallback(successCallback);
        setFailureCallback(failureCallback);

        PayWallManager.getInstance().makePaymentFor(activity, productIdTemp, isUpgrade);
    }

    public void startPurchase(Activity activity, String productId, int type,
                              CompletionCallback<ResultPair> successCallback,
                              ErrorCallback<ResultException> failureCallback) {
        setPurchaseCallback(successCallback);
        setFailureCallback(failureCallback);

        // Changes from the product PayWallManager reports as currently purchased to productId, and
        // passes type through unchanged. Unlike startSubscription, no cache substitution happens
        // here.
        PayWallManager.getInstance().changePlan(activity, PayWallManager.getInstance().getCurrentPurchasedProductId(), productId, type);
    }

    /**
     * Resets the product list, cancel, purchase and failure callbacks.
     */
    public void clearCallbacks() {
        // Only these four are reset. The reset callback and progress listener keep their values
        // until clearResetCallback and clearProgressListener are called.
        setProductListCallback(null);
        setCancelCallback(null);
        setPurchaseCallback(null);
        setFailureCallback(null);
    }

    public void setAutoRestore(boolean isFail) {
        // The flag goes straight to AisPurchaseService.setForceFail and is not stored here.
        AisPurchaseService.getInstance().setForceFail(isFail);
    }

    public void fetchPurchaseHistory(CompletionCallback<ProfileData> successCallback,
                                     ErrorCallback<ResultException> failureCallback) {
        PayWallManager.getInstance().fetchLicense(successCallback, failureCallback);
    }

    public void fetchPurchases(CompletionCallback<List<ProductWrapper>> successCallback,
                               ErrorCallback<ResultException> failureCallback) {
        PayWallManager.getInstance().fetchPurchases(successCallback, failureCallback);
    }

    public void fetchProductDetails(List<String> productIdList,
                                    CompletionCallback<List<app.billing.purchase2.ProductDetails>> successCallback,
                                    ErrorCallback<ResultException> failureCallback) {
        PayWallManager.getInstance().getAppStoreProductDetails(productIdList, successCallback, failureCallback);
    }

    public void fetchSubscriptions(CompletionCallback<ResultPair> successCallback,
                                   ErrorCallback<ResultException> failureCallback) {
        PayWallManager.getInstance().requestLicense(successCallback, failureCallback);
    }

    public void setProgressListener(@NonNull PurchaseListener tempListener) {
        progressListener = tempListener;
    }

    public void setCache(@NonNull app.billing.purchase2.PurchaseManager cache) {
        this.cache = cache;
    }

    public void setResetCallback(ResetCallback resetCallback) {
        this.resetCallback = resetCallback;
    }

    public void disconnect() {
        PayWallManager.getInstance().refreshPayWall();
    }

    /**
     * We can use filter set to restore purchases from specified stores.
     */
    public void restorePurchasesWithFilter(@NonNull EnumSet<PayWallManager.AppStoreType> filter,
                                           @NonNull CompletionCallback<List<ProductWrapper>> listener,
                                           @NonNull ErrorCallback<ResultException> cancelCallback) {

        // Success results go straight to the listener. Only the error path is wrapped so billing
        // failures can be converted.
        PayWallManager.getInstance().fetchEntitlements(filter, listener, new ErrorCallback<ResultException>() {
            @Override
            public void onError(ResultException cause) {
                PurchaseException appCause = null;

                // A BillingException becomes a PurchaseException tagged ErrorFromAppStore that
                // carries its result code, with a message of the form "errorCode : <code name>
                // description : <error type>". Any other ResultException is passed on unchanged.
                if (cause instanceof BillingException) {
                    BillingException bill = (BillingException) cause;
                    appCause = new PurchaseException(PurchaseError.ErrorFromAppStore, bill.getResultCode(), "errorCode : " + bill.getResultCode().name() + " description : " + bill.getErrorType(), null);
                }
                cancelCallback.onError(appCause != null ? appCause : cause);
            }
        });
    }

    public void restorePurchases(CompletionCallback<List<ProductWrapper>> successCallback,
                                 ErrorCallback<ResultException> failureCallback) {
        // The filter is a one-element set holding the store type AppStoreSelector reports. Errors
        // are converted exactly as in restorePurchasesWithFilter, but passed to failureCallback.
        PayWallManager.getInstance().fetchEntitlements(
                EnumSet.of(AppStoreSelector.getAppStoreType()),
                successCallback, new ErrorCallback<ResultException>() {
                    @Override
                    public void onError(ResultException cause) {
                        PurchaseException appCause = null;

                        if (cause instanceof BillingException) {
                            BillingException bill = (BillingException) cause;
                            appCause = new PurchaseException(PurchaseError.ErrorFromAppStore,
                                    bill.getResultCode(),
                                    "errorCode : " + bill.getResultCode().name() + " description : " + bill.getErrorType(),
                                    null);
                        }
                        failureCallback.onError(appCause != null ? appCause : cause);
                    }
                });
    }

    public void setDebugLogging(boolean loggingEnabled) {
        // The logging flag is handed to initPayWallProcess; nothing is stored in this class.
        PayWallManager.getInstance().initPayWallProcess(loggingEnabled);
    }

    public boolean isAppStoreEnabled() {
        return appStoreEnabled;
    }

    @NonNull
    public app.billing.purchase2.PurchaseManager getCache() {
        // Builds a default instance on first use when setCache has not supplied one, so the id
        // substitutions above always have an object to read. A later setCache replaces it.
        if (cache == null) {
            cache = new app.billing.purchase2.PurchaseManager();
        }
        return cache;
    }

    @Nullable
    public ProductDetails getProductDetails(@NonNull String productId) {
        // Returns whatever PayWallManager holds for this id, including null.
        return PayWallManager.getInstance().getProduct(productId);
    }

    public CompletionCallback<ResultPair> getPurchaseCallback() {
        return purchaseCallback;
    }

    public ErrorCallback<ResultException> getCancelCallback() {
        return cancelCallback;
    }

    public ErrorCallback<ResultException> getFailureCallback() {
        return failureCallback;
    }


    public CompletionCallback<ProductQuery> getProductListCallback() {
        return productListCallback;
    }

    public ResetCallback getResetCallback() {
        return resetCallback;
    }

    public void setProductListCallback(CompletionCallback<ProductQuery> completionCallback) {
        this.productListCallback = completionCallback;
    }

    public void setCancelCallback(ErrorCallback<ResultException> cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setPurchaseCallback(CompletionCallback<ResultPair> purchaseCallback) {
        this.purchaseCallback = purchaseCallback;
    }

    public void setFailureCallback(ErrorCallback<ResultException> failureCallback) {
        this.failureCallback = failureCallback;
    }

    /**
     * Separate from clearCallbacks, so a session reset leaves this callback registered until this
     * method runs.
     */
    public void clearResetCallback() {
        this.resetCallback = null;
    }

    public void clearProgressListener() {
        this.progressListener = null;
    }


    public final void dispatchProgress(@NonNull PurchaseListener.PurchaseSource from, @NonNull PurchaseListener.PurchaseOperation operation,
                                       @NonNull PurchaseListener.PurchaseStage stage, @NonNull PurchaseListener.PurchaseResponse response) {
        // With no listener set, events are dropped. Otherwise the stage selects the listener
        // method of the same name, and from, operation and response are passed through unchanged.
        if (progressListener != null) {
            switch (stage) {
                case onStart: {
                    progressListener.onStart(from, operation, response);
                    break;
                }
                case onSuccess: {
                    progressListener.onSuccess(from, operation, response);
                    break;
                }
                case onError: {
                    progressListener.onError(from, operation, response);
                    break;
                }
                case onCancelled: {
                    progressListener.onCancelled(from, operation, response);
                    break;
                }
            }
        }
    }
}
