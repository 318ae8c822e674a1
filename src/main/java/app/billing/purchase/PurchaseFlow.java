/*
 * Runs an in-app purchase for the single store chosen by AppStoreSelector. It connects a
 * BillingManager, learns which products the user already owns, and asks NglProfileHandler which
 * workflow applies (start purchase, restore or change ID). It then claims and entitles purchases
 * and posts the results as notifications. Control moves through callbacks: a billing-connection
 * callback feeds handleProductsReceived, which may lead to handleWorkflow, and the workflow that
 * comes back picks the restore, purchase or finish path. Later callbacks read shared mutable
 * fields such as productIds, restoredProductIds, purchaseResult, purchaseInfo, pendingToken and
 * the restore counters, so the setters must run before onPurchaseAvailableForClaim or entitleUser.
 * When no store ID is available, several paths return early or build an app-store workflow
 * locally.
 */
package app.billing.purchase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.callback.AppStoreSelector;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import account.profile.NglProfileHandler;
import account.profile.ProfileData;
import app.auth2.AuthException;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import network.error.NglWorkflowType;
import network.error.ServiceException;
import app.ngl.response.NglResponseBuilder;
import app.ngl.workflow.Workflow;
import app.notification.NotificationCenter;
import app.notification.NotificationPayload;
import app.notification.NotificationType;
import app.auth.signin.AppPreferences;
import billing.ais.AisPurchaseService;
import app.purchase.errors.ErrorCode;
import app.purchase.offers.OffersResponse;
import app.purchase.offers.Product;
import app.billing.purchase2.BillingManager;
import app.billing.purchase2.ProductWrapper;
import app.billing.purchase2.SkuSelection;
import commerce.error.PurchaseError;
import commerce.error.PurchaseException;
import app.desktop.notify.MainThreadNotifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply three hooks: readiness to purchase, no purchase found for a plan change, and
 * flow completion. Everything else is shared state that is changed in place by asynchronous
 * callbacks, most of which are delivered through main-looper handlers.
 */
public abstract class PurchaseFlow {
    /**
     * Caps cancelled restore rounds in handleChangeId. restoreTrials starts at 0 and is
     * incremented before the check, so the values 1 and 2 trigger another restore and 3 reports
     * UnableToRestorePurchase. The outer switch also stops sending restore cancellations once the
     * count reaches 3.
     */
    private static final int MAX_RESTORE_TRIALS = 3;
    private static final String TAG = "f";
    @NonNull
    public CompletionCallback<List<String>> restoredIdsCallback;
    @NonNull
    public final CompletionCallback<ProfileData> purchaseResultCallback;
    @NonNull
    public CompletionCallback<OffersResponse> productDetailsCallback;
    @NonNull
    public final ErrorCallback<ResultException> errorCallback;
    @NonNull
    public BillingManager billingManager;
    @NonNull
    public CompletionCallback<List<app.billing.purchase2.ProductDetails>> productsCallback;
    /**
     * SKUs the store reports as owned. handleProductsReceived replaces this list wholesale. The
     * list is sent with every NGL profile request and must contain every restored ID for a restore
     * to go ahead.
     */
    @NonNull
    public List<String> productIds = new ArrayList<>();
    /**
     * Offer products keyed by product ID. setProductDetails fills it, and reset and initBilling
     * empty it. It is merged into store details only when updateProductCache accepts the store
     * answer.
     */
    @NonNull
    public Map<String, Product> productDetailsMap = new HashMap<>();
    /**
     * IDs requested from the store by fetchProductDetails. Its size is also the minimum number of
     * store details that updateProductCache needs before it merges.
     */
    @NonNull
    public List<String> allProductIds = new ArrayList<>();
    @Nullable
    public Activity activity;
    /**
     * Latest NGL profile answer. Its profile model is what getCurrentPurchase returns, so
     * replacing this field changes the current workflow that every later step sees.
     */
    @Nullable
    public ProfileData purchaseResult;
    @Nullable
    public String productId;
    @NonNull
    private final CompletionCallback<SkuSelection> purchaseInfoCallback;
    @NonNull
    private CompletionCallback<ProductWrapper> purchaseInfoCallback2;
    @NonNull
    private final CompletionCallback<ProductWrapper> claimedCallback;
    @NonNull
    private final CompletionCallback<String> tokenCallback;
    @NonNull
    private final CompletionCallback<ProfileData> purchaseCallback;
    /**
     * Snapshot of the workflow taken by updatePurchaseSnapshot. handleChangeId and entitleUser use
     * it in preference to the current purchase, then clear it as soon as their request is sent.
     */
    @Nullable
    private Workflow workflowPurchase;
    /**
     * Number of completions counted in the current restore round. It is compared with the size of
     * restoredProductIds, reset to 0 when a round starts or finishes, and advanced by both the
     * claim callback and the entitle callback.
     */
    private int restoreCount;
    @Nullable
    private ProductWrapper purchaseInfo;
    /**
     * Product IDs expected to be restored in this round. Null means no list is known, and
     * onRestoreWorkflowReceived treats null as a mismatch.
     */
    @Nullable
    private List<String> restoredProductIds;
    /**
     * Purchase token placed in the NGL success response. entitleUser refuses to run while this is
     * null.
     */
    @Nullable
    private String pendingToken;
    /**
     * Cancelled-restore rounds counted against MAX_RESTORE_TRIALS. Reset by reset() and
     * restorePurchases.
     */
    private int restoreTrials;

