/*
 * Talks to a purchase back end for two operations: claiming a store receipt and fetching the
 * product offers catalog. A single lazily created instance is configured from the current sign-in
 * environment, and a system property can override that environment's base URL. Each public
 * operation first reports an onStart progress event. It then answers from the purchase manager's
 * cache when app-store mode is on, fails early when offline or unconfigured, or sends an HTTP
 * request whose callback reports onSuccess or onError to the purchase manager and then to the
 * caller. Delivery through the notify helpers either posts to a main-looper handler or runs on a
 * new thread.
 */
package billing.ais;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adobe.creativesdk.foundation.adobeinternal.net.AdobeNetworkReachabilityUtil;

import app.sdk.callback.AppStoreSelector;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.billing.purchase.PurchaseManager;
import app.purchase.errors.ErrorCode;
import app.purchase.errors.PurchaseError;
import app.purchase.offers.OffersResponse;
import commerce.purchase.PurchaseListener;
import commerce.purchase.PurchaseListener.PurchaseOperation;
import commerce.purchase.PurchaseListener.PurchaseResponse;
import commerce.purchase.PurchaseListener.PurchaseSource;
import commerce.purchase.PurchaseListener.PurchaseStage;
import app.billing.purchase2.ProductWrapper;
import app.sdk.foundation.core.cloud.service.CloudService;
import app.cloud.CloudServiceType;
import app.sdk.foundation.core.cloud.service.ServiceConfig;
import errors.NetworkError;
import app.auth.signin.AuthConfig;
import app.auth.signin.ImsEnvironment;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.Priority;
import network.request.RequestCallback;
import network.request.RequestHandle;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton cloud service whose constructor is private, so instances come only from getInstance.
 */
public class AisPurchaseService extends CloudService {

    /**
     * Cached singleton, created on the first getInstance call and never replaced; resetService
     * swaps only its config.
     */
    private static AisPurchaseService instance;
    private static final String TAG = AisPurchaseService.class.getSimpleName();
    /**
     * When true, claimReceipt fails right after its online and config check without sending a
     * request; it is set through setForceFail and read only in claimReceipt.
     */
    private boolean forceFail = false;

    public static String getTag() {
        return TAG;
    }

    /**
     * Static forwarder that lets the anonymous request callbacks reach the private
     * notifyErrorOnHandler on the outer instance passed as o.
     */
    public static void deliverError(AisPurchaseService o, ResultException e, final ErrorCallback obs, final Handler handler) {
        o.notifyErrorOnHandler(e, obs, handler);
    }

    /**
     * Static forwarder to the private notifyCompletionOnHandler, used by the catalog success path
     * to deliver parsed offers.
     */
    public static void deliverCompletion(AisPurchaseService o, Object result, final CompletionCallback callback, final Handler handler) {
        o.notifyCompletionOnHandler(result, callback, handler);
    }

    /**
     * Forwards to trackClaimReceipt so a request callback can report a claim stage together with
     * the HTTP response or error it received.
     */
    public static void trackClaimReceiptEvent(AisPurchaseService o, PurchaseStage purchaseStage,
                                              @NonNull String appId, @NonNull ProductWrapper product,
                                              boolean restore, @Nullable PurchaseError error,
                                              @Nullable HttpResponse response, @NonNull String storeName) {
        o.trackClaimReceipt(purchaseStage, appId, product, restore, error, response, storeName);
    }

    /**
     * Forwards to trackProductPriceDetails so a request callback can report a catalog stage with
     * the parsed offers, error or response.
     */
    public static void trackProductPriceEvent(AisPurchaseService o, PurchaseStage purchaseStage,
                                              @NonNull String appId, @Nullable OffersResponse offersResponse,
                                              @Nullable PurchaseError error, @Nullable HttpResponse response,
                                              @NonNull String storeName) {
        o.trackProductPriceDetails(purchaseStage, appId, offersResponse, error, response, storeName);
    }

