/*
 * Singleton that runs in-app purchase, restore, plan change and license lookups by routing client
 * calls into one active purchase flow and routing that flow's results back out. initPayWallProcess
 * picks the active flow: a cached PurchaseFlow2 or a cached StoreWorkflow. Both get the same fixed
 * callback objects, so every stage result (setup, product list, workflow, purchase, claim,
 * entitlement, done) comes back through a private handler here. That handler forwards to the
 * active flow, or reports ErrorFromClientApp when there is none. A separate StoreWorkflow in
 * productProcess serves the license, purchase and product-detail queries. All internal errors pass
 * through errorHandler, which maps them to PurchaseException and notifies the client and
 * PurchaseManager callbacks.
 */
package app.billing.purchase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;
import com.adobe.creativesdk.foundation.adobeinternal.net.AdobeNetworkReachabilityUtil;

import app.sdk.callback.AppStoreSelector;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.auth2.AuthException;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import network.error.NglWorkflowType;
import network.error.ServiceException;
import app.ngl.workflow.Workflow;
import app.notification.NotificationCenter;
import app.notification.NotificationPayload;
import app.notification.NotificationType;
import app.auth.signin.AppPreferences;
import app.purchase.offers.OffersResponse;
import app.purchase.offers.Product;
import app.billing.purchase2.ProductDetails;
import app.billing.purchase2.ProductWrapper;
import app.billing.purchase2.SkuSelection;
import app.billing.result.BillingException;
import commerce.error.PurchaseError;
import commerce.error.PurchaseException;
import app.desktop.notify.MainThreadNotifier;
import account.profile.NglProfileHandler;
import account.profile.ProfileData;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PayWallManager {

	/**
	 * Log tag passed to Logger when errorHandler records an error.
	 */
	private static final String TAG = "d";
	/**
	 * Created lazily by getInstance and never replaced afterwards.
	 */
	private static PayWallManager instance;

	/**
	 * The active flow, which is either appStoreProcess or nglProcess. Nearly every handler below
	 * needs it non-null and otherwise reports ErrorFromClientApp through errorHandler.
	 */
	@Nullable
	private PurchaseFlow payWallProcess;
	/**
	 * Built by initPayWallProcess(false) and kept after a switch to PurchaseFlow2, so
	 * onAppStoreSetUpDone can still signal it ready; onWorkFlowReceived may null it.
	 */
	@Nullable
	private StoreWorkflow nglProcess;
	/**
	 * Set by startPayWall on each call, including calls that return early. It receives the
	 * ResultPair whenever a license is delivered and is never cleared here.
	 */
	@Nullable
	private CompletionCallback<ResultPair> payWallCallback;
	/**
	 * Cached PurchaseFlow2, reused each time initPayWallProcess(true) runs.
	 */
	@Nullable
	private PurchaseFlow2 appStoreProcess;
	/**
	 * Separate StoreWorkflow used only by the query APIs. It is replaced by
	 * createProductDetailsProcess whenever it is missing or its billing is not ready.
	 */
	@Nullable
	private StoreWorkflow productProcess;

	/**
	 * Client error callback registered by requestLicense. notifyError calls it and then keeps or
	 * drops it depending on the error.
	 */
	@Nullable
	private ErrorCallback<ResultException> errorCallback;
	/**
	 * One-shot license callback from requestLicense; notifyLicense calls it and then clears it.
	 */
	@Nullable
	private CompletionCallback<ResultPair> licenseCallback;
	/**
	 * Starts true. fetchNGLWorkFlow and onAppStoreSetUpDone clear it once they signal readiness;
	 * onWorkFlowReceived sets it again while PurchaseFlow2 is active. Through needsNglSetUp it
	 * makes nglProcess get onReadyToPurchase at most once per cycle.
	 */
	private boolean setupPending = true;

	@NonNull
	private final CompletionCallback<SkuSelection> setUpCallback = new CompletionCallback<SkuSelection>() {
		@Override
		public void onCompletion(SkuSelection result) {
			// A null setup result is treated as a disabled selection for the UNKNOWN store, so
			// onAppStoreSetUpDone then does nothing.
			SkuSelection selection = new SkuSelection(false, AppStoreType.UNKNOWN);
			if (result != null) {
				selection = result;
			}
			PayWallManager.this.onAppStoreSetUpDone(selection);
		}
	};
	/**
	 * This and the callback fields below are fixed adapters given to both flow types. Each one
	 * only forwards its result to the matching private method, so results always come back to this
	 * manager whichever flow is active.
	 */
	@NonNull
	private final CompletionCallback<List<String>> productListCallback = new CompletionCallback<List<String>>() {
		@Override
		public void onCompletion(List<String> list) {
			PayWallManager.this.fetchNGLWorkFlow(list);
		}
	};
	@NonNull
	private final CompletionCallback<ProfileData> licenseStatusCallback = new CompletionCallback<ProfileData>() {
		@Override
		public void onCompletion(ProfileData profileData) {
			PayWallManager.this.onWorkFlowReceived(profileData);
		}
	};
	@NonNull
	private final CompletionCallback<OffersResponse> productIdsCallback = new CompletionCallback<OffersResponse>() {
		@Override
		public void onCompletion(OffersResponse offersResponse) {
			PayWallManager.this.onProductIDsFetchedFromAIS(offersResponse);
		}
	};
	@NonNull
	private final CompletionCallback<ProductWrapper> newPurchaseCallback = new CompletionCallback<ProductWrapper>() {
		@Override
		public void onCompletion(ProductWrapper productWrapper) {
			PayWallManager.this.onNewPurchaseFromAppStore(productWrapper);
		}
	};
	@NonNull
	private final CompletionCallback<ProductWrapper> claimPurchaseCallback = new CompletionCallback<ProductWrapper>() {
		@Override
		public void onCompletion(ProductWrapper productWrapper) {
			PayWallManager.this.claimPurchase(productWrapper);
		}
	};
	@NonNull
	private final CompletionCallback<String> entitleCallback = new CompletionCallback<String>() {
		@Override
		public void onCompletion(String productId) {
			PayWallManager.this.entitleUser(productId);
		}
	};
	@NonNull
	private final CompletionCallback<ProfileData> payWallDoneCallback = new CompletionCallback<ProfileData>() {
		@Override
		public void onCompletion(ProfileData profileData) {
			PayWallManager.this.onPayWallProcessDone(profileData);
		}
	};

	/**
	 * Built during field initialisation. The handler reads payWallProcess when an error arrives,
	 * not when it is created.
	 */
	@NonNull
	private final ErrorCallback<ResultException> errorHandler = createErrorHandler();
	/**
	 * Ids stored by setProductIds and handed to flows by startPayWall and
	 * getAppStoreProductDetails.
	 */
	@NonNull
	private final List<String> productIds = new ArrayList<>();
	/**
	 * Store product details keyed by product id, filled by updateProductDetails and emptied by
	 * onDestroy.
	 */
	@NonNull
	private final ConcurrentHashMap<String, ProductDetails> productDetails = new ConcurrentHashMap<>();


	/**
	 * Private so that getInstance is the only way to get an instance.
	 */
	private PayWallManager() {
	}


	/**
	 * Builds the central error sink. It clears the flow's purchase result for retryable errors,
	 * converts the error to a PurchaseException, and then fans it out to the client errorCallback,
	 * the active flow or a main-thread notification, and the PurchaseManager callbacks.
	 */
	private ErrorCallback<ResultException> createErrorHandler() {
		return new ErrorCallback<ResultException>() {
			@Override
			public void onError(ResultException exception) {
				// For a retryable error, the stored purchase result is cleared so the flow starts
				// the next attempt without stale profile data.
				if (PayWallManager.this.payWallProcess != null && PayWallManager.this.canRetry(exception)) {
					PayWallManager.this.payWallProcess.setPurchaseResult(null);
				}


				// Four exception types are recognised. Billing, AIS-side and NGL-side errors are
				// wrapped with the category ErrorFromAppStore, ErrorFromAIS or ErrorFromNGL, and a
				// message built from the code name and error type. Any other ResultException
				// leaves ex null, and the handler then does nothing at all.
				PurchaseException ex = null;
				if (exception instanceof BillingException) {
					BillingException billException = (BillingException) exception;
					ex = new PurchaseException(PurchaseError.ErrorFromAppStore, billException.getResultCode(),
							"errorCode : " + billException.getResultCode().name() + " description : " + billException.getErrorType(), null);
				} else if (exception instanceof app.purchase.errors.PurchaseError) {
					app.purchase.errors.PurchaseError aisException = (app.purchase.errors.PurchaseError) exception;
					ex = new PurchaseException(PurchaseError.ErrorFromAIS, aisException.getErrorCode(),
							"errorCode : " + aisException.getErrorCode().name() + " description : " + aisException.getErrorType(), null);
				} else if (exception instanceof ServiceException) {
					ServiceException ngle = (ServiceException) exception;
					ex = new PurchaseException(PurchaseError.ErrorFromNGL, ngle.getErrorCode(),
							"errorCode : " + ngle.getErrorCode().name() + " description : " + ngle.getErrorType(), null);
				} else if (exception instanceof PurchaseException) {
					ex = (PurchaseException) exception;
				}

				if (ex != null) {
					Logger.log(LogLevel.ERROR, TAG, "PayWall ERROR OCCURRED!! " + ex.getErrorType());
					PayWallManager.this.notifyError(ex);

					// An active flow receives the error directly. Without one, the error goes
					// under the "Error" key of a pay-wall data notification, posted on the main
					// looper so observers run on the UI thread.
					if (PayWallManager.this.payWallProcess != null) {
						PayWallManager.this.payWallProcess.sendError(new AuthException(ex));
					} else {
						Map<String, Object> info = new HashMap<>();
						info.put("Error", new AuthException(ex));
						final NotificationPayload not = new NotificationPayload(NotificationType.AdobePayWallDataNotification, info);
						Handler mainThread = new Handler(Looper.getMainLooper());
						mainThread.post(new Runnable() {
							@Override
							public void run() {
								NotificationCenter.getInstance().postNotification(not);
							}
						});
					}

					// The PurchaseManager cancel and failure callbacks both hear every mapped
					// error. Each is dropped only for an offline error, so it stays registered for
					// other failures unless clearCallbacks runs below.
					if (PurchaseManager.getInstance().getCancelCallback() != null) {
						PurchaseManager.getInstance().getCancelCallback().onError(ex);
						if (isOfflineError(exception)) {
							PurchaseManager.getInstance().setCancelCallback(null);
						}
					}
					if (PurchaseManager.getInstance().getFailureCallback() != null) {
						PurchaseManager.getInstance().getFailureCallback().onError(ex);
						if (isOfflineError(exception)) {
							PurchaseManager.getInstance().setFailureCallback(null);
						}
					}
					// canRetry is false for any offline error, so clearCallbacks only runs for
					// online errors. For example, an online BillingException during a purchase
					// with a current purchase clears every PurchaseManager callback.
					if (PayWallManager.this.canRetry(exception)) {
						PurchaseManager.getInstance().clearCallbacks();
					}
				}
			}
		};
	}

	/**
	 * Creates the single instance on the first call and returns the same one afterwards.
	 */
	public static PayWallManager getInstance() {
		if (instance == null)
			instance = new PayWallManager();

		return instance;
	}

	/**
	 * Each of the three coded types counts as offline only for its own NetworkOffline code. Any
	 * other type falls back to current reachability, so a BillingException raised while the device
	 * has no network also counts as offline.
	 */
	private boolean isOfflineError(ResultException exception) {
		if (exception instanceof ServiceException) {
			return ((ServiceException) exception).getErrorCode().equals(network.error.ErrorCode.NetworkOffline);
		} else if (exception instanceof app.purchase.errors.PurchaseError) {
			return ((app.purchase.errors.PurchaseError) exception).getErrorCode().equals(app.purchase.errors.ErrorCode.NetworkOffline);
		} else if (exception instanceof PurchaseException) {
			return ((PurchaseException) exception).getErrorCode().equals(PurchaseError.NetworkOffline);
		}
		return !AdobeNetworkReachabilityUtil.isOnline();


	}

	/**
	 * A disabled selection is ignored without any report. An enabled one updates the active flow.
	 * If PurchaseFlow2 is active, nglProcess exists and setupPending is set, nglProcess is also
	 * told it is ready, once.
	 */
	private void onAppStoreSetUpDone(@NonNull SkuSelection selection) {
		if (selection.isEnabled()) {
			if (this.payWallProcess != null) {
				this.payWallProcess.processPurchaseState(selection);
				if (this.nglProcess != null && needsNglSetUp(this.setupPending)) {
					this.setupPending = false;
					this.nglProcess.onReadyToPurchase();
				}
			} else {
				this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "onAppStoreSetUpDone : No payWallProcess", null));
			}
		}
	}

	/**
	 * Called at the end of onPayWallProcessDone. It empties the product map and resets the flow so
	 * that the next pay-wall run starts fresh.
	 */
	private void onDestroy() {
		if (this.payWallProcess != null) {
			this.productDetails.clear();
			this.payWallProcess.reset();
		} else {
			this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "onDestroy : No payWallProcess", null));
		}
	}

	/**
	 * Gives a new store purchase to the active flow and then tells the flow the purchase is done;
	 * the flow needs the info before that signal.
	 */
	private void onNewPurchaseFromAppStore(ProductWrapper productWrapper) {
		if (this.payWallProcess != null) {
			this.payWallProcess.setPurchaseInfo(productWrapper);
			this.payWallProcess.onNewPurchaseDone();
			return;
		}
		this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "onNewPurchaseDoneFromAppStore : No payWallProcess", null));
	}

	/**
	 * Three cases. If the profile is Available and the flow holds purchase info, the license goes
	 * through passNGLLicenseToClientApp. A profile without purchase info is delivered directly.
	 * Anything else, such as the null from refreshPayWall, delivers nothing. Whenever a flow
	 * exists, onDestroy runs afterwards in every case.
	 */
	void onPayWallProcessDone(ProfileData profileData) {
		if (this.payWallProcess != null) {
			if (profileData != null && this.payWallProcess.getPurchaseInfo() != null && profileData.getSource().equals(NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusAvailable)) {
				passNGLLicenseToClientApp(profileData);
			} else if (profileData != null && this.payWallProcess.getPurchaseInfo() == null) {
				// The PurchaseManager purchase callback is one-shot: it is called, and then both
				// the purchase and failure callbacks are cleared.
				final ResultPair pair = new ResultPair(null, profileData);
				if (PurchaseManager.getInstance().getPurchaseCallback() != null) {
					PurchaseManager.getInstance().getPurchaseCallback().onCompletion(pair);
					PurchaseManager.getInstance().setPurchaseCallback(null);
					PurchaseManager.getInstance().setFailureCallback(null);
				}
				notifyLicense(profileData);
				if (this.payWallCallback != null) {
					this.payWallCallback.onCompletion(pair);
				}
			}
			onDestroy();
			return;
		}
		this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "onPayWallProcessDone : No payWallProcess", null));
	}

	/**
	 * Stores the offers response on the flow and then completes the flow's product stage.
	 */
	private void onProductIDsFetchedFromAIS(OffersResponse offersResponse) {
		if (this.payWallProcess != null) {
			this.payWallProcess.setProductDetails(offersResponse);
			this.payWallProcess.onFlowComplete();
			return;
		}
		this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "onProductIDsFetchedFromAIS : No payWallProcess", null));
	}

	/**
	 * Handles the profile that the flow fetched. It stores the profile, then dispatches on the
	 * workflow it carries: none, a non-store workflow, or a store workflow with an id.
	 */
	private void onWorkFlowReceived(ProfileData profileData) {
		Workflow flow = null;

		if (this.payWallProcess instanceof PurchaseFlow2) {
			this.setupPending = true;
		}

		// profileData must be non-null here, because it is dereferenced before any check.
		flow = profileData.getProfileModel();

		if (this.payWallProcess != null) {
			this.payWallProcess.setPurchaseResult(profileData);
		} else {
			this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "onWorkFlowReceived : No payWallProcess", null));
			return;
		}

		// With no workflow, the flow is told there is no purchase for a plan change; nglProcess
		// gets the same signal and is dropped if it qualifies for setup. A workflow of any other
		// type ends here without action.
		if (flow == null || flow.getType() != NglWorkflowType.APP_STORE_WORKFLOW) {
			if (flow == null) {
				this.payWallProcess.onNoPurchaseForChangePlan();
				if (this.nglProcess != null && needsNglSetUp(this.setupPending)) {
					this.nglProcess.onNoPurchaseForChangePlan();
					this.nglProcess = null;
				}
				return;
			}
			return;
		}
		MainThreadNotifier.getInstance().notifyCancel(this.payWallProcess.getCurrentWorkflowName(), this.payWallProcess.getContext());
		// A client errorCallback exists only after requestLicense. Any workflow other than restore
		// then gets a RestoreNotApplicableToBeCalledByClientApp error, but dispatch still goes on.
		if (this.errorCallback != null && !flow.getId().equals(Workflow.WorkflowId.RESTORE_PURCHASE)) {
			notifyError(new PurchaseException(PurchaseError.RestoreNotApplicableToBeCalledByClientApp, "onWorkFlowReceived : " + flow.getId() + "Restore is not applicable", null));
		}

		// START_PURCHASE refreshes the purchase snapshot. RESTORE_PURCHASE passes the masked
		// emails to the flow. CHANGE_ID finishes the purchase. Any other id is reported as an NGL
		// error.
		switch (flow.getId()) {
			case START_PURCHASE:
				this.payWallProcess.updatePurchaseSnapshot();
				return;
			case RESTORE_PURCHASE:
				this.payWallProcess.setRestoredIds(flow.getMaskedEmails());
				this.payWallProcess.onRestoreWorkflowReceived();
				return;
			case CHANGE_ID:
				this.payWallProcess.finishPurchase(true);
				break;
			default:
				this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromNGL, "onWorkFlowReceived : Unknown workflow ID from NGL : " + flow.getId(), null));
				break;
		}
	}

	/**
	 * Delivers an available license. It reports progress, saves the purchased SKU under the key
	 * that getCurrentPurchasedProductId reads, clears the restored ids, and then notifies
	 * PurchaseManager, the license callback and payWallCallback, in that order.
	 */
	private void passNGLLicenseToClientApp(ProfileData profileData) {
		if (this.payWallProcess != null) {
			MainThreadNotifier.getInstance().notifyProgress(this.payWallProcess.getCurrentWorkflowName(), profileData.getSource().equals(NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusAvailable), this.payWallProcess.getContext());
			if (this.payWallProcess.getPurchaseInfo() != null) {
				AppPreferences.getInstance().putString("CurrentPurchasedProductId", this.payWallProcess.getPurchaseInfo().getSku());
			}
			this.payWallProcess.setRestoredIds(null);
			final ResultPair pair = new ResultPair(null, profileData);
			if (PurchaseManager.getInstance().getPurchaseCallback() != null) {
				PurchaseManager.getInstance().getPurchaseCallback().onCompletion(pair);
				PurchaseManager.getInstance().setPurchaseCallback(null);
				PurchaseManager.getInstance().setFailureCallback(null);
			}
			notifyLicense(profileData);
			if (this.payWallCallback != null) {
				this.payWallCallback.onCompletion(pair);
			}
		} else {
			this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "passNGLLicenseToClientApp : No payWallProcess", null));
		}
	}

	/**
	 * Replaces both client callbacks at once; notifyError and notifyLicense use this to clear
	 * them.
	 */
	private void setCallbacks(CompletionCallback<ResultPair> licenseCallback, ErrorCallback<ResultException> errorCallback) {
		this.licenseCallback = licenseCallback;
		this.errorCallback = errorCallback;
	}

	/**
	 * An error is retryable only if all of these hold: the device is online, the user is
	 * authenticated, any active flow has a current purchase, and the error is not an AIS-side
	 * PurchaseError during START_PURCHASE. For example, an online BillingException in
	 * START_PURCHASE with a current purchase is retryable.
	 */
	private boolean canRetry(ResultException exception) {
		if (this.payWallProcess != null && this.payWallProcess.getCurrentPurchase() == null) {
			return false;
		}
		boolean isPurchase = false;
		// The workflow name is compared as a string with the enum constant's name.
		if (this.payWallProcess != null && this.payWallProcess.getCurrentWorkflowName().equals(Workflow.WorkflowId.START_PURCHASE.name())) {
			isPurchase = true;
		}
		boolean aisException = false;
		if (isPurchase && exception instanceof app.purchase.errors.PurchaseError) {
			aisException = true;
		}
		boolean isProfileDataNullCheck = true;
		if (!AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted().isAuthenticated()) {
			isProfileDataNullCheck = false;
		}
		boolean isOfflineError = isOfflineError(exception);
		return !isOfflineError && isProfileDataNullCheck && !aisException;
	}

	/**
	 * Billing starts only when a store type other than UNKNOWN is selected. Each failure goes to
	 * the caller's callback when one is given, and otherwise to errorHandler.
	 */
	private void startPayWallSetUp(PurchaseFlow flow, @Nullable ErrorCallback<ResultException> callback) {
		if (flow != null) {
			if (AppStoreSelector.getAppStoreType() != AppStoreType.UNKNOWN) {
				flow.initBilling(callback);
			} else if (callback != null) {
				callback.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "startPayWallSetUpProcess : PayWall calling client app passed Invalid App Store name", null));
			} else {
				this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "startPayWallSetUpProcess : PayWall calling client app passed Invalid App Store name", null));
			}
		} else if (callback != null) {
			callback.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "startPayWallSetUpProcess : No payWallProcess", null));
		} else {
			this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "startPayWallSetUpProcess : No payWallProcess", null));
		}
	}

	/**
	 * Callers treat a true result as "stop, not authenticated". When a callback is given, it
	 * receives a UserNotAuthenticated PurchaseException; with null, nothing is reported.
	 */
	private boolean ensureAuthenticated(@Nullable final ErrorCallback<ResultException> callback) {
		return AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted().checkAndCallErrorIfNotAuthenticated(
				new ErrorCallback<AuthException>() {
					@Override
					public void onError(AuthException error) {
						if (callback != null) {
							callback.onError(new PurchaseException(PurchaseError.UserNotAuthenticated, "userNotAuthenticated : " + "User is not authenticated", null));
						}
					}
				}, "User not authenticated.");
	}

	/**
	 * True only when the active flow is not a StoreWorkflow, nglProcess exists and the given flag
	 * is set.
	 */
	private boolean needsNglSetUp(boolean f) {
		return !(this.payWallProcess instanceof StoreWorkflow) && this.nglProcess != null && f;
	}

	/**
	 * Builds a fresh productProcess whose setup callback serves whichever request callbacks are
	 * non-null; each public caller passes exactly one. failureCallback must be non-null, because
	 * the failure paths call it directly.
	 */
	private void createProductDetailsProcess(@Nullable final List<String> productIdList, final CompletionCallback<List<ProductDetails>> productsCallback,
	                                         final CompletionCallback<List<ProductWrapper>> purchasesCallback, final CompletionCallback<ProfileData> profileCallback, final ErrorCallback<ResultException> failureCallback) {

		CompletionCallback skuSelection = new CompletionCallback<SkuSelection>() {
			@Override
			public void onCompletion(SkuSelection skuSelection) {
				// A disabled selection ends the request without calling either the result or the
				// failure callback.
				if (skuSelection.isEnabled()) {
					if (PayWallManager.this.productProcess != null) {
						if (productIdList != null && productsCallback != null) {
							PayWallManager.this.productProcess.refreshProducts(productIdList, productsCallback, failureCallback);
						}
						if (purchasesCallback != null) {
							PayWallManager.this.productProcess.getPurchasedInfos(purchasesCallback);
						}
						if (profileCallback != null) {
							// The selected SKUs go to every existing process before the purchase
							// query, so later purchase flows see the same ids.
							PayWallManager.this.productProcess.setProductIds(skuSelection.getSkus());
							if (PayWallManager.this.payWallProcess != null) {
								PayWallManager.this.payWallProcess.setProductIds(skuSelection.getSkus());
							}
							if (PayWallManager.this.nglProcess != null) {
								PayWallManager.this.nglProcess.setProductIds(skuSelection.getSkus());
							}
							PayWallManager.this.productProcess.queryPurchase(profileCallback, failureCallback);
						}
					} else {
						failureCallback.onError(new PurchaseException(PurchaseError.UnknownError, "getAppStoreProductDetails : PayWallProcess is null somehow", null));
					}
				}
			}
		};
		// Replaces any earlier productProcess. Purchases discovered through it reach the active
		// flow through newPurchaseCallback.
		this.productProcess = new StoreWorkflow(skuSelection, newPurchaseCallback, errorHandler);
	}


	/**
	 * Passes a purchase that is waiting to be claimed to the active flow, which then starts
	 * claiming it.
	 */
	private void claimPurchase(ProductWrapper productWrapper) {
		if (this.payWallProcess != null) {
			this.payWallProcess.setPurchaseInfo(productWrapper);
			this.payWallProcess.onPurchaseAvailableForClaim();
			return;
		}
		this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "claimPurchase : No payWallProcess", null));
	}

	/**
	 * True when no app store has been selected.
	 */
	private boolean isAppStoreUnset() {
		if (AppStoreSelector.getSelectedStore() == null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns silently when no store is selected. Otherwise it records the given id as the pending
	 * token and starts entitlement.
	 */
	private void entitleUser(String productID) {

		if (isAppStoreUnset()) {
			return;
		}

		if (this.payWallProcess != null) {
			this.payWallProcess.setPendingToken(productID);
			this.payWallProcess.entitleUser();
			return;
		}
		this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "entitleUser : No payWallProcess", null));
	}

	/**
	 * Gives the product list to the active flow, starts its purchase stage and clears setupPending
	 * so that nglProcess is not signalled again.
	 */
	private void fetchNGLWorkFlow(List<String> list) {
		if (this.payWallProcess != null) {
			this.payWallProcess.setProductIds(list);
			this.payWallProcess.onReadyToPurchase();
			this.setupPending = false;
			return;
		}
		this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "fetchNGLWorkFlow : No payWallProcess", null));
	}

	@Nullable
	public ErrorCallback<ResultException> getErrorCallback() {
		return this.errorCallback;
	}

	/**
	 * Returns null after reporting through errorHandler when offline or not authenticated.
	 * Otherwise it returns the SKU last saved by passNGLLicenseToClientApp.
	 */
	public String getCurrentPurchasedProductId() {

		if (!AdobeNetworkReachabilityUtil.isOnline()) {
			this.errorHandler.onError(new PurchaseException(PurchaseError.NetworkOffline, "Network Offline", null));
			return null;
		}
		if (ensureAuthenticated(errorHandler))
			return null;
		else
			return AppPreferences.getInstance().getString("CurrentPurchasedProductId");
	}

	/**
	 * Returns null without any report when the user is not authenticated or no flow is active.
	 */
	@Nullable
	public app.billing.purchase.ProductDetails getProduct(@NonNull String productId) {

		if (!ensureAuthenticated(null)) {
			if (this.payWallProcess != null) {
				return this.payWallProcess.getProductInfo(productId);
			}
		}
		return null;
	}

	/**
	 * The check order is network, then authentication, then flow and id; each failure is reported
	 * through errorHandler, and b is passed through unchanged.
	 */
	public void makePaymentFor(Activity currentActivity, String productId, boolean b) {
		if (!AdobeNetworkReachabilityUtil.isOnline()) {
			this.errorHandler.onError(new PurchaseException(PurchaseError.NetworkOffline, "Network Offline", null));
			return;
		}
		if (ensureAuthenticated(this.errorHandler))
			return;

		if (this.payWallProcess != null) {
			if (productId != null) {
				this.payWallProcess.makePayment(currentActivity, productId, b);
				return;
			} else {
				this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, " makePaymentFor : productId is null", null));
			}
		} else {
			this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "makePaymentFor : No payWallProcess", null));
		}
	}


	/**
	 * Does nothing if a flow of the requested kind is already active. Otherwise it reuses or
	 * creates the cached flow of that kind; the other cached flow is kept, so switching back
	 * reuses it.
	 */
	public void initPayWallProcess(final boolean appstore) {
		if (appstore) {
			if (this.payWallProcess instanceof PurchaseFlow2)
				return;
			if (this.appStoreProcess == null) {
				this.appStoreProcess = new PurchaseFlow2(this.setUpCallback, this.productListCallback, this.licenseStatusCallback, this.productIdsCallback,
						this.newPurchaseCallback, this.claimPurchaseCallback, this.entitleCallback, this.payWallDoneCallback, this.errorHandler);
			}
			this.payWallProcess = this.appStoreProcess;
		} else {
			if (this.payWallProcess instanceof StoreWorkflow)
				return;
			if (this.nglProcess == null) {
				this.nglProcess = new StoreWorkflow(this.setUpCallback, this.productListCallback, this.licenseStatusCallback, this.productIdsCallback,
						this.newPurchaseCallback, this.claimPurchaseCallback, this.entitleCallback, this.payWallDoneCallback, this.errorHandler);
			}
			this.payWallProcess = this.nglProcess;
		}
	}

	/**
	 * Sends a null profile into the done handler, which delivers nothing but resets the active
	 * flow through onDestroy.
	 */
	public void refreshPayWall() {
		if (!AdobeNetworkReachabilityUtil.isOnline()) {
			this.errorHandler.onError(new PurchaseException(PurchaseError.NetworkOffline, "Network Offline", null));
			return;
		}
		this.payWallDoneCallback.onCompletion(null);
	}

	/**
	 * Calls the client error callback once and always drops licenseCallback. errorCallback is kept
	 * only for ErrorFromAIS errors whose type does not contain the manual-restore phrase. For
	 * example, an ErrorFromNGL error clears both callbacks.
	 */
	public void notifyError(PurchaseException exception) {
		if (this.errorCallback != null) {
			this.errorCallback.onError(exception);
			setCallbacks(null, exception.getErrorCode().equals(PurchaseError.ErrorFromAIS)
					&& !exception.getErrorType().contains("Manual restore with no purchase?") ? this.errorCallback : null);
		}
	}

	/**
	 * Delivers the profile once and clears both client callbacks, so a later error does not also
	 * reach errorCallback.
	 */
	public void notifyLicense(ProfileData profileData) {
		if (this.licenseCallback != null) {
			this.licenseCallback.onCompletion(new ResultPair(null, profileData));
			setCallbacks(null, null);
		}
	}

	/**
	 * Rebuilds the map so that it holds only products that are active on the AIS side and also
	 * present in the store list. For example, AIS {A active, B inactive, C active} with store
	 * details for [A, B] gives {A}. If the store list repeats an id, the last entry wins.
	 */
	public void updateProductDetails(Map<String, Product> aisProducts, List<ProductDetails> appStoreProducts) {
		Product sku;
		ProductDetails details;
		this.productDetails.clear();
		ConcurrentHashMap<String, ProductDetails> appStoreMaps = new ConcurrentHashMap<>();
		for (ProductDetails productDetails : appStoreProducts) {
			appStoreMaps.put(productDetails.getProductId(), productDetails);
		}
		for (Product skuDetails : aisProducts.values()) {
			if (skuDetails.isProductActive() && (details = appStoreMaps.get((sku = skuDetails).getProductId())) != null) {
				this.productDetails.put(sku.getProductId(), details);
			}
		}
	}

	@NonNull
	public ConcurrentHashMap<String, ProductDetails> getProductDetailsMap() {
		return this.productDetails;
	}

	/**
	 * errorCallback must be non-null. If no flow is active, the PurchaseFlow2 path is selected
	 * first.
	 */
	public void fetchEntitlements(@NonNull EnumSet<AppStoreType> appStore, final CompletionCallback<List<ProductWrapper>> callback, ErrorCallback<ResultException> errorCallback) {

		if (!AdobeNetworkReachabilityUtil.isOnline()) {
			errorCallback.onError(new PurchaseException(PurchaseError.NetworkOffline, "Network Offline", null));
			return;
		}

		if (this.payWallProcess == null) {
			initPayWallProcess(true);
		}

		this.payWallProcess.fetchProducts(appStore, callback, errorCallback);
	}

	/**
	 * Callbacks are registered before the checks, so an offline or authentication error reaches
	 * the client errorCallback through errorHandler and notifyError.
	 */
	public void requestLicense(CompletionCallback<ResultPair> licenseCallback, ErrorCallback<ResultException> errorCallback) {
		setCallbacks(licenseCallback, errorCallback);
		if (!AdobeNetworkReachabilityUtil.isOnline()) {
			this.errorHandler.onError(new PurchaseException(PurchaseError.NetworkOffline, "Network Offline", null));
			return;
		}
		if (ensureAuthenticated(this.errorHandler))
			return;
		if (this.payWallProcess == null) {
			initPayWallProcess(true);
		}
		this.payWallProcess.restorePurchases();
	}

	/**
	 * A null list empties the stored ids.
	 */
	public void setProductIds(List<String> iDs) {
		this.productIds.clear();
		if (iDs != null) {
			this.productIds.addAll(iDs);
		}
	}

	/**
	 * Resumes the change-id step in the active flow after the same network and authentication
	 * checks as the other entry points.
	 */
	public void userCancelledChangeId() {
		if (!AdobeNetworkReachabilityUtil.isOnline()) {
			this.errorHandler.onError(new PurchaseException(PurchaseError.NetworkOffline, "Network Offline", null));
			return;
		}

		if (ensureAuthenticated(errorHandler))
			return;

		if (this.payWallProcess != null) {
			this.payWallProcess.resumeChangeId();
			return;
		}
		this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "userCancelledAdobeChangeID : there is no payWallProcess", null));
	}

	/**
	 * Both product ids must be non-null; prorationMode is passed through unchanged.
	 */
	public void changePlan(Activity currentActivity, String oldProductId, String newProductID, int prorationMode) {
		if (!AdobeNetworkReachabilityUtil.isOnline()) {
			this.errorHandler.onError(new PurchaseException(PurchaseError.NetworkOffline, "Network Offline", null));
			return;
		}
		if (ensureAuthenticated(this.errorHandler))
			return;

		if (this.payWallProcess != null) {
			if (oldProductId != null && newProductID != null) {
				this.payWallProcess.changePlan(currentActivity, oldProductId, newProductID, prorationMode);
				return;
			} else {
				this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, " changePlan : oldProductId, newProductId is null", null));
			}
		} else {
			this.errorHandler.onError(new PurchaseException(PurchaseError.ErrorFromClientApp, "changePlan : No payWallProcess", null));
		}
	}

	/**
	 * call true selects PurchaseFlow2 and skips the store-selected check. call false needs a
	 * selected store and uses StoreWorkflow. Stored product ids go only to a flow that is not a
	 * StoreWorkflow. The network check comes after flow selection, and setup errors fall back to
	 * errorHandler.
	 */
	public void startPayWall(@Nullable CompletionCallback<ResultPair> callback, boolean call) {
		this.payWallCallback = callback;
		if (!call) {
			if (isAppStoreUnset()) {
				return;
			}
		}

		initPayWallProcess(call);

		if (this.payWallProcess != null && !(this.payWallProcess instanceof StoreWorkflow)) {
			this.payWallProcess.setAllProductIds(this.productIds);
		}

		if (!AdobeNetworkReachabilityUtil.isOnline()) {
			this.errorHandler.onError(new PurchaseException(PurchaseError.NetworkOffline, "Network Offline", null));
			return;
		}
		startPayWallSetUp(this.payWallProcess, null);
	}

	/**
	 * Reuses a productProcess whose billing is ready. Otherwise it builds one, and the profile
	 * arrives through queryPurchase once store setup completes.
	 */
	public void fetchLicense(final CompletionCallback<ProfileData> callback, final ErrorCallback<ResultException> failureCallback) {
		if (!AdobeNetworkReachabilityUtil.isOnline()) {
			failureCallback.onError(new PurchaseException(PurchaseError.NetworkOffline, "Network Offline", null));
			return;
		}
		if (ensureAuthenticated(failureCallback))
			return;

		if (this.productProcess == null || !this.productProcess.isBillingReady()) {
			createProductDetailsProcess(null, null, null, callback, failureCallback);
			startPayWallSetUp(this.productProcess, failureCallback);
		} else
			this.productProcess.queryPurchase(callback, failureCallback);
	}

	/**
	 * Unlike fetchLicense, this has no authentication check; it lists purchases from a ready
	 * productProcess or after a fresh setup.
	 */
	public void fetchPurchases(final CompletionCallback<List<ProductWrapper>> callback, final ErrorCallback<ResultException> failureCallback) {
		if (!AdobeNetworkReachabilityUtil.isOnline()) {
			failureCallback.onError(new PurchaseException(PurchaseError.NetworkOffline, "Network Offline", null));
			return;
		}

		if (productProcess == null || !productProcess.isBillingReady()) {
			createProductDetailsProcess(null, null, callback, null, failureCallback);
			startPayWallSetUp(this.productProcess, failureCallback);
		} else
			this.productProcess.getPurchasedInfos(callback);
	}

	/**
	 * Rejects a null or empty id list. For a new process, the ids are stored in productIds and
	 * given to it before billing setup starts.
	 */
	public void getAppStoreProductDetails(@Nullable final List<String> productIdList, final CompletionCallback<List<ProductDetails>> productsCallback, final ErrorCallback<ResultException> failureCallback) {
		if (!AdobeNetworkReachabilityUtil.isOnline()) {
			failureCallback.onError(new PurchaseException(PurchaseError.NetworkOffline, "Network Offline", null));
			return;
		}

		if (productIdList == null || productIdList.isEmpty()) {
			failureCallback.onError(new PurchaseException(PurchaseError.ProductListEmpty, "getAppStoreProductDetails : product list cannot be empty", null));
			return;
		}

		if (this.productProcess == null || !this.productProcess.isBillingReady()) {
			createProductDetailsProcess(productIdList, productsCallback, null, null, failureCallback);
			setProductIds(productIdList);
			this.productProcess.setAllProductIds(this.productIds);
			startPayWallSetUp(this.productProcess, failureCallback);
		} else {
			this.productProcess.refreshProducts(productIdList, productsCallback, failureCallback);
		}
	}

	/**
	 * UNKNOWN marks a missing selection: startPayWallSetUp refuses it, and setUpCallback uses it
	 * for a null result.
	 */
	public enum AppStoreType {
		ANDROID, SAMSUNG, SAMSUNG_FORCED_DEBUG,
		UNKNOWN
	}


}
