/*
 * Defines the callbacks a purchase flow reports through, one per stage, each receiving the source
 * system, the operation and a PurchaseResponse. PurchaseResponse is a mutable payload filled by
 * chained setters that each return the same instance. The AIS setters record app ids, offers and
 * purchase info; the product setters record product ids and optionally an app store failure code;
 * the NGL setters record profile and workflow data with an optional exception. Several setters
 * write the shared response and requestId fields, so whichever runs last decides them, and
 * toString gathers the non-null fields into a JSON-like summary.
 */
package commerce.purchase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import account.profile.ProfileData;
import app.billing.purchase.PayWallManager;
import app.billing.purchase.ProductDetails;
import app.billing.purchase2.ProductWrapper;
import app.billing.result.BillingException;
import app.billing.result.BillingResultCode;
import app.ngl.workflow.Workflow;
import app.purchase.errors.PurchaseError;
import app.purchase.offers.OffersResponse;
import app.ui.widget.ResultException;
import network.error.ErrorCode;
import network.error.ServiceException;
import network.request.HttpResponse;

import java.net.HttpURLConnection;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A callback listener interface which is listener to notify start, success,
 * failure or cancellation with the appropriate response data
 */
public interface PurchaseListener {

	/**
	 * The operation being reported; PurchaseResponse stores it under the name state.
	 */
	enum PurchaseOperation {
		ProductPriceDetails,
		ClaimPurchase,
		AppStoreNewPurchase,
		AppStoreChangePlan,
		QueryCommerceNGLWorkflow,
		ReportCommerceNGLWorkflowResult,
		QueryNGLUserProfile
	}

	enum PurchaseSource {
		AIS, APP_STORE, NGL
	}

	/**
	 * Its constants match the four callback method names declared at the end of the interface.
	 */
	enum PurchaseStage {
		onStart,
		onSuccess,
		onError,
		onCancelled
	}

	/**
	 * Turns a store name string into the AppStoreType that a PurchaseResponse needs.
	 */
	class ResponseFactory {
		@NonNull
		public static PurchaseResponse create(@NonNull PurchaseSource source, @NonNull  PurchaseOperation state,
											  @NonNull String appStoreName, long currentTimeInMillis) {
			// Enum valueOf needs an exact constant name and throws IllegalArgumentException for
			// any other string, including one that differs only in case; a null name throws
			// NullPointerException.
			return new PurchaseResponse(source, state, PayWallManager.AppStoreType.valueOf(appStoreName), currentTimeInMillis);
		}
	}

	class PurchaseResponse {
		@NonNull
		private final PurchaseSource source;

		@NonNull
		private final PurchaseOperation state;

		/**
		 * Timestamp supplied by the caller at creation; it is only read back through the getter
		 * and printed by toString.
		 */
		private long currentTimeInMillis;

		@NonNull
		private PayWallManager.AppStoreType    appStoreName;

		@Nullable
		private String nglAppId;

		@Nullable
		private ServiceException nglException;

		@Nullable
		private String offerGroupId;

		@Nullable
		private String previousProductId;

		@Nullable
		private OffersResponse nglRequest;

		@Nullable
		private String productIdToBePurchased;

		@Nullable
		private ProductDetails productPriceDetails;

		/**
		 * Raw HTTP response behind this result; set from a real reply, from an error's source, or
		 * built from profile data in withHttpResponse.
		 */
		@Nullable
		private HttpResponse response;

		/**
		 * Holds the ProfileData given to withHttpResponse; the HTTP reply itself lives in
		 * response.
		 */
		@Nullable
		private ProfileData httpResponse;

		/**
		 * Taken from response or from an error source, or from the profile JSON, where it falls
		 * back to the literal "unknown".
		 */
		@Nullable
		private String requestId;

		@Nullable
		private String aisAppId;

		@Nullable
		private BillingException appStoreException;

		@Nullable
		private PurchaseError aisException;

		@Nullable
		private ProductWrapper purchaseInfo;

		@Nullable
		private Workflow workflowResult;

		@Nullable
		private JSONObject appStoreParams;

		@Nullable
		private JSONObject workflowJson;

		/**
		 * Set together with purchaseInfo by setAisPurchaseInfo and stays false otherwise.
		 */
		private boolean isRestore;

		private boolean nglProfileFetchFromNetwork;

		public PurchaseResponse(@NonNull PurchaseSource source, @NonNull PurchaseOperation state,
								@NonNull PayWallManager.AppStoreType appStoreName,
								long currentTimeInMillis) {
			this.source = source;
			this.state = state;
			this.currentTimeInMillis = currentTimeInMillis;
			this.appStoreName = appStoreName;
		}