    private AisPurchaseService(ServiceConfig serviceConfig) {
        super(serviceConfig);
    }

    /**
     * Builds the config only once, on the first call; the instance is created even when
     * createAuthService returns null.
     */
    public static AisPurchaseService getInstance() {
        if (instance == null) {
            ServiceConfig serviceConfig = createAuthService();
            instance = new AisPurchaseService(serviceConfig);
        }
        return instance;
    }

    /**
     * Maps the sign-in environment to a base URL. Production gets one host, stage and cloud-labs
     * share a test host, and any other value logs an error and yields null.
     */
    private static ServiceConfig createAuthService() {
        ImsEnvironment imsEnvironment = AuthConfig.getInstance().getEnvironment();
        ServiceConfig mServiceConfig = null;
        String baseUrl;
        switch(imsEnvironment) {
            case AdobeAuthIMSEnvironmentProductionUS:
                baseUrl = "https://api.example";
                break;
            case AdobeAuthIMSEnvironmentStageUS:
            case AdobeAuthIMSEnvironmentCloudLabsUS:
                baseUrl = "https://api-test.example";
                break;
            default:
                Logger.log(LogLevel.ERROR, TAG, "An undefined authentication endpoint has been specified.");
                return null;
        }

        try {
            // A cloud.server.url system property, when set, replaces the environment's base URL.
            // If the resulting string is not a valid URL, the exception is logged and null is
            // returned.
            mServiceConfig = new ServiceConfig(null, new URL(System.getProperty("cloud.server.url", baseUrl)), CloudServiceType.AdobeCloudServiceTypeAIS);
        } catch (MalformedURLException e) {
            Logger.log(LogLevel.DEBUG, TAG, e.getMessage());
        }
        return mServiceConfig;
    }

