/*
 * A PurchaseFlow subclass that, once the base payment starts, queries the profile and acts on the
 * app store workflow inside it. Depending on the workflow id, it launches the store purchase,
 * records restored ids, finishes the purchase, or reports an error. The other overrides move data
 * forward: after a snapshot update it either runs PurchaseManager's reset callback or requests AIS
 * product catalogs; when ready it fetches the profile for receipts; and when the flow completes it
 * re-queries product details, refreshes the cache and sends pay wall data. The state these steps
 * share (productIds, productDetailsMap, purchaseResult, billingManager and the callbacks) is
 * inherited from PurchaseFlow.
 */
package app.billing.purchase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import account.profile.NglProfileHandler;
import account.profile.ProfileData;
import app.desktop.notify.MainThreadNotifier;
import network.error.NglWorkflowType;
import app.ngl.workflow.Workflow;
import app.purchase.offers.OffersResponse;
import app.billing.purchase2.ProductWrapper;
import app.billing.purchase2.SkuSelection;
import app.sdk.callback.AppStoreSelector;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;
import billing.ais.AisPurchaseService;
import commerce.error.PurchaseError;
import commerce.error.PurchaseException;

import java.util.HashMap;
import java.util.List;

/**
 * Purchase flow that handles the app store workflow.
 *
 * <ul>
 * <li>{@link #makePayment(Activity, String, boolean)} queries the profile and acts on the app store workflow it returns</li>
 * <li>{@link #onReadyToPurchase()} fetches the profile for the receipts of the product ids</li>
 * <li>{@link #processPurchaseState(SkuSelection)} passes the product ids to the restored ids callback</li>
 * <li>{@link #updatePurchaseSnapshot()} either calls the reset callback or requests the product catalogs</li>
 * <li>{@link #onNoPurchaseForChangePlan()} sends the pay wall data of the purchase result</li>
 * <li>{@link #onFlowComplete()} refreshes the product cache and sends the pay wall data</li>
 * </ul>
 */
public class StoreWorkflow extends PurchaseFlow {

    /**
     * Constructor with all callbacks.
     *
     * @param stateCallback
     * @param listCallback
     * @param profileCallback
     * @param offerCallback
     * @param wrapperCallback
     * @param detailsCallback
     * @param deviceIdCallback
     * @param resultCallback
     * @param errorCallback
     */
    public StoreWorkflow(CompletionCallback<SkuSelection> stateCallback,
                         CompletionCallback<List<String>> listCallback,
                         CompletionCallback<ProfileData> profileCallback,
                         CompletionCallback<OffersResponse> offerCallback,
                         CompletionCallback<ProductWrapper> wrapperCallback,
                         CompletionCallback<ProductWrapper> detailsCallback,
                         CompletionCallback<String> deviceIdCallback,
                         CompletionCallback<ProfileData> resultCallback,
                         ErrorCallback<ResultException> errorCallback) {
        // Passes every callback to the base class in the same order it was received.
        super(stateCallback, listCallback, profileCallback, offerCallback, wrapperCallback, detailsCallback, deviceIdCallback, resultCallback, errorCallback);
    }

    /**
     * This constructor passes no-op callbacks for the remaining parameters of the full constructor.
     *
     * @param internalCallback
     * @param productCallback
     * @param errorCallback
     */
    public StoreWorkflow(@NonNull CompletionCallback<SkuSelection> internalCallback,
                         @NonNull CompletionCallback<ProductWrapper> productCallback,
                         @NonNull ErrorCallback<ResultException> errorCallback) {
        // Only three callbacks are real: internalCallback in the first slot, productCallback in
        // the fifth and errorCallback last. The other six slots get callbacks that discard their
        // value, so any result the base class routes to them goes nowhere.
        super(
                internalCallback, new CompletionCallback<List<String>>() {
            @Override
            public void onCompletion(List<String> strings) {
                // ignore
            }
        }, new CompletionCallback<ProfileData>() {
            @Override
            public void onCompletion(ProfileData data) {
                // ignore
            }
        }, new CompletionCallback<OffersResponse>() {
            @Override
            public void onCompletion(OffersResponse resp) {
                // ignore
            }
        },
                productCallback, new CompletionCallback<ProductWrapper>() {
            @Override
            public void onCompletion(ProductWrapper wrapper) {
                // ignore
            }
        }
                , new CompletionCallback<String>() {
            @Override
            public void onCompletion(String s) {
                // ignore
            }
        }, new CompletionCallback<ProfileData>() {
            @Override
            public void onCompletion(ProfileData data) {
                // ignore
            }
        }, errorCallback);
    }