		/**
		 * Keeps the earlier requestId when the new response carries none, so a later reply without
		 * an id does not erase one already recorded.
		 */
		private void setHttpResponse(@NonNull HttpResponse r) {
			this.response = r;
			this.requestId = (r.getRequestId() != null) ? r.getRequestId() : this.requestId;
		}

		/**
		 * Unlike setHttpResponse, this sets requestId to null when the exception has no error
		 * source, and it also sets response to that possibly null source.
		 */
		private void setNglResponseFrom(@NonNull ResultException ex) {
			this.response = ex.getErrorSource();
			this.requestId = (ex.getErrorSource() != null ) ? ex.getErrorSource().getRequestId() : null;
		}

		/**
		 * Maps an app store billing response code to an exception.
		 */
		@NonNull
		private BillingException createAppStoreException(int code) {
			// Every branch assigns ex, so the method never returns null. For example, code 7
			// yields AppStoreItemAlreadyOwned with " item already owned ", while an unlisted code
			// such as 42 falls to the default and yields AppStoreUnknown with "unknown error code
			// : 42".
			BillingException ex = null;
			switch (code) {
				case 2:
					ex = new BillingException(BillingResultCode.AppStoreServiceUnavailable, " service unavailable ");
					break;
				case -1:
					ex = new BillingException(BillingResultCode.AppStoreServiceDisconnected, " service disconnected ");
					break;
				case -3:
					ex = new BillingException(BillingResultCode.AppStoreServiceTimeout, " service timed out ");
					break;
				case -2:
					ex = new BillingException(BillingResultCode.AppStoreFeatureNotSupported, " feature not supported ");
					break;
				case 3:
					ex = new BillingException(BillingResultCode.AppStoreBillingUnavailable, " billing unavailable ");
					break;
				case 4:
					ex = new BillingException(BillingResultCode.AppStoreItemUnavailable, " item unavailable ");
					break;
				case 5:
					ex = new BillingException(BillingResultCode.AppStoreDeveloperError, " developer error ");
					break;
				case 6:
					ex = new BillingException(BillingResultCode.AppStoreError, " error ");
					break;
				case 7:
					ex = new BillingException(BillingResultCode.AppStoreItemAlreadyOwned, " item already owned ");
					break;
				case 8:
					ex = new BillingException(BillingResultCode.AppStoreItemNotOwned,  " item not owned ");
					break;
				case 9:
					ex = new BillingException(BillingResultCode.AppStoreAccountNotAvailable,  " no app store account, check if get_accounts permission is missing");
					break;
				default:
					// Appending the code keeps the unmapped number visible in the message.
					ex = new BillingException(BillingResultCode.AppStoreUnknown, "unknown error code : " + code);
					break;
			}
			return ex;
		}

		@NonNull
		public PurchaseSource getSource() {
			return source;
		}

		@Nullable
		public String getNglAppId() {
			return nglAppId;
		}

		@Nullable
		public ServiceException getNglException() {
			return nglException;
		}

		@Nullable
		public String getOfferGroupId() { return offerGroupId; }

		@NonNull
		public PurchaseOperation getState() {
			return state;
		}

		@Nullable
		public String getPreviousProductId() { return previousProductId; }

		@Nullable
		public OffersResponse getNglRequest() { return nglRequest; }

		@Nullable
		public String getProductIdToBePurchased() { return productIdToBePurchased; }

		@Nullable
		public ProductDetails getProductPriceDetails() { return productPriceDetails; }

		@Nullable
		public ProductWrapper getPurchaseInfo() { return purchaseInfo; }

		@Nullable
		public String getRequestId() {
			return requestId;
		}

		@Nullable
		public HttpResponse getResponse() {
			return response;
		}

		@Nullable
		public ProfileData getHttpResponse() {
			return httpResponse;
		}

		@Nullable
		public Workflow getWorkflowResult() {
			return workflowResult;
		}

		@Nullable
		public JSONObject getWorkflowJson() {
			return workflowJson;
		}

		public boolean isNglProfileFetchFromNetwork() {
			return nglProfileFetchFromNetwork;
		}

		public boolean isRestore() {
			return isRestore;
		}

		/**
		 * Base AIS setter, reused by the two variants below; it does not touch response or
		 * requestId.
		 */
		@NonNull
		public PurchaseResponse setAisPurchaseInfo(@NonNull String appId, @NonNull ProductWrapper purchase, boolean isRestore) {
			this.aisAppId = appId;
			this.purchaseInfo = purchase;
			this.isRestore = isRestore;
			return this;
		}