    /**
     * Does nothing when callback is null. The error is posted to handler only if that handler runs
     * on the main looper. A null handler, or one on any other looper, makes a new thread start
     * just to call onError, so in that case the callback never runs on the caller's thread.
     */
    private void notifyErrorOnHandler(final ResultException e, final ErrorCallback<ResultException> callback, final Handler handler) {
        if (callback != null) {
            boolean isHandlerOnMainThead = handler != null && handler.getLooper() == Looper.getMainLooper();
            if (isHandlerOnMainThead) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(e);
                    }
                });
            } else {
                Runnable postError = new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(e);
                    }
                };
                Thread t = new Thread(postError);
                t.start();
            }
        }
    }

    /**
     * Same delivery rule as notifyErrorOnHandler, applied to results: posted on a main-looper
     * handler, otherwise run on a newly started thread. A null callback means nothing is
     * delivered.
     */
    private <T> void notifyCompletionOnHandler(final T result, final CompletionCallback<T> callback, final Handler handler) {
        if (callback != null) {
            boolean isHandlerOnMainThead = handler != null && handler.getLooper()==Looper.getMainLooper();
            if (isHandlerOnMainThead) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCompletion(result);
                    }
                });
            } else {
                Runnable postData = new Runnable() {
                    @Override
                    public void run() {
                        callback.onCompletion(result);
                    }
                };
                Thread t = new Thread(postData);
                t.start();
            }
        }
    }

    /**
     * Rebuilds the config from the current environment and system property, so a changed sign-in
     * environment takes effect without replacing the singleton.
     */
    @Override
    public void resetService() {
        updateService();
    }

    private void updateService() {
        ServiceConfig serviceConfig = createAuthService();
        setServiceConfig(serviceConfig);
    }

    /**
     * Joins base and path with a single slash: base 'b/' and path '/ais/v3/claim' become 'b' and
     * 'ais/v3/claim', giving 'b/ais/v3/claim'. Only one slash is removed on each side, so a base
     * ending in '//' turns into 'b/' and the result holds two slashes at the join.
     */
    private static String buildUrl(String path, String baseUrl) {
        boolean pathEnds = path.startsWith("/");
        path = pathEnds ? path.substring(1) : path;
        boolean baseEnds = baseUrl.endsWith("/");
        baseUrl = baseEnds ? baseUrl.substring(0, baseUrl.lastIndexOf('/')) : baseUrl;
        return baseUrl + '/' + path;
    }

    private void trackClaimReceipt(@NonNull PurchaseStage purchaseStage, @NonNull String appId, @NonNull ProductWrapper product, boolean restore, @Nullable PurchaseError error, @Nullable HttpResponse response, @NonNull String storeName) {
        // Each event takes the current time as its session id, so the start and end events of one
        // claim carry different ids.
        long relatedSessionId = System.currentTimeMillis();
        PurchaseResponse purchaseResponse = PurchaseListener.ResponseFactory.create(PurchaseSource.AIS, PurchaseOperation.ClaimPurchase, storeName, relatedSessionId);
        // onStart attaches the claim details. onSuccess and onError attach them only when a
        // response or an error is present; otherwise, and for any other stage, the bare response
        // built above is dispatched.
        switch (purchaseStage) {
            case onStart:
                purchaseResponse = purchaseResponse.setAisPurchaseInfo(appId, product, restore);
                break;
            case onSuccess:
                if (response != null) {
                    purchaseResponse = purchaseResponse.setAisPurchaseInfoWithResponse(appId, product, restore, response);
                }
                break;
            case onError:
                if (error != null) {
                    purchaseResponse = purchaseResponse.setAisPurchaseInfoWithException(appId, product, restore, error);
                }
                break;
        }
        // Progress is dispatched whichever branch ran above.
        PurchaseManager.getInstance().dispatchProgress(PurchaseSource.AIS, PurchaseOperation.ClaimPurchase, purchaseStage, purchaseResponse);
    }

    private void trackProductPriceDetails(@NonNull PurchaseStage purchaseStage, @NonNull String appId, @Nullable OffersResponse offersResponse, @Nullable PurchaseError error, @Nullable HttpResponse response, @NonNull String storeName) {
        long relatedSessionId = System.currentTimeMillis();
        // The app store id is read from the global selector at event time and attached next to the
        // app id in each detailed branch.
        String appStoreId = AppStoreSelector.getAppStoreId();
        PurchaseResponse purchaseResponse = PurchaseListener.ResponseFactory.create(PurchaseSource.AIS, PurchaseOperation.ProductPriceDetails, storeName, relatedSessionId);
        switch (purchaseStage) {
            case onStart:
                purchaseResponse = purchaseResponse.setAisAppId(appId, appStoreId);
                break;
            case onSuccess:
                // Success details need both the parsed offers and the HTTP response; if either is
                // missing, the bare response is dispatched.
                if (offersResponse != null && response != null) {
                    purchaseResponse = purchaseResponse.setAisAppIdWithNglRequest(appId, appStoreId, offersResponse, response);
                }
                break;
            case onError:
                if (error != null) {
                    purchaseResponse = purchaseResponse.setAisAppIdWithException(appId, appStoreId, error);
                }
                break;
        }
        PurchaseManager.getInstance().dispatchProgress(PurchaseSource.AIS, PurchaseOperation.ProductPriceDetails, purchaseStage, purchaseResponse);
    }

    /**
     * Serializes the claim as UTF-8 JSON with top-level app, product, store, receipt, signature
     * and restore fields, plus a nested price_info that holds an intro_price object. The receipt
     * is the product's product id parsed as a JSON object. A value that is not a JSON object
     * throws JSONException, which claimReceipt turns into a RequestJSONCreationFailed error.
     */
    private byte[] buildClaimBody(ProductWrapper product, String appId, String storeName, boolean isRestore) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("app_id", appId);
        json.put("product_id", product.getSku());
        json.put("store_name", storeName);
        JSONObject receipt = new JSONObject(product.getProductId());
        // Samsung receipts without a verify URL get the store's default one
        if (!receipt.has("mVerifyUrl") && storeName.equals("SAMSUNG")) {
            receipt.put("mVerifyUrl", "https://iap.samsungapps.com/iap/getPurchaseReceipt.as?protocolVersion=5.0");
        }

        // The receipt is sent as a JSON string rather than a nested object, after the verify URL
        // insertion above.
        json.put("receipt", receipt.toString());
        json.put("signature", product.getTitle());
        json.put("is_restore", isRestore);
        JSONObject priceInfo = new JSONObject();
        priceInfo.put("amount", product.getRawPrice());
        priceInfo.put("currency_code", product.getOriginalPrice());
        JSONObject introPrice = new JSONObject();
        introPrice.put("amount", product.getPrice());
        introPrice.put("currency_code", product.getOriginalPrice());
        introPrice.put("num_intro_cycles", product.getPriceCurrencyCode());
        introPrice.put("intro_period", product.getDescription());
        priceInfo.put("intro_price", introPrice);
        json.put("price_info", priceInfo);
        byte bodyBytes[] = json.toString().getBytes(org.apache.commons.io.Charsets.UTF_8);
        return bodyBytes;
    }

    /**
     * Returns a request handle only when a request is actually sent; every other path returns
     * null. The steps run in a fixed order: the onStart event, the app-store cache check, the
     * online and config check, forceFail, and finally URL and body building.
     */
    public RequestHandle claimReceipt(@NonNull ProductWrapper product, @NonNull String appId, @NonNull String storeName, boolean isRestore, final CompletionCallback<String> completionCallback, final ErrorCallback<ResultException> errorCallback, @Nullable Handler onHandler) {

        trackClaimReceipt(PurchaseStage.onStart, appId, product, isRestore, null, null, storeName);

        // In app-store mode no request is made. The cached purchase token goes straight to
        // completionCallback on the calling thread, and no success event is tracked.
        if (PurchaseManager.getInstance().isAppStoreEnabled()) {
            String offlineProductId = PurchaseManager.getInstance().getCache().getPurchaseToken();
            completionCallback.onCompletion(offlineProductId);
            return null;
        }

        if (AdobeNetworkReachabilityUtil.isOnline() && getService() != null) {
            // The forced failure is reported as an AIS server error, tracked, and delivered
            // synchronously on the caller's thread instead of through the handler rule.
            if (this.forceFail) {
                PurchaseError nglError = new PurchaseError(ErrorCode.ErrorFromAISServer, "claimReceipt : failing on developer request", null);
                trackClaimReceipt(PurchaseStage.onError, appId, product, isRestore, nglError, null, storeName);
                errorCallback.onError(nglError);
                return null;
            }

            URL url = null;
            try {
                // The claim path is joined onto the service's current base URL at call time, so a
                // resetService call changes where later requests go.
                url = new URL(buildUrl("/ais/v3/claim", getService().getBaseUrl().toString()));
            } catch (MalformedURLException e) {
                Logger.logException(LogLevel.DEBUG, TAG, null, e);
                return null;
            }

            HttpRequest request = new HttpRequest();
            request.setUrl(url);
            request.setHeader("Content-Type", "application/json");
            request.setMethod(HttpMethod.AdobeNetworkHttpRequestMethodPOST);

            byte[] body;
            try {
                body = buildClaimBody(product, appId, storeName, isRestore);
                request.setBody(body);
            } catch (JSONException e) {
                // Body failures are tracked as onError with no HTTP response and passed to
                // errorCallback on the caller's thread.
                PurchaseError nglError = new PurchaseError(ErrorCode.RequestJSONCreationFailed, "createClaimReceiptBody : request body creation failed", null);
                trackClaimReceipt(PurchaseStage.onError, appId, product, isRestore, nglError, null, storeName);
                errorCallback.onError(nglError);
                e.printStackTrace();
                return null;
            }

            // Final copies for the anonymous callback below; the parameters are already
            // effectively final, so these only make the capture explicit.
            final ProductWrapper finalProduct = product;
            final String finalAppId = appId;
            final String finalStoreName = storeName;
            final boolean finalIsRestore = isRestore;
            RequestCallback requestCallback = new RequestCallback() {
                @Override
                public void onSuccess(HttpResponse response) {
                    Logger.log(LogLevel.DEBUG, AisPurchaseService.getTag(), "PayWall AIS claim " + response.getRequestId() + " END Time : " + System.currentTimeMillis());
                    // Only status 200 or 202 counts as a successful claim, and the caller then
                    // receives the product's type string.
                    if (response.getStatusCode() == 200 || response.getStatusCode() == 202) {
                        trackClaimReceiptEvent(AisPurchaseService.this, PurchaseStage.onSuccess, finalAppId, finalProduct, finalIsRestore, null, response, finalStoreName);
                        completionCallback.onCompletion(finalProduct.getProductType());
                    }
                }

                @Override
                public void onError(NetworkError error) {
                    Logger.log(LogLevel.DEBUG, AisPurchaseService.getTag(), "PayWall AIS claim END Time : " + System.currentTimeMillis() + "\n" + error.getDescription());
                    // The NetworkError is wrapped in a PurchaseError, reported with whatever
                    // response the error carries, and delivered under the handler rule of
                    // notifyErrorOnHandler.
                    PurchaseError nglError = new PurchaseError(error, new StringBuilder().append("claimReceipt : network error = ").append(error.getDescription()));
                    trackClaimReceiptEvent(AisPurchaseService.this, PurchaseStage.onError, finalAppId, finalProduct, finalIsRestore, nglError, error.getResponse(), finalStoreName);
                    deliverError(AisPurchaseService.this, nglError, errorCallback, onHandler);
                }
            };

            Logger.log(LogLevel.DEBUG, TAG, "PayWall AIS claim START Time : " + System.currentTimeMillis());
            // No request id is passed, so executeRequest takes the plain sendRequest path at
            // normal priority.
            return executeRequest(request, null, requestCallback, onHandler);

        } else {
            // The message records both conditions checked above so the log shows which one failed.
            // Delivery follows the handler rule.
            PurchaseError nglError = new PurchaseError(ErrorCode.NetworkOffline, new StringBuilder().append("claimReceipt : network online = ").append(AdobeNetworkReachabilityUtil.isOnline()).append(" service null = ").append(getService() == null).toString(), null);
            trackClaimReceipt(PurchaseStage.onError, appId, product, isRestore, nglError, null, storeName);
            notifyErrorOnHandler(nglError, errorCallback, onHandler);
            return null;
        }
    }

    /**
     * Mirrors claimReceipt for the offers catalog: onStart event, app-store cache, online and
     * config check, then a GET with query parameters. There is no forceFail check here.
     */
    public RequestHandle getProductCatalogs(String appId, String storeName, @Nullable String offerGroupId, final CompletionCallback<OffersResponse> completionCallback, final ErrorCallback<ResultException> errorCallback, Handler onHandler) {

        trackProductPriceDetails(PurchaseStage.onStart, appId, null, null, null, storeName);

        // In app-store mode the cached offers JSON is parsed and returned on the calling thread
        // without a request.
        if (PurchaseManager.getInstance().isAppStoreEnabled()) {
            String jsonString = PurchaseManager.getInstance().getCache().getOffersJson();
            OffersResponse offersResponse = OffersResponse.fromJson(jsonString);
            completionCallback.onCompletion(offersResponse);
            return null;
        }

        if (AdobeNetworkReachabilityUtil.isOnline() && getService() != null) {
            URL requestUrl;
            try {
                requestUrl = new URL(buildUrl("/ais/v3/products", getService().getBaseUrl().toString()));
            } catch (MalformedURLException e) {
                Logger.logException(LogLevel.DEBUG, TAG, null, e);
                return null;
            }

            HttpRequest request = new HttpRequest();
            request.setUrl(requestUrl);
            request.setHeader("Content-Type", "application/json");
            request.setMethod(HttpMethod.AdobeNetworkHttpRequestMethodGET);

            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("app_id", appId);
            paramMap.put("store_name", storeName);
            // offer_group_id is sent only when given, while app_id and store_name are always
            // added.
            if (offerGroupId != null) {
                paramMap.put("offer_group_id", offerGroupId);
            }
            request.setParams(paramMap);

            final String finalAppId = appId;
            final String finalStoreName = storeName;
            RequestCallback requestCallback = new RequestCallback() {
                @Override
                public void onSuccess(HttpResponse response) {
                    Logger.log(LogLevel.DEBUG, AisPurchaseService.getTag(), "PayWall AIS products " + response.getRequestId() + " END Time : " + System.currentTimeMillis());
                    // Only status 200 is handled here, and its body is parsed into an
                    // OffersResponse.
                    if (response.getStatusCode() == 200) {
                        OffersResponse offersResponse;
                        try {
                            offersResponse = OffersResponse.fromJson(response.getDataString());
                        } catch (com.google.gson.JsonParseException e) {
                            PurchaseError nglError = new PurchaseError(ErrorCode.ResponseJSONParsingFailed, "getProductCatalogs : parsing of response failed", null);
                            trackProductPriceEvent(AisPurchaseService.this, PurchaseStage.onError, finalAppId, null, nglError, response, finalStoreName);
                            errorCallback.onError(nglError);
                            return;
                        }
                        trackProductPriceEvent(AisPurchaseService.this, PurchaseStage.onSuccess, finalAppId, offersResponse, null, response, finalStoreName);
                        deliverCompletion(AisPurchaseService.this, offersResponse, completionCallback, onHandler);
                    }
                }

                @Override
                public void onError(NetworkError error) {
                    Logger.log(LogLevel.DEBUG, AisPurchaseService.getTag(), "PayWall AIS products END Time : " + System.currentTimeMillis() + "\n" + error.getDescription());
                    // The network error is wrapped, tracked with any response it carries, and
                    // delivered under the handler rule.
                    PurchaseError nglError = new PurchaseError(error, new StringBuilder().append("getProductCatalogs : network exception = ").append(error.getDescription()));
                    trackProductPriceEvent(AisPurchaseService.this, PurchaseStage.onError, finalAppId, null, nglError, error.getResponse(), finalStoreName);
                    deliverError(AisPurchaseService.this, nglError, errorCallback, onHandler);
                }
            };

            Logger.log(LogLevel.DEBUG, TAG, "PayWall AIS products START Time : " + System.currentTimeMillis());
            return executeRequest(request, null, requestCallback, onHandler);

        } else {
            PurchaseError nglError = new PurchaseError(ErrorCode.NetworkOffline, new StringBuilder().append("getProductCatalogs : network online = ").append(AdobeNetworkReachabilityUtil.isOnline()).append(" service null = ").append(getService() == null).toString(), null);
            trackProductPriceDetails(PurchaseStage.onError, appId, null, nglError, null, storeName);
            notifyErrorOnHandler(nglError, errorCallback, onHandler);
            return null;
        }
    }

    /**
     * With a null requestId the request goes through sendRequest. Otherwise GET requests use
     * sendGetRequestWithPath and other methods use sendRequestWithPath, each at normal priority
     * with the given handler passed along.
     */
    public RequestHandle executeRequest(HttpRequest request, String requestId, RequestCallback requestCb, Handler handler) {
        if (requestId == null) {
            return getService().sendRequest(request, Priority.NORMAL, requestCb, handler);
        } else {
            return request.getMethod() == HttpMethod.AdobeNetworkHttpRequestMethodGET?getService().sendGetRequestWithPath(request, requestId, Priority.NORMAL, requestCb, handler):getService().sendRequestWithPath(request, requestId, Priority.NORMAL, requestCb, handler);
        }
    }

    /**
     * Affects claimReceipt only; product catalog requests ignore it.
     */
    public void setForceFail(boolean forceFail) {
        this.forceFail = forceFail;
    }
}