    /**
     * Starts the payment and, once the profile is queried, handles the app store workflow it returns.
     *
     * @return whether the payment was started
     */
    @Override
    public boolean makePayment(Activity activity, String productId, boolean isUpgrade) {

        // The profile query runs only when the base class reports the payment started. In either
        // case, that same boolean is returned.
        boolean result = super.makePayment(activity, productId, isUpgrade);

        if (result) {
            queryPurchase(new CompletionCallback<ProfileData>() {
                              @Override
                              public void onCompletion(ProfileData current) {

                                  Workflow model = current.getProfileModel();
                                  // The queried profile is recorded before any branch, so every
                                  // path below runs after it is stored.
                                  setPurchaseResult(current);
                                  // A null workflow leads to onNoPurchaseForChangePlan, which
                                  // sends pay wall data. A non-null workflow of another type does
                                  // nothing here, and no callback fires for it.
                                  if (model == null || model.getType() != NglWorkflowType.APP_STORE_WORKFLOW) {
                                      if (model == null) {
                                          onNoPurchaseForChangePlan();
                                      }
                                      // other workflow types are ignored
                                  } else {
                                      // The cancel notification is sent for every app store
                                      // workflow before its id is examined, including the
                                      // unknown-id case.
                                      MainThreadNotifier.getInstance().notifyCancel(getCurrentWorkflowName(), getContext());

                                      switch (model.getId()) {
                                          case START_PURCHASE: {
                                              // A null productId silently skips the launch, with
                                              // no error callback.
                                              if (productId != null) {
                                                  billingManager.launchPurchaseFlow(activity, productId);
                                              }
                                              break;
                                          }
                                          case RESTORE_PURCHASE: {
                                              // Restored ids are taken from the workflow's
                                              // getMaskedEmails list before
                                              // onRestoreWorkflowReceived runs.
                                              setRestoredIds(model.getMaskedEmails());
                                              onRestoreWorkflowReceived();
                                              break;
                                          }
                                          case CHANGE_ID: {
                                              finishPurchase(true);
                                              break;
                                          }
                                          default: {
                                              // Any id besides the three handled ones is reported
                                              // as ErrorFromNGL, with the id included in the
                                              // message.
                                              errorCallback.onError(new PurchaseException(PurchaseError.ErrorFromNGL, "onWorkFlowReceived : Unknown workflow ID from NGL : " + model.getId(), null));
                                              break;
                                          }
                                      }
                                  }
                              }
                          },
                    errorCallback);
        }
        return result;
    }

    @Override
    public void processPurchaseState(@NonNull SkuSelection state) {
        super.processPurchaseState(state);

        // Runs after the base processing, so the callback receives productIds as they stand once
        // super.processPurchaseState has handled the selection.
        restoredIdsCallback.onCompletion(productIds);
    }

    @Override
    public void onNoPurchaseForChangePlan() {
        // Sends whatever purchaseResult currently holds. In makePayment this is reached only after
        // the queried profile has been recorded.
        sendPayWallData(purchaseResult);
    }

    @Override
    public void onFlowComplete() {
        // An empty productDetailsMap means no query and no pay wall data are sent.
        if (!productDetailsMap.isEmpty()) {
            billingManager.queryProductDetails(getProductIdList(), new CompletionCallback<List<app.billing.purchase2.ProductDetails>>() {
                        @Override
                        public void onCompletion(List<app.billing.purchase2.ProductDetails> productDetails) {
                            // A null or empty reply sends nothing and does not call errorCallback.
                            // The cache update reads billingManager.getProductDetails() rather
                            // than this parameter, and gets a shallow copy of productDetailsMap,
                            // so later changes to the map do not reach it through this call.
                            if (productDetails != null && !productDetails.isEmpty()) {
                                updateProductCache(new HashMap<>(productDetailsMap), billingManager.getProductDetails());
                                sendPayWallData(purchaseResult);
                            }
                        }
                    },
                    errorCallback);
        }
    }

    @Override
    public void updatePurchaseSnapshot() {
        super.updatePurchaseSnapshot();

        // The base snapshot update has already run. A registered reset callback takes precedence:
        // it is invoked and the catalog request below is skipped.
        if (PurchaseManager.getInstance().getResetCallback() != null) {
            PurchaseManager.getInstance().getResetCallback().onReset();
            return;
        }
        // Catalog results go to productDetailsCallback, and a Handler on the main looper is passed
        // along with the request.
        AisPurchaseService.getInstance().getProductCatalogs(getPackageName(), billingManager.getStoreType(), AppStoreSelector.getAppStoreName(),
                productDetailsCallback,
                errorCallback, new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onReadyToPurchase() {
        // Receipts for the current productIds are requested under the app store id, with the
        // result going to purchaseResultCallback. The false flag and a main-looper Handler are
        // passed through.
        NglProfileHandler.getInstance().fetchProfileForReceipts(AppStoreSelector.getAppStoreId(),
                productIds,
                purchaseResultCallback,
                errorCallback, billingManager.getStoreType(), getPackageName(), false, new Handler(Looper.getMainLooper()));
    }
}