		@NonNull
		public PurchaseResponse setAisPurchaseInfoWithResponse(@NonNull String aisAppId,
															   @NonNull ProductWrapper purchase,
															   boolean isRestore,
															   @NonNull HttpResponse r) {
			// Runs the base setter first, then setHttpResponse, which may keep an earlier
			// requestId.
			setAisPurchaseInfo(aisAppId, purchase, isRestore);
			setHttpResponse(r);
			return this;
		}

		@NonNull
		public PurchaseResponse setAisPurchaseInfoWithException(@NonNull String aisAppId,
																@NonNull ProductWrapper purchase,
																boolean isRestore,
																@NonNull PurchaseError aisException) {
			setAisPurchaseInfo(aisAppId, purchase, isRestore);
			// The AIS error is stored and is also used as a ResultException to supply response and
			// requestId.
			this.aisException = aisException;
			setNglResponseFrom(aisException);
			return this;
		}

		@NonNull
		public PurchaseResponse setAisAppId(@NonNull String appId, @Nullable String offerGroupId) {
			this.aisAppId = appId;
			this.offerGroupId = offerGroupId;
			return this;
		}

		@NonNull
		public PurchaseResponse setAisAppIdWithNglRequest(@NonNull String appId,
														  @Nullable String offerGroupId,
														  @NonNull OffersResponse request,
														  @NonNull HttpResponse r) {
			// Records the offers response and the raw HTTP reply on top of the app id and offer
			// group.
			setAisAppId(appId, offerGroupId);
			this.nglRequest = request;
			setHttpResponse(r);
			return this;
		}

		@NonNull
		public PurchaseResponse setAisAppIdWithException(@NonNull String aisAppId,
														 @Nullable String offerGroupId,
														 @NonNull PurchaseError exception) {
			setAisAppId(aisAppId, offerGroupId);
			this.aisException = exception;
			setNglResponseFrom(exception);
			return this;
		}

		/**
		 * Base two-id product setter; the Price variant below only delegates to it, and the other
		 * variants add purchase info or an app store error on top.
		 */
		@NonNull
		public PurchaseResponse setProductIds(@NonNull String previousProductId,
											  @NonNull String productIdToBePurchased,
											  @NonNull ProductDetails productInformation) {
			this.previousProductId = previousProductId;
			this.productIdToBePurchased = productIdToBePurchased;
			this.productPriceDetails = productInformation;
			return this;
		}

		@NonNull
		public PurchaseResponse setProductIdsWithPrice(@NonNull String previousProductId,
													   @NonNull String productIdToBePurchased,
													   @NonNull ProductDetails productInformation) {
			return setProductIds(previousProductId, productIdToBePurchased, productInformation);
		}

		@NonNull
		public PurchaseResponse setProductIdsWithPurchaseInfo(@NonNull String previousProductId,
															  @NonNull String productIdToBePurchased,
															  @NonNull ProductDetails productInformation,
															  @NonNull ProductWrapper purchaseInfo
															  ) {
			setProductIds(previousProductId, productIdToBePurchased, productInformation);
			this.purchaseInfo = purchaseInfo;
			return this;
		}

		@NonNull
		public PurchaseResponse setProductIdsWithAppStoreError(@NonNull String previousProductId,
															   @NonNull String productIdToBePurchased,
															   @NonNull ProductDetails productInformation,
															   int appStoreErrorCode) {
			setProductIds(previousProductId, productIdToBePurchased, productInformation);
			// The int code is converted at once, so only the resulting BillingException is kept
			// and the raw code is not stored.
			this.appStoreException = createAppStoreException(appStoreErrorCode);
			return this;
		}

		/**
		 * Single-product form: previousProductId keeps its earlier value, which is null if it was
		 * never set.
		 */
		@NonNull
		public PurchaseResponse setProductId(@NonNull String productIdToBePurchased,
											 @NonNull ProductDetails productInformation) {
			this.productIdToBePurchased = productIdToBePurchased;
			this.productPriceDetails = productInformation;
			return this;
		}

		@NonNull
		public PurchaseResponse setProductIdWithPrice(@NonNull String productIdToBePurchased,
													  @NonNull ProductDetails productInformation) {
			return setProductId(productIdToBePurchased, productInformation);
		}