    public PurchaseFlow(@NonNull CompletionCallback<SkuSelection> purchaseInfoCallback, @NonNull CompletionCallback<List<String>> restoredIdsCallback, @NonNull CompletionCallback<ProfileData> purchaseResultCallback, @NonNull CompletionCallback<OffersResponse> productDetailsCallback,
                        @NonNull CompletionCallback<ProductWrapper> purchaseInfoCallback2, @NonNull CompletionCallback<ProductWrapper> claimedCallback,
                        @NonNull CompletionCallback<String> tokenCallback, @NonNull CompletionCallback<ProfileData> purchaseCallback, @NonNull ErrorCallback<ResultException> errorCallback) {
        this.purchaseInfoCallback = purchaseInfoCallback;
        this.restoredIdsCallback = restoredIdsCallback;
        this.purchaseResultCallback = purchaseResultCallback;
        this.productDetailsCallback = productDetailsCallback;
        this.purchaseInfoCallback2 = purchaseInfoCallback2;
        this.claimedCallback = claimedCallback;
        this.tokenCallback = tokenCallback;
        this.purchaseCallback = purchaseCallback;
        this.errorCallback = errorCallback;
        // Connects to exactly one store type. purchaseInfoCallback2 and errorCallback are
        // registered with the manager, while purchaseInfoCallback is kept for the later connection
        // checks.
        this.billingManager = BillingManager.getInstance(EnumSet.of(AppStoreSelector.getStoreType()), purchaseInfoCallback2, errorCallback);
        // Built once here, but the callback reads productDetailsMap and allProductIds when it
        // completes, so it always uses their values at that later time.
        this.productsCallback = createProductsCallback();
    }

    /**
     * Runs after a receipt claim succeeds. It notifies the transfer and then either reports a
     * locally built app-store workflow marked available through purchaseCallback (no store ID), or
     * ends the paywall process with purchaseResult. For a restore workflow neither happens.
     */
    private void claimNewPurchase() {
        MainThreadNotifier.getInstance().notifyTransfer(getCurrentWorkflowName(), true, billingManager.getContext());
        Logger.log(LogLevel.DEBUG, TAG, "Claimed new purchase");
        if (isAppStoreUnavailable()) {
            // The workflow has no ID and an empty string for its last argument; only its type is
            // set.
            ProfileData profileData = new ProductResult(new Workflow(NglWorkflowType.APP_STORE_WORKFLOW, null, null, null, null, ""));
            profileData.setSource(NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusAvailable);
            purchaseCallback.onCompletion(profileData);
        } else {
            // A missing current workflow counts as a fresh purchase, so onPayWallProcessDone still
            // runs, possibly with a null purchaseResult.
            boolean isFreshPurchase = getCurrentPurchase() == null || !getCurrentPurchase().getId().equals(Workflow.WorkflowId.RESTORE_PURCHASE);
            if (isFreshPurchase) {
                PayWallManager.getInstance().onPayWallProcessDone(purchaseResult);
            }
        }
    }

    /**
     * Wraps one key/value pair in a paywall-data notification payload.
     */
    private void postPayWallNotification(String key, Object object) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put(key, object);
        NotificationPayload notificationPayload = new NotificationPayload(NotificationType.AdobePayWallDataNotification, dataMap);

