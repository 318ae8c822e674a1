/*
 * Runs in-app purchases by joining an AIS product catalog with app store billing. makePayment
 * defers to the parent, then starts a purchase workflow whose callback stores the profile as the
 * purchase result and branches on the workflow ID. The START_PURCHASE branch either runs the
 * entitlement check or goes to updatePurchaseSnapshot, which launches the store billing flow for
 * the current productId. initBilling, for authenticated users, loads the catalog into
 * productDetailsMap and calls onFlowComplete. onFlowComplete merges AIS and app store details into
 * a ProductQuery for the PurchaseManager's product list callback. Inherited fields such as
 * purchaseResult, productIds, allProductIds and productDetailsMap hold the state that these steps
 * share.
 */
package app.billing.purchase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.sdk.callback.AppStoreSelector;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import account.profile.NglProfileHandler;
import account.profile.ProfileData;
import app.auth2.AuthManager;
import billing.ais.AisPurchaseService;
import app.purchase.offers.OffersResponse;
import app.purchase.offers.Product;
import commerce.error.PurchaseError;
import commerce.error.PurchaseException;
import app.desktop.notify.MainThreadNotifier;
import app.billing.purchase2.ProductWrapper;
import app.billing.purchase2.SkuSelection;
import app.ui.widget.ResultException;
import network.error.NglWorkflowType;
import app.ngl.workflow.Workflow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseFlow2 extends PurchaseFlow {

    /**
     * Passes every callback to the parent unchanged and adds no state of its own.
     */
    public PurchaseFlow2(
            CompletionCallback<SkuSelection> skuSelectionCallback,
            CompletionCallback<List<String>> fetchProductIdsCallback,
            CompletionCallback<ProfileData> autoAuthenticateCallback,
            CompletionCallback<OffersResponse> getProductDetailsCallback,
            CompletionCallback<ProductWrapper> purchaseProductCallback,
            CompletionCallback<ProductWrapper> queryPurchaseCallback,
            CompletionCallback<String> fetchMaskedEmailCallback,
            CompletionCallback<ProfileData> startPurchaseCallback,
            ErrorCallback<ResultException> errorCallback
    ) {
        super(
                skuSelectionCallback,
                fetchProductIdsCallback,
                autoAuthenticateCallback,
                getProductDetailsCallback,
                purchaseProductCallback,
                queryPurchaseCallback,
                fetchMaskedEmailCallback,
                startPurchaseCallback,
                errorCallback
        );
    }

    /**
     * Runs the entitlement check on the given flow
     *
     * @param purchaseFlow - flow that called for entitlement check
     */
    public static void runEntitlementCheck(PurchaseFlow2 purchaseFlow) {
        // Static entry point that routes to the given instance's private entitlement check.
        purchaseFlow.verifyEntitlement();
    }

    /**
     * Method to verify entitlement for a product
     */
    private void verifyEntitlement() {
        // Does nothing until a purchase result exists; makePayment's workflow callback sets it
        // before the check runs.
        if (purchaseResult != null) {
            // Reports ItemAlreadyOwned only when the app store is available, the result source is
            // the Available status and productIds is non-empty. In every other case it falls
            // through to the snapshot path, which launches the store purchase. For example, when
            // the app store is unavailable the purchase goes ahead.
            if (!isAppStoreUnavailable() && purchaseResult.getSource().equals(NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusAvailable) && !productIds.isEmpty()) {
                if (purchaseResult.getSource().equals(NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusAvailable)) {
                    errorCallback.onError(new PurchaseException(PurchaseError.ItemAlreadyOwned, "onNullWorkFlowReceived : User already entitled", null));
                }
            } else {
                updatePurchaseSnapshot();
            }
        }
    }


    @Override
    /**
     * Method to initiate payment process
     *
     * @param product - product ID to be purchased
     * @param verifyEntitlement - flag to check entitlement or not
     */
    public boolean makePayment(Activity callerActivity, final String product, final boolean verifyEntitlement) {
        // The parent decides whether payment may proceed; when it returns false, no workflow
        // starts and false is passed back.
        if (super.makePayment(callerActivity, product, verifyEntitlement)) {
            startPurchaseWorkflow(new CompletionCallback<ProfileData>() {
                @Override
                public void onCompletion(ProfileData profile) {
                    Workflow workflow = profile.getProfileModel();
                    // Stored before the branch so that verifyEntitlement and later steps read this
                    // profile as purchaseResult.
                    setPurchaseResult(profile);
                    // Only app store workflows are handled. A non-null workflow of another type is
                    // ignored, and a null workflow goes to the change-plan hook.
                    if (workflow != null && workflow.getType() == NglWorkflowType.APP_STORE_WORKFLOW) {
                        // Cancels the notification for the current workflow before the workflow ID
                        // is acted on.
                        MainThreadNotifier.getInstance().notifyCancel(getCurrentWorkflowName(), getContext());
                        switch (workflow.getId()) {
                            case START_PURCHASE:
                                if (verifyEntitlement) {
                                    runEntitlementCheck(PurchaseFlow2.this);
                                } else {
                                    updatePurchaseSnapshot();
                                }
                                break;
                            case RESTORE_PURCHASE:
                                // The workflow's masked emails become the restored IDs, which must
                                // be set before the restore handler runs.
                                setRestoredIds(workflow.getMaskedEmails());
                                onRestoreWorkflowReceived();
                                break;
                            case CHANGE_ID:
                                finishPurchase(true);
                                break;
                            default:
                                // Any ID other than the three handled ones is reported as
                                // ErrorFromNGL, with the ID in the message.
                                errorCallback.onError(new PurchaseException(PurchaseError.ErrorFromNGL, "onWorkFlowReceived : " + "Unknown workflow ID from NGL : " + workflow.getId(), null));
                                break;
                        }
                    } else if (workflow == null) {
                        onNoPurchaseForChangePlan();
                    }
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void processPurchaseState(@NonNull SkuSelection wrapper) {
        super.processPurchaseState(wrapper);
        // Once the parent has processed the selection, product details are fetched through
        // productsCallback.
        fetchProductDetails(productsCallback);
    }

    @Override
    public void onNoPurchaseForChangePlan(){

    }

    @Override
    public void onFlowComplete() {
        // Receives a copy of productDetailsMap. The returned flag decides whether app store
        // details are merged in and which sources are reported.
        boolean appStoreEnabled = updateProductCache(new HashMap<>(productDetailsMap), billingManager.getProductDetails());
        // Without a registered product list callback, nothing is reported.
        if (PurchaseManager.getInstance().getProductListCallback() != null) {
            List<String> invalidProductIds = new ArrayList<>();
            Map<String, ProductDetails> resultProductMap = new HashMap<>();
            // Splits allProductIds by whether AIS returned each one. For example, with IDs [a, b]
            // and only a in the map, the result is {a} and the invalid list is [b].
            for (String productId : allProductIds) {
                if (!productDetailsMap.containsKey(productId)) {
                    invalidProductIds.add(productId);
                } else {
                    // When the app store is not enabled, gProduct is null, so the combined details
                    // carry only the AIS product.
                    app.billing.purchase2.ProductDetails gProduct = appStoreEnabled?(app.billing.purchase2.ProductDetails) PayWallManager.getInstance().getProductDetailsMap().get(productId):null;
                    Product zProduct = productDetailsMap.get(productId);
                    ProductDetails product = new ProductDetails(gProduct, zProduct);
                    resultProductMap.put(productId, product);
                }
            }
            if (!invalidProductIds.isEmpty()) {
                // Reports AIS as the source, plus APP_STORE when the app store is enabled, along
                // with the partial results and the invalid IDs.
                PurchaseManager.getInstance().getProductListCallback().onCompletion(new ProductQuery(appStoreEnabled?EnumSet.of(PurchaseManager.ProductSource.AIS, PurchaseManager.ProductSource.APP_STORE):EnumSet.of(PurchaseManager.ProductSource.AIS), resultProductMap, invalidProductIds));
                // Any invalid ID also sends InvalidProductId to the cancel callback. Both
                // callbacks are then cleared so this query is not delivered again.
                PurchaseManager.getInstance().getCancelCallback().onError(new PurchaseException(PurchaseError.InvalidProductId, "onProductIDsFetchedFromAIS : Invalid productId", null));
                PurchaseManager.getInstance().setProductListCallback(null);
                PurchaseManager.getInstance().setCancelCallback(null);
            } else {
                PurchaseManager.getInstance().getProductListCallback().onCompletion(new ProductQuery(appStoreEnabled?EnumSet.of(PurchaseManager.ProductSource.AIS, PurchaseManager.ProductSource.APP_STORE):EnumSet.of(PurchaseManager.ProductSource.AIS), resultProductMap, Collections.emptyList()));
            }
            // When all IDs are valid, the callbacks are cleared only if the app store is enabled.
            // Otherwise they stay registered, so a later call can report again.
            if (appStoreEnabled) {
                PurchaseManager.getInstance().setProductListCallback(null);
                PurchaseManager.getInstance().setCancelCallback(null);
            }
        }
    }

    @Override
    public void updatePurchaseSnapshot() {
        super.updatePurchaseSnapshot();
        // The store purchase is launched only when a productId has been set.
        if (productId != null) {
            billingManager.launchPurchaseFlow(activity, productId);
        }
    }


    /**
     * AIS Api Integration for fetching Product ID details
     */
    @Override
    public void initBilling(ErrorCallback<ResultException> errorCallback) {
        super.initBilling(errorCallback);
        // Unauthenticated users get only the parent's initialization and no catalog request.
        if (AuthManager.getInstance().isAuthenticated()) {
            // Failures go to the errorCallback field rather than the parameter. The response
            // handler is given a main-looper Handler.
            AisPurchaseService.getInstance().getProductCatalogs(getPackageName(), billingManager.getStoreType(), AppStoreSelector.getSelectedStore(), new CompletionCallback<OffersResponse>() {
                @Override
                public void onCompletion(OffersResponse offersResponse) {
                    setProductDetails(offersResponse);
                    // When no IDs are known yet, the catalog's keys become the full ID list and
                    // their details are fetched. onFlowComplete runs either way.
                    if (allProductIds == null || allProductIds.isEmpty()) {
                        setAllProductIds(new ArrayList<>(productDetailsMap.keySet()));
                        fetchProductDetails(productsCallback);
                    }
                    onFlowComplete();
                }
            }, this.errorCallback, new Handler(Looper.getMainLooper()));
        }
    }

    @Override
    public void onReadyToPurchase() {
        // With the app store unavailable, a START_PURCHASE app store workflow is built directly
        // and delivered without querying the store.
        if (isAppStoreUnavailable()) {
            ProductResult result = new ProductResult(new Workflow(NglWorkflowType.APP_STORE_WORKFLOW, null, Workflow.WorkflowId.START_PURCHASE, null, null, ""));
            purchaseResultCallback.onCompletion(result);
        } else {
            queryPurchase(purchaseResultCallback, errorCallback);
        }
    }
}