		@NonNull
		public PurchaseResponse setProductIdWithPurchaseInfo(@NonNull String productIdToBePurchased,
															 @NonNull ProductDetails productInformation,
															 @NonNull ProductWrapper purchaseInfo) {
			setProductId(productIdToBePurchased, productInformation);
			this.purchaseInfo = purchaseInfo;
			return this;
		}

		@NonNull
		public PurchaseResponse setProductIdWithAppStoreError(@NonNull String productIdToBePurchased,
															  @NonNull ProductDetails productInformation,
															  int appStoreErrorCode) {
			setProductId(productIdToBePurchased, productInformation);
			// Same conversion as the two-id variant; createAppStoreException holds the mapping.
			this.appStoreException = createAppStoreException(appStoreErrorCode);
			return this;
		}

		@NonNull
		public PurchaseResponse withHttpResponse(@NonNull String nglAppId,
												 @NonNull ProfileData pr,
												 @Nullable JSONObject appStoreParams,
												 boolean isFreshFromNetwork) {
			this.httpResponse = pr;
			// A fresh 200 response is built whose body is the profile JSON, so code reading
			// response sees the profile as an HTTP body; any earlier response is replaced.
			this.response = new HttpResponse();
			this.response.setStatusCode(HttpURLConnection.HTTP_OK);
			// String.getBytes without a charset uses the platform default encoding.
			this.response.setData(ByteBuffer.wrap(pr.getProfileJson().toString().getBytes()));
			// The request id comes from the profile JSON itself, defaults to "unknown" when the
			// key is absent, and overwrites any earlier id.
			this.requestId = pr.getProfileJson().optString("x-request-id", "unknown");
			Workflow mWorkflow = pr.getProfileModel();
			// With a workflow model present, the workflow path fills workflowJson from its abort
			// fields. Without one, workflowResult is cleared and workflowJson is set to null,
			// while nglAppId, appStoreParams and the network flag are still recorded.
			if (mWorkflow != null) {
				withWorkflowResult(nglAppId, mWorkflow, appStoreParams, isFreshFromNetwork);
			} else {
				workflowResult = null;
				withWorkflowJson(nglAppId, null, appStoreParams, isFreshFromNetwork);
			}
			return this;
		}

		@NonNull
		public PurchaseResponse withWorkflowResult(@NonNull String nglAppId,
												   @NonNull Workflow workflow,
												   @Nullable JSONObject appStoreParams,
												   boolean fetchFromNetwork) {
			try {
				// workflowResult is assigned before the JSON is read, so it is kept even when
				// getAbortFieldsJson throws.
				this.workflowResult = workflow;
				withWorkflowJson(nglAppId, workflowResult.getAbortFieldsJson(), appStoreParams, fetchFromNetwork);
			} catch (JSONException e) {
				// On a JSON failure an empty object is stored instead, and nglAppId,
				// appStoreParams and the fetch flag are still set.
				withWorkflowJson(nglAppId, new JSONObject(), appStoreParams, fetchFromNetwork);
			}
			return this;
		}

		@NonNull
		public PurchaseResponse withWorkflowResultAndException(@NonNull String nglAppId,
														   @NonNull Workflow workflow,
														   @Nullable JSONObject appStoreParams,
														   boolean fetchFromNetwork,
														   @NonNull ResultException ex) {
			// Workflow data is recorded first; the exception handling below then replaces response
			// and requestId from the error's source.
			withWorkflowResult(nglAppId, workflow, appStoreParams, fetchFromNetwork);
			if (ex instanceof ServiceException) {
				nglException = (ServiceException) ex;
			} else {
				// A non-service error is wrapped as UnknownError that keeps the original error
				// type text and, when present, its error source, so nglException is non-null
				// afterwards.
				nglException = new ServiceException(ErrorCode.UnknownError, ex.getErrorType());
				if (ex.getErrorSource() != null) {
					nglException.setErrorSource(ex.getErrorSource());
				}
			}
			setNglResponseFrom(nglException);
			return this;
		}

		/**
		 * Every workflow setter in this class ends here. It overwrites all four fields, setting
		 * workflowJson or appStoreParams to null when given null.
		 */
		@NonNull
		public PurchaseResponse withWorkflowJson(@NonNull String nglAppId,
												 @Nullable JSONObject workflowToBeStartedJSON,
												 @Nullable JSONObject appStoreParams,
												 boolean fetchFromNetwork) {
			this.nglAppId = nglAppId;
			this.workflowJson = workflowToBeStartedJSON;
			this.appStoreParams = appStoreParams;
			this.nglProfileFetchFromNetwork = fetchFromNetwork;
			return this;
		}