        // Posting goes through the main looper, so observers run on the UI thread whatever thread
        // reported the result, and they run after the current call returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NotificationCenter.getInstance().postNotification(notificationPayload);
            }
        });
    }

    /**
     * Replaces the shared manager for the given store set and then checks the client connection.
     * The passed purchaseInfoCallback receives the connection result, which is how fetchProducts
     * and restorePurchases hook their own follow-up steps in.
     */
    private void resetBillingManager(@NonNull EnumSet<PayWallManager.AppStoreType> set, CompletionCallback<SkuSelection> purchaseInfoCallback, ErrorCallback<ResultException> serviceError) {
        this.billingManager = BillingManager.getInstance(set, purchaseInfoCallback2, errorCallback);
        billingManager.checkBillingClientConnection(set, purchaseInfoCallback, serviceError);
    }

    /**
     * Copies the list, so a later setProductIds that swaps in a new list does not change the
     * restored set. It then starts the restore check at once.
     */
    private void setRestoredProducts(List<String> productIds) {
        this.restoredProductIds = new ArrayList<>();
        this.restoredProductIds.addAll(productIds);
        onRestoreWorkflowReceived();
    }

    /**
     * Decides what a restore means. Without a store ID, every owned product counts as restored.
     * Otherwise NGL is asked, using the receipts for productIds, which workflow applies, and the
     * answer is routed below.
     */
    private void handleWorkflow() {
        if (isAppStoreUnavailable()) {
            setRestoredProducts(this.productIds);
        } else {
            queryPurchase(new CompletionCallback<ProfileData>() {
                @Override
                public void onCompletion(ProfileData profileData) {
                    Workflow workflow = profileData.getProfileModel();
                    // Stored before branching, so getCurrentWorkflowName and getCurrentPurchase
                    // reflect this answer in every branch.
                    setPurchaseResult(profileData);
                    if (workflow != null && workflow.getType() == NglWorkflowType.APP_STORE_WORKFLOW) {
                        MainThreadNotifier.getInstance().notifyCancel(getCurrentWorkflowName(), getContext());
                        // Non-restore workflows are also reported to PayWallManager as "restore
                        // not applicable" when it has an error callback, but the switch below
                        // still runs for them.
                        if (PayWallManager.getInstance().getErrorCallback() != null && !workflow.getId().equals(Workflow.WorkflowId.RESTORE_PURCHASE)) {
                            PayWallManager.getInstance().notifyError(new PurchaseException(PurchaseError.RestoreNotApplicableToBeCalledByClientApp, "onWorkFlowReceived : " + workflow.getId() + "Restore is not applicable", null));
                        }
                        switch (workflow.getId()) {
                            case START_PURCHASE:
                                // START_PURCHASE falls back to treating every owned product as
                                // restored.
                                setRestoredProducts(productIds);
                                break;
                            case RESTORE_PURCHASE:
                                setRestoredIds(workflow.getMaskedEmails());
                                onRestoreWorkflowReceived();
                                break;
                            case CHANGE_ID:
                                // Passing true means the stored result is posted as paywall data.
                                finishPurchase(true);
                                break;
                            default:
                                errorCallback.onError(new PurchaseException(PurchaseError.ErrorFromNGL, "onWorkFlowReceived : Unknown workflow ID from NGL : " + workflow.getId(), null));

                        }
                    } else if (workflow == null) {
                        setRestoredProducts(productIds);
                    }
                }
            }, errorCallback);
        }
    }

    /**
     * Makes the connection callback used by fetchProducts (queryPurchase false) and
     * restorePurchases (queryPurchase true). A disabled selection is dropped silently, so neither
     * products nor a workflow are reported.
     */
    private CompletionCallback<SkuSelection> createBillingCallback(boolean queryPurchase, CompletionCallback<List<ProductWrapper>> productsCallback) {
        return new CompletionCallback<SkuSelection>() {
            @Override
            public void onCompletion(SkuSelection purchaseInfo) {
                if (purchaseInfo.isEnabled()) {
                    // Runs first so that productIds holds the owned SKUs before handleWorkflow
                    // sends them to NGL.
                    handleProductsReceived(purchaseInfo, productsCallback);
                    if (queryPurchase) {
                        handleWorkflow();
                    }
                }
            }
        };
    }

    public String getPackageName() {
        return billingManager.getContext().getApplicationInfo().packageName;
    }

    /**
     * Returns a new list of the offer product IDs, in HashMap order, so callers cannot change the
     * map's keys through it.
     */
    public List<String> getProductIdList() {
        return new ArrayList<>(productDetailsMap.keySet());
    }

    @NonNull
    public ProductDetails getProductInfo(@NonNull String productId) {
        app.billing.purchase2.ProductDetails productDetails = PayWallManager.getInstance().getProductDetailsMap().get(productId);
        Product product = productDetailsMap.get(productId);
        if (productDetails != null || product != null) {
            return new ProductDetails(productDetails, product);
        } else {
            return new ProductDetails(app.billing.purchase2.ProductDetails.Builder.create(null, productId, null, null, null, -1.0, null, null, null, null, null).build(), null);
        }
    }

    @Nullable
    public ProductWrapper getPurchaseInfo() {
        return this.purchaseInfo;
    }

    @Nullable
    public Workflow getCurrentPurchase() {
        // The current workflow is the profile model of the last stored NGL answer, or null if
        // there is none.
        return this.purchaseResult != null ? this.purchaseResult.getProfileModel() : null;
    }

    /**
     * Returns the enum name of the current workflow, or a fixed label when there is none. Notifier
     * calls and resumeChangeId use this string.
     */
    public String getCurrentWorkflowName() {
        if (getCurrentPurchase() != null) {
            return getCurrentPurchase().getId().name();
        } else {
            return "APP STORE CALLED";
        }
    }

    public boolean isBillingReady() {
        return this.billingManager.isReady();
    }

    /**
     * Resolves payId against the store details held by PayWallManager. It returns true only when
     * the ID is known with non-null details; it then records productId and does not itself start
     * billing. An unknown ID when details exist gives InvalidProductId. When no details are loaded
     * yet, the products are refreshed and the method retries itself, and the return value of that
     * retry is discarded.
     */
    public boolean makePayment(final Activity activity, final String payId, final boolean isRestore) {
        // Kept even when the method returns false, so a later retry or purchase uses this
        // activity.
        this.activity = activity;

        PayWallManager payWallManager = PayWallManager.getInstance();

        if (payWallManager.getProductDetailsMap().containsKey(payId)) {
            app.billing.purchase2.ProductDetails productDetails = payWallManager.getProductDetailsMap().get(payId);
            if (productDetails != null) {
                this.productId = productDetails.getProductId();
                return true;
            }
        } else if (!payWallManager.getProductDetailsMap().isEmpty()) {
            PurchaseException e = new PurchaseException(PurchaseError.InvalidProductId, "makePaymentFor : product id sent by app for payment does not match any product id from AIS", null);
            errorCallback.onError(e);
        } else {
            PurchaseManager.getInstance().updateProductIds(null, new CompletionCallback<ProductQuery>() {
                @Override
                public void onCompletion(ProductQuery productQuery) {
                    // Only a query with two sources is acted on. createProductsCallback produces
                    // that shape when AIS and store data were merged; a single-source answer is
                    // ignored here.
                    if (productQuery.getSources().size() == 2) {
                        if (payWallManager.getProductDetailsMap().containsKey(payId)) {
                            makePayment(activity, payId, isRestore);
                        } else {
                            PurchaseException e = new PurchaseException(PurchaseError.InvalidProductId, "makePaymentFor : product id sent by app for payment does not match any product id from AIS", null);
                            // Errors from the deferred path go to PurchaseManager's failure
                            // callback, not errorCallback, because the original call has already
                            // returned false.
                            PurchaseManager.getInstance().getFailureCallback().onError(e);
                        }
                    }
                }
            }, new ErrorCallback<ResultException>() {
                @Override
                public void onError(ResultException serviceError) {
                    PurchaseManager.getInstance().getFailureCallback().onError(serviceError);
                }
            });
        }
        return false;
    }

    /**
     * Updates owned SKUs, the stored current product and the file-list notification from a
     * purchase-state update, with no purchase list callback.
     */
    public void processPurchaseState(@NonNull SkuSelection purchaseInfo) {
        handleProductsReceived(purchaseInfo, null);
    }

    public abstract void onReadyToPurchase();

    /**
     * Posts paywall data only for a new result. The change-ID cancel path passes false, so nothing
     * is posted there.
     */
    public void finishPurchase(boolean isNew) {
        if (purchaseResult != null && isNew) {
            this.sendPayWallData(purchaseResult);
        }
    }

    /**
     * Clears purchase data, offers, billing state and restore trials. productIds,
     * restoredProductIds, pendingToken, workflowPurchase and restoreCount are left as they are.
     */
    public void reset() {
        this.purchaseInfo = null;
        this.productDetailsMap.clear();
        this.billingManager.reset();
        this.purchaseResult = null;
        this.restoreTrials = 0;
    }

    /**
     * Hands the pending purchase to the claim callback and then its product type to the token
     * callback. A null purchaseInfo means the flow ended early, and it is reported as
     * PurchaseInfoIsNull.
     */
    public void onNewPurchaseDone() {
        if (purchaseInfo == null) {
            errorCallback.onError(new PurchaseException(PurchaseError.PurchaseInfoIsNull, "onNewPurchaseDoneFromAppStore : AdobePayWallHelper's onBackPressed() called before process completion?", null));
        } else {
            MainThreadNotifier.getInstance().notifyError(getCurrentWorkflowName(), purchaseInfo.getProductId(), billingManager.getContext());
            // A claim that completes at once may end the flow and clear purchaseInfo.
            ProductWrapper purchase = purchaseInfo;
            // Claim comes before token, and both receive the same local reference.
            claimedCallback.onCompletion(purchase);
            tokenCallback.onCompletion(purchase.getProductType());
        }
    }

    public abstract void onNoPurchaseForChangePlan();

    public abstract void onFlowComplete();

    public void updatePurchaseSnapshot() {
        // The snapshot is read later by handleChangeId and entitleUser, even if purchaseResult has
        // been replaced by then.
        this.workflowPurchase = getCurrentPurchase();
    }

    /**
     * Starts a restore round. It needs owned productIds and a restored list that is a subset of
     * them. Example: owned [a, b] with restored [b] queries details for b; restored [c], or a null
     * list, reports a token mismatch. An empty owned list is reported with the other PurchaseError
     * type.
     */
    public void onRestoreWorkflowReceived() {
        // Each new round starts counting completions from zero.
        restoreCount = 0;
        if (productIds.isEmpty()) {
            errorCallback.onError(new app.purchase.errors.PurchaseError(ErrorCode.PurchaseInfoIsNull, "onRestoreWorkFlowReceived : Manual restore with no purchase?", null));
            return;
        }
        if ((restoredProductIds != null && productIds.containsAll(restoredProductIds))) {
            // Every product found among the purchases goes to claimedCallback, the same target
            // used by onNewPurchaseDone.
            billingManager.queryProductDetailsFromPurchases(restoredProductIds, new CompletionCallback<ProductWrapper>() {
                @Override
                public void onCompletion(ProductWrapper purchaseInfoData) {
                    claimedCallback.onCompletion(purchaseInfoData);
                }
            }, errorCallback);
        } else {
            errorCallback.onError(new PurchaseException(PurchaseError.PurchaseTokenMismatchFromNGLAndAppStore, "onRestoreWorkFlowReceived : purchase token from NGL doesn't match with that from AppStore", null));
        }
    }

    /**
     * Tells NGL that the current workflow was cancelled and then acts on the workflow it returns.
     * It does nothing without a store ID or without any workflow. The response type is picked by
     * the snapshot's ID when a snapshot exists, otherwise by the current purchase's ID.
     */
    public void handleChangeId() {
        if (isAppStoreUnavailable()) {
            return;
        }

        try {
            if (getCurrentPurchase() != null || workflowPurchase != null) {
                final Workflow.WorkflowId id = workflowPurchase != null ? workflowPurchase.getId() : getCurrentPurchase().getId();
                // Ensures the START_PURCHASE branch below has a workflow to update when no
                // snapshot was taken.
                if (workflowPurchase == null) {
                    workflowPurchase = getCurrentPurchase();
                }
                final CompletionCallback<ProfileData> callback = new CompletionCallback<ProfileData>() {
                    @Override
                    public void onCompletion(ProfileData profile) {
                        Workflow flowWorkflow = profile.getProfileModel();
                        setPurchaseResult(profile);
                        // The answer to a cancellation: a new START_PURCHASE means the purchase
                        // was mandatory, RESTORE retries up to the cap, and CHANGE_ID finishes
                        // without posting data.
                        if (flowWorkflow != null && flowWorkflow.getType() == NglWorkflowType.APP_STORE_WORKFLOW) {
                            MainThreadNotifier.getInstance().notifyCancel(getCurrentWorkflowName(), getContext());
                            switch (flowWorkflow.getId()) {
                                case START_PURCHASE: {
                                    if (PurchaseManager.getInstance().getFailureCallback() != null)
                                        PurchaseManager.getInstance().getFailureCallback().onError(new PurchaseException(PurchaseError.MandatoryPurchaseCancelled, "onWorkFLowCancelled : This purchase cannot be skipped", null));
                                    // Clears PurchaseManager's callbacks after the
                                    // mandatory-purchase error, so later results go to no client
                                    // callback.
                                    PurchaseManager.getInstance().clearCallbacks();
                                    break;
                                }
                                case RESTORE_PURCHASE: {
                                    // Counted before the comparison, so the third cancelled
                                    // restore gives up.
                                    restoreTrials++;
                                    if (restoreTrials < MAX_RESTORE_TRIALS) {
                                        setRestoredIds(flowWorkflow.getMaskedEmails());
                                        onRestoreWorkflowReceived();
                                    } else
                                        errorCallback.onError(new PurchaseException(PurchaseError.UnableToRestorePurchase, ErrorCode.ErrorFromAISServer, "onWorkFLowCancelled : Reached MAXIMUM_RESTORE_TRIALS", null));
                                    break;
                                }
                                case CHANGE_ID: {
                                    finishPurchase(false);
                                    break;
                                }
                                default:
                                    errorCallback.onError(new PurchaseException(PurchaseError.ErrorFromNGL, "onWorkFlowReceived : Unknown workflow ID from NGL : " + flowWorkflow.getId(), null));
                            }
                        }
                    }
                };
                switch (id) {
                    case CHANGE_ID:
                        // CHANGE_ID and RESTORE update the current purchase, while START_PURCHASE
                        // updates the snapshot.
                        getCurrentPurchase().setResponse(NglResponseBuilder.getChangeIdCancelledResponse(billingManager.getStoreName()));
                        NglProfileHandler.getInstance().fetchProfileWithWorkflow(AppStoreSelector.getStoreId(), this.productIds, getCurrentPurchase(), callback, errorCallback, billingManager.getStoreType(), getPackageName(), new Handler(Looper.getMainLooper()));
                        break;
                    case RESTORE_PURCHASE:
                        // Once the cap is reached, no cancellation is sent and no callback
                        // follows.
                        if (restoreTrials < MAX_RESTORE_TRIALS) {
                            getCurrentPurchase().setResponse(NglResponseBuilder.getRestoreCancelledResponse(billingManager.getStoreName()));
                            NglProfileHandler.getInstance().fetchProfileWithWorkflow(AppStoreSelector.getStoreId(), this.productIds, getCurrentPurchase(), callback, errorCallback, billingManager.getStoreType(), getPackageName(), new Handler(Looper.getMainLooper()));
                        }
                        break;
                    case START_PURCHASE:
                        this.workflowPurchase.setResponse(NglResponseBuilder.getPurchaseCancelledResponse(billingManager.getStoreName()));
                        NglProfileHandler.getInstance().fetchProfileWithWorkflow(AppStoreSelector.getStoreId(), this.productIds, this.workflowPurchase, callback, errorCallback, billingManager.getStoreType(), getPackageName(), new Handler(Looper.getMainLooper()));
                        break;
                }
                // Cleared right after the request is sent, before the asynchronous answer, so the
                // next call picks its workflow afresh.
                workflowPurchase = null;
            }
        } catch (ServiceException serviceException) {
            serviceException.printStackTrace();
            errorCallback.onError(new PurchaseException(PurchaseError.ErrorFromNGL, serviceException.getErrorCode(), "onWorkFLowCancelled : error while setting response field in workflow description : " + serviceException.getErrorType(), null, serviceException));
        }
    }

    /**
     * Posts the given profile paired with the stored purchaseResult under the "PayWallData" key.
     */
    public void sendPayWallData(ProfileData profileData) {
        this.postPayWallNotification("PayWallData", new ResultPair(profileData, this.purchaseResult));
    }

    public void sendError(AuthException serviceError) {
        this.postPayWallNotification("Error", serviceError);
    }

    /**
     * Merges offers into PayWallManager only when both inputs are non-empty and the store returned
     * at least as many details as IDs were requested. Example: 3 requested IDs with 2 details
     * returns false, so no merge happens; 2 requested with 2 details merges and returns true.
     */
    public boolean updateProductCache(Map<String, Product> productMap, List<app.billing.purchase2.ProductDetails> productDetailsList) {
        if (!productMap.isEmpty() && !productDetailsList.isEmpty()) {
            if (allProductIds.size() <= productDetailsList.size()) {
                PayWallManager.getInstance().updateProductDetails(productMap, productDetailsList);
                return true;
            }
        }

        return false;
    }

    /**
     * Reconnects for the given stores. The connection result reports owned purchases to
     * productsCallback, with no workflow query.
     */
    public void fetchProducts(@NonNull EnumSet<PayWallManager.AppStoreType> storeTypes, @NonNull CompletionCallback<List<ProductWrapper>> productsCallback, ErrorCallback<ResultException> errorCallback) {
        resetBillingManager(storeTypes, createBillingCallback(false, productsCallback), errorCallback);
    }

    /**
     * Restarts the trial count, then reconnects. The connection result goes on to query the NGL
     * workflow.
     */
    public void restorePurchases() {
        restoreTrials = 0;
        resetBillingManager(EnumSet.of(AppStoreSelector.getStoreType()), createBillingCallback(true, null), errorCallback);
    }

    public void setPurchaseResult(@Nullable ProfileData purchaseResult) {
        this.purchaseResult = purchaseResult;
    }

    public void setProductDetails(OffersResponse response) {
        // Replaces the whole map; the last product wins when IDs repeat.
        productDetailsMap.clear();
        for (Product product : response.getProducts()) {
            productDetailsMap.put(product.getProductId(), product);
        }
    }

    public void setPurchaseInfo(ProductWrapper purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public void setPendingToken(@Nullable String pendingToken) {
        this.pendingToken = pendingToken;
    }

    public void setProductIds(@NonNull List<String> productIds) {
        this.productIds = productIds;
    }

    /**
     * Copies the list. A null argument makes the restored list null, which
     * onRestoreWorkflowReceived reports as a token mismatch.
     */
    public void setRestoredIds(@Nullable List<String> maskedEmails) {
        if (maskedEmails != null) {
            this.restoredProductIds = new ArrayList<>();
            this.restoredProductIds.addAll(maskedEmails);
        } else {
            this.restoredProductIds = null;
        }
    }

    public void setAllProductIds(@NonNull List<String> allProductIds) {
        this.allProductIds = allProductIds;
    }

    /**
     * When billing is already ready, it reports an enabled selection at once, on the caller's
     * thread. Otherwise it empties the offer map, builds a new manager and checks the connection;
     * the given errorCallback is used only for that check.
     */
    public void initBilling(ErrorCallback<ResultException> errorCallback) {
        if (isBillingReady()) {
            purchaseInfoCallback.onCompletion(new SkuSelection(true, AppStoreSelector.getStoreType()));
        } else {
            productDetailsMap = new HashMap<>();
            EnumSet<PayWallManager.AppStoreType> storeTypes = EnumSet.of(AppStoreSelector.getStoreType());
            this.billingManager = BillingManager.getInstance(storeTypes, this.purchaseInfoCallback2, this.errorCallback);
            this.billingManager.checkBillingClientConnection(storeTypes, this.purchaseInfoCallback, errorCallback);
        }
    }

    /**
     * Acts only while the current workflow is CHANGE_ID. The fixed label used when there is no
     * workflow never matches.
     */
    public void resumeChangeId() {
        if (getCurrentWorkflowName().equals(Workflow.WorkflowId.CHANGE_ID.name())) {
            handleChangeId();
        }
    }

    /**
     * Switches the user from oldPlanId to newPlanId. Both IDs must be known to PayWallManager. If
     * they are, a purchase workflow is started, and a START_PURCHASE answer launches the store
     * subscription flow with the given replacementMode. The unknown-ID and not-yet-loaded cases
     * mirror makePayment, including the self-retry after a refresh.
     */
    public void changePlan(final Activity activity, final String newPlanId, final String oldPlanId, final int replacementMode) {

        final PayWallManager payWallManager = PayWallManager.getInstance();

        if (payWallManager.getProductDetailsMap().containsKey(oldPlanId) && payWallManager.getProductDetailsMap().containsKey(newPlanId)) {
            app.billing.purchase2.ProductDetails oldProductDetails = payWallManager.getProductDetailsMap().get(oldPlanId);
            app.billing.purchase2.ProductDetails newProductDetails = payWallManager.getProductDetailsMap().get(newPlanId);

            // If either ID is present only with a null value, nothing happens and no error is
            // reported.
            if (oldProductDetails != null && newProductDetails != null) {
                startPurchaseWorkflow(new CompletionCallback<ProfileData>() {
                    @Override
                    public void onCompletion(ProfileData profile) {
                        Workflow flowWorkflow = profile.getProfileModel();
                        setPurchaseResult(profile);
                        if (flowWorkflow != null && flowWorkflow.getType() == NglWorkflowType.APP_STORE_WORKFLOW) {
                            MainThreadNotifier.getInstance().notifyCancel(getCurrentWorkflowName(), getContext());
                            switch (flowWorkflow.getId()) {
                                case START_PURCHASE:
                                    // The old plan is passed by the product ID from its details,
                                    // and the new plan by the ID as the caller gave it.
                                    billingManager.launchSubscriptionFlow(activity, newPlanId, oldProductDetails.getProductId(), replacementMode);
                                    break;
                                case RESTORE_PURCHASE:
                                    setRestoredIds(flowWorkflow.getMaskedEmails());
                                    onRestoreWorkflowReceived();
                                    break;
                                case CHANGE_ID:
                                    finishPurchase(true);
                                    break;
                                default:
                                    errorCallback.onError(new PurchaseException(PurchaseError.ErrorFromNGL, "onWorkFlowReceived : Unknown workflow ID from NGL : " + flowWorkflow.getId(), null));
                            }
                        } else if (flowWorkflow == null) {
                            // No workflow means NGL found nothing to change, so the subclass hook
                            // decides what to do.
                            onNoPurchaseForChangePlan();
                        }
                    }
                });
            }
        } else if (!payWallManager.getProductDetailsMap().isEmpty()) {
            PurchaseException e = new PurchaseException(PurchaseError.InvalidProductId, "changePlan : product id sent by app for payment does not match any product id from AIS", null);
            errorCallback.onError(e);
        } else {
            PurchaseManager.getInstance().updateProductIds(null, new CompletionCallback<ProductQuery>() {
                @Override
                public void onCompletion(ProductQuery productQuery) {
                    if (productQuery.getSources().size() == 2) {
                        if (payWallManager.getProductDetailsMap().containsKey(oldPlanId) && payWallManager.getProductDetailsMap().containsKey(newPlanId)) {
                            changePlan(activity, newPlanId, oldPlanId, replacementMode);
                        } else {
                            PurchaseException e = new PurchaseException(PurchaseError.InvalidProductId, "changePlan : product id sent by app for payment does not match any product id from AIS", null);
                            PurchaseManager.getInstance().getFailureCallback().onError(e);
                        }
                    }
                }
            }, new ErrorCallback<ResultException>() {
                @Override
                public void onError(ResultException serviceError) {
                    PurchaseManager.getInstance().getFailureCallback().onError(serviceError);
                }
            });

        }
    }

    /**
     * Claims the receipt in purchaseInfo with AisPurchaseService. isRestore is fixed before the
     * claim, so a workflow change during the call does not switch paths. A restore with a known
     * list waits until one claim per restored ID has completed. Example: restored [a, b]; the
     * first completion sets the count to 1 and does nothing, the second reaches 2, resets it, and
     * runs claimNewPurchase plus tokenCallback for "a" and then "b".
     */
    public void onPurchaseAvailableForClaim() {
        boolean isRestore = getCurrentPurchase() != null && getCurrentPurchase().getId().equals(Workflow.WorkflowId.RESTORE_PURCHASE);
        if (purchaseInfo != null) {
            AisPurchaseService.getInstance().claimReceipt(purchaseInfo, getPackageName(), billingManager.getStoreType(), isRestore, new CompletionCallback<String>() {
                @Override
                public void onCompletion(String token) {
                    if (isRestore) {
                        restoreCount++;
                        if (restoredProductIds != null && restoreCount >= restoredProductIds.size()) {
                            restoreCount = 0;
                            for (String id : restoredProductIds) {
                                claimNewPurchase();
                                tokenCallback.onCompletion(id);
                            }
                        } else if (restoredProductIds == null) {
                            claimNewPurchase();
                            tokenCallback.onCompletion(token);
                        }
                    } else
                        claimNewPurchase();
                }
            }, errorCallback, new Handler(Looper.getMainLooper()));
        } else {
            // A missing purchase is posted as a paywall error notification instead of going to
            // errorCallback.
            sendError(new AuthException(new PurchaseException(PurchaseError.PurchaseInfoIsNull, "onPurchaseAvailableForAISClaim : Purchase Info was null", null)));
        }
    }

    public boolean isAppStoreUnavailable() {
        // A null store ID is the only condition that counts as unavailable.
        return AppStoreSelector.getStoreId() == null;
    }

    /**
     * Reports a successful purchase or restore to NGL using pendingToken and the SKU in
     * purchaseInfo. START_PURCHASE hands the answer straight to purchaseCallback. RESTORE forwards
     * only the answer that completes the round, or every answer when there is no restored list.
     * Any other workflow ID sends nothing, but the snapshot is still cleared.
     */
    public void entitleUser() {
        if (isAppStoreUnavailable()) {
            return;
        }

        try {
            if (getCurrentPurchase() != null || this.workflowPurchase != null) {
                // Both values come from setters that must have run earlier. If either is missing,
                // an error is reported and the snapshot is kept.
                if (purchaseInfo == null || pendingToken == null) {
                    errorCallback.onError(new PurchaseException(PurchaseError.PurchaseInfoIsNull, "entitleUser : AdobePayWallHelper's onBackPressed() called before process completion?", null));
                } else {
                    final Workflow.WorkflowId id = workflowPurchase != null ? workflowPurchase.getId() : getCurrentPurchase().getId();
                    if (workflowPurchase == null) {
                        workflowPurchase = getCurrentPurchase();
                    }
                    switch (id) {
                        case START_PURCHASE:
                            this.workflowPurchase.setResponse(NglResponseBuilder.getPurchaseSuccessResponse(this.pendingToken, this.purchaseInfo.getSku(), billingManager.getStoreName()));
                            NglProfileHandler.getInstance().fetchProfileWithWorkflow(AppStoreSelector.getStoreId(), this.productIds, workflowPurchase, this.purchaseCallback, errorCallback, billingManager.getStoreType(), getPackageName(), new Handler(Looper.getMainLooper()));
                            break;
                        case RESTORE_PURCHASE:
                            getCurrentPurchase().setResponse(NglResponseBuilder.getRestoreSuccessResponse(this.pendingToken, this.purchaseInfo.getSku(), billingManager.getStoreName()));
                            NglProfileHandler.getInstance().fetchProfileWithWorkflow(AppStoreSelector.getStoreId(), this.productIds, getCurrentPurchase(), new CompletionCallback<ProfileData>() {
                                @Override
                                public void onCompletion(ProfileData profileData) {
                                    // This shares restoreCount with the claim callback, so claims
                                    // and entitlements in the same round add to one count.
                                    restoreCount++;
                                    if (restoredProductIds != null && restoreCount >= restoredProductIds.size()) {
                                        restoreCount = 0;
                                    } else if (restoredProductIds != null) {
                                        // Wait until every restored product has been entitled
                                        return;
                                    }
                                    purchaseCallback.onCompletion(profileData);
                                }
                            }, errorCallback, billingManager.getStoreType(), getPackageName(), new Handler(Looper.getMainLooper()));
                            break;
                    }
                    workflowPurchase = null;
                }
            }
        } catch (ServiceException serviceException) {
            serviceException.printStackTrace();
            errorCallback.onError(new PurchaseException(PurchaseError.ErrorFromNGL, serviceException.getErrorCode(), "entitleUser : error while setting response field in workflow description : " + serviceException.getErrorType(), null, serviceException));
        }
    }

    /**
     * Without a store ID it calls back at once with a local app-store START_PURCHASE workflow.
     * Otherwise it asks NGL for the banner workflow, and a ServiceException is passed to
     * errorCallback unwrapped.
     */
    public void startPurchaseWorkflow(CompletionCallback<ProfileData> callback) {
        if (isAppStoreUnavailable()) {
            callback.onCompletion(new ProductResult(new Workflow(NglWorkflowType.APP_STORE_WORKFLOW, null, Workflow.WorkflowId.START_PURCHASE, null, null, "")));
            return;
        }
        try {
            NglProfileHandler.getInstance().fetchProfile(AppStoreSelector.getStoreId(), NglResponseBuilder.getBannerWorkflow(), Boolean.TRUE, callback, errorCallback, new Handler(Looper.getMainLooper()));
        } catch (ServiceException serviceException) {
            errorCallback.onError(serviceException);
        }
    }

    public void fetchProductDetails(CompletionCallback<List<app.billing.purchase2.ProductDetails>> productsCallback) {
        Logger.log(LogLevel.DEBUG, TAG, "PayWall AppStore Product Details START Time : " + System.currentTimeMillis());
        // Queries every ID in allProductIds. refreshProducts replaces that list just before
        // calling this.
        billingManager.queryProductDetails(allProductIds, productsCallback, errorCallback);
    }

    /**
     * Returns without calling either callback when no store ID exists. Otherwise it asks NGL for a
     * workflow based on the receipts for productIds.
     */
    public void queryPurchase(CompletionCallback<ProfileData> queryCallback, ErrorCallback<ResultException> errorCallback) {
        if (isAppStoreUnavailable()) {
            return;
        }

        NglProfileHandler.getInstance().fetchProfileForReceipts(AppStoreSelector.getStoreId(), productIds, queryCallback, errorCallback, billingManager.getStoreType(), getPackageName(), true, new Handler(Looper.getMainLooper()));
    }

    public void getPurchasedInfos(CompletionCallback<List<ProductWrapper>> callback) {
        // Answers synchronously from the manager's cached purchases; no store query is made.
        callback.onCompletion(billingManager.getCachedPurchases());
    }

    /**
     * Registers errorCallback with the manager as both a pending and a regular listener, then
     * requests details. A null list becomes empty, which replaces allProductIds with an empty list
     * before the query.
     */
    public void refreshProducts(@Nullable List<String> productIds, CompletionCallback<List<app.billing.purchase2.ProductDetails>> callback, ErrorCallback<ResultException> errorCallback) {
        this.billingManager.addPendingErrorListener(errorCallback);
        this.billingManager.addErrorListener(errorCallback);
        if (productIds == null) {
            productIds = new ArrayList<>();
        }
        this.setAllProductIds(productIds);
        this.fetchProductDetails(callback);
    }

    public Context getContext() {
        return this.billingManager.getContext();
    }

    /**
     * Reads owned subscription SKUs from the selection. The first purchase's SKU is stored as the
     * current product, or null when nothing is owned. The callback gets the purchase list before
     * productIds is replaced with the SKUs.
     */
    private void handleProductsReceived(@NonNull SkuSelection purchaseInfo, @Nullable CompletionCallback<List<ProductWrapper>> callBack) {
        String currentPurchasedProduct = null;
        List<String> productIdsReceived = billingManager.populateSubscriptionSkus(purchaseInfo.getTypes(), purchaseInfo).getSkus();
        if (!productIdsReceived.isEmpty()) {
            // Only reached when SKUs were returned, which is taken to mean the purchase list has
            // at least one element.
            currentPurchasedProduct = billingManager.getPurchases(purchaseInfo.getTypes()).get(0).getSku();
        }
        AppPreferences.getInstance().putString("CurrentPurchasedProductId", currentPurchasedProduct);
        if (callBack != null)
            callBack.onCompletion(billingManager.getPurchases(purchaseInfo.getTypes()));
        // Later profile and restore requests use this new list.
        setProductIds(productIdsReceived);
        MainThreadNotifier.getInstance().notifyFileList(getCurrentWorkflowName(), this.productIds, this.billingManager.getContext());
    }

    /**
     * Turns store details into the product list sent to PurchaseManager. updateProductCache
     * decides whether the AIS offer products are merged in. Requested IDs that the store returned
     * are used first. Example: requested [x, y] with details only for x gives no merge, so the
     * result is {x: store details only} with APP_STORE as its only source.
     */
    private CompletionCallback<List<app.billing.purchase2.ProductDetails>> createProductsCallback() {
        return new CompletionCallback<List<app.billing.purchase2.ProductDetails>>() {
            @Override
            public void onCompletion(List<app.billing.purchase2.ProductDetails> details) {
                // Receives a copy, so the merge inside PayWallManager cannot change this map while
                // it is read below.
                boolean shouldMerge = updateProductCache(new HashMap<>(productDetailsMap), details);

                if (details != null && !details.isEmpty()) {
                    HashMap<String, app.billing.purchase2.ProductDetails> detailsHashMap = new HashMap<>();
                    for (app.billing.purchase2.ProductDetails productDetails : details) {
                        detailsHashMap.put(productDetails.getProductId(), productDetails);
                    }

                    // Without a registered list callback, the details are not forwarded.
                    if (PurchaseManager.getInstance().getProductListCallback() != null) {
                        HashMap<String, ProductDetails> detailsHashMap1 = new HashMap<>();

                        for (String id : allProductIds) {
                            if (detailsHashMap.get(id) != null) {
                                app.billing.purchase2.ProductDetails playStoreDetails = detailsHashMap.get(id);
                                // An offer product is attached only after a merge; otherwise the
                                // entry holds store data alone.
                                Product product = shouldMerge ? productDetailsMap.get(id) : null;
                                detailsHashMap1.put(id, new ProductDetails(playStoreDetails, product));
                            }
                        }

                        // No requested id matched: fall back to everything the store returned
                        if (detailsHashMap1.isEmpty()) {
                            for (app.billing.purchase2.ProductDetails det : details) {
                                String id1 = det.getProductId();
                                app.billing.purchase2.ProductDetails playStoreDetails = detailsHashMap.get(id1);
                                Product product = shouldMerge ? productDetailsMap.get(id1) : null;
                                detailsHashMap1.put(id1, new ProductDetails(playStoreDetails, product));
                            }
                        }

                        // Two sources signal a merged answer, which makePayment and changePlan
                        // wait for before retrying.
                        PurchaseManager.getInstance().getProductListCallback().onCompletion(new ProductQuery(shouldMerge ? EnumSet.of(PurchaseManager.ProductSource.AIS, PurchaseManager.ProductSource.APP_STORE) : EnumSet.of(PurchaseManager.ProductSource.APP_STORE), detailsHashMap1, Collections.<String>emptyList()));

                        // Callbacks are cleared only after a merged answer, so a store-only answer
                        // leaves them registered for a later merged one.
                        if (shouldMerge) {
                            PurchaseManager.getInstance().setProductListCallback(null);
                            PurchaseManager.getInstance().setCancelCallback(null);
                        }
                    }
                }
            }
        };
    }
}