		@NonNull
		public  PurchaseResponse withWorkflowJsonAndException(@NonNull String nglAppId,
															  @Nullable JSONObject workflowToBeStartedJSON,
															  @Nullable JSONObject appStoreParams,
															  boolean fetchFromNetwork,
															  @NonNull ResultException ex) {
			// Same exception wrapping as withWorkflowResultAndException, but the given JSON is
			// recorded directly without a Workflow object, leaving workflowResult unchanged.
			withWorkflowJson(nglAppId, workflowToBeStartedJSON, appStoreParams, fetchFromNetwork);
			if (ex instanceof ServiceException) {
				nglException = (ServiceException) ex;
			} else {
				nglException = new ServiceException(ErrorCode.UnknownError, ex.getErrorType());
				if (ex.getErrorSource() != null) {
					nglException.setErrorSource(ex.getErrorSource());
				}
			}
			setNglResponseFrom(nglException);
			return this;
		}

		@NonNull
		@Override
		public String toString() {
			// Null optional fields are left out, while source, state, appStoreName,
			// currentTimeInMillis, isRestore and nglProfileFetchFromNetwork are always printed;
			// appStoreName.name() relies on the non-null store type from the constructor. The
			// response body, or an empty string when it has no data, comes last, and the closing
			// brace is added on both branches.
			return "{ " +
					"\"source\" : " + source + ", " +
					"\"state\" : " + state + ", " +
					((appStoreException != null) ? "\"appStoreException\" : \""+appStoreException.getResultCode().name()+" "+appStoreException.getErrorType()+"\", " : "") +
					((aisException != null) ? "\"aisException\" : \""+aisException.getErrorCode().name()+" "+aisException.getErrorType()+"\", " : "") +
					((nglException != null) ? "\"nglException\" : \""+nglException.getErrorCode().name()+" "+nglException.getErrorType()+"\", " : "") +
					((offerGroupId != null) ? "\"offerGroupId\" : "+offerGroupId+", " : "") +
					((previousProductId != null) ? "\"previousProductId\" : "+previousProductId+", " : "") +
					((productIdToBePurchased != null) ? "\"productIdToBePurchased\" : "+productIdToBePurchased+", " : "") +
					((aisAppId != null) ? "\"aisAppId\" : "+aisAppId+", " : "") +
					"\"appStoreName\" : "+appStoreName.name()+", "+
					"\"currentTimeInMillis\" : "+currentTimeInMillis+", "+
					((purchaseInfo != null) ? "\"purchaseInfo\" : "+purchaseInfo.toString()+", " : "") +
					((productPriceDetails != null) ? "\"productPriceDetailsToBePurchased\" : "+productPriceDetails.toString()+", " : "") +
					"\"isRestore\" : "+isRestore+", "+
					((nglAppId != null) ? "\"nglAppId\" : "+nglAppId+", " : "") +
					((workflowJson != null) ? "\"workflowToBeStartedJSON\" : "+workflowJson.toString()+", " : "") +
					((appStoreParams != null) ? "\"appStoreParams\" : "+appStoreParams.toString()+", " : "") +
					"\"nglProfileFetchFromNetwork\" : "+nglProfileFetchFromNetwork +
					((requestId != null) ? ",\"requestId\" : "+requestId : "") +
					((response != null) ? ",\"response\" : "+((response.getDataString() != null) ? response.getDataString() : "")+"}" : "}");
		}

		@Nullable
		public String getAisAppId() {
			return aisAppId;
		}

		@Nullable
		public PurchaseError getAisException() {
			return aisException;
		}

		@Nullable
		public BillingException getAppStoreException() {
			return appStoreException;
		}

		@NonNull
		public PayWallManager.AppStoreType getAppStoreName() {
			return appStoreName;
		}

		@Nullable
		public JSONObject getAppStoreParams() {
			return appStoreParams;
		}

		public long getCurrentTimeInMillis() {
			return currentTimeInMillis;
		}
	}

	void onStart(@NonNull PurchaseSource source, @NonNull PurchaseOperation state, @NonNull PurchaseResponse data);

	void onSuccess(@NonNull PurchaseSource source, @NonNull PurchaseOperation state, @NonNull PurchaseResponse data);

	/**
	 * Failure details sit in whichever exception getter on data the reporter filled:
	 * getAppStoreException, getAisException or getNglException.
	 */
	void onError(@NonNull PurchaseSource source, @NonNull PurchaseOperation state, @NonNull PurchaseResponse data);

	void onCancelled(@NonNull PurchaseSource source, @NonNull PurchaseOperation state, @NonNull PurchaseResponse data);
}
