/*
 * Resolves a user's profile status either from the app-store cache held by PurchaseManager or from
 * NglProfileService, then hands the result to caller callbacks. The three fetch methods follow one
 * path: send an onStart progress event, call the service, parse the returned JSON into a
 * ProfileStatus, send an onSuccess or onError event, then call the success or error callback.
 * Progress events go through sendQueryEvent for profile and commerce queries and through
 * sendReportEvent for workflow reports, and both end in PurchaseManager.dispatchProgress. When the
 * app store is enabled, the fetch methods skip the service and events and answer from the cache.
 */
package account.profile;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.callback.AppStoreSelector;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.billing.purchase.PurchaseManager;
import commerce.purchase.PurchaseListener;
import network.error.ErrorCode;
import network.error.NglProfileService;
import network.error.NglWorkflowType;
import network.error.ServiceException;
import app.ngl.workflow.Workflow;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton; get it through getInstance, because the constructor is private.
 */
public class NglProfileHandler {
    private static final String logTag = "b";
    private static NglProfileHandler instance;
    /**
     * Set once in the constructor from the service singleton; every fetch and every cached-profile
     * read goes through it.
     */
    private NglProfileService purchaseService;

    private NglProfileHandler() {
        purchaseService = NglProfileService.getInstance();
    }

    public static String getTag() {
        return logTag;
    }

    /**
     * Static pass-through to parseProfileStatus, called from the anonymous service callbacks with
     * NglProfileHandler.this as the handler.
     */
    public static NglProfileHandler.ProfileStatus parseProfile(NglProfileHandler profileHandler, JSONObject profileJson, final ErrorCallback<ResultException> errorBlock, final PurchaseListener.PurchaseOperation operation, final String requestId, final JSONObject workflowJson, final JSONObject appStoreParams, final boolean cached, final Workflow workflow, final String storeName) {
        return profileHandler.parseProfileStatus(profileJson, errorBlock, operation, requestId, workflowJson, appStoreParams, cached, workflow, storeName);
    }

    /**
     * Static pass-through to sendQueryEvent, used by the fetch callbacks to report onSuccess and
     * onError for profile and commerce queries.
     */
    public static void notifyQueryEvent(NglProfileHandler profileHandler, boolean isCommerce, PurchaseListener.PurchaseStage stage, String requestId, JSONObject workflowJson, JSONObject appStoreParams, boolean cached, ProfileData model, String storeName, ResultException resultException) {
        profileHandler.sendQueryEvent(isCommerce, stage, requestId, workflowJson, appStoreParams, cached, model, storeName, resultException);
    }

    /**
     * Static pass-through to sendReportEvent, used by the workflow-report callbacks.
     */
    public static void notifyReportEvent(NglProfileHandler profileHandler, PurchaseListener.PurchaseStage stage, String requestId, JSONObject appStoreParams, Workflow workflow, ProfileData model, String storeName, ResultException resultException) {
        profileHandler.sendReportEvent(stage, requestId, appStoreParams, workflow, model, storeName, resultException);
    }


    /**
     * Builds the appStoreParams request body from receipt IDs, or returns null when there is
     * nothing to send. For example, ["", "sub1", null] keeps only "sub1", because
     * TextUtils.isEmpty is true for both "" and null, and the result is
     * {subscriptionData:["sub1"], storeName, touchAppId}.
     */
    private JSONObject buildAppStoreParams(List<String> subscriptionIds, String storeName, String touchAppId) throws JSONException {
        JSONObject appStoreParams = null;
        // A null or empty list gives null without allocating anything, so callers pass null
        // appStoreParams on to the service and the events.
        if (subscriptionIds == null || subscriptionIds.size() == 0)
            return null;

        appStoreParams = new JSONObject();
        JSONArray subscriptionData = new JSONArray();
        for (String id : subscriptionIds) {
            if (TextUtils.isEmpty(id))
                continue;
            subscriptionData.put(id);
        }
        // The list held only empty or null IDs, which is treated the same as an empty list.
        if (subscriptionData.length() == 0)
            return null;

        appStoreParams.put("subscriptionData", subscriptionData);
        appStoreParams.put("storeName", storeName);
        appStoreParams.put("touchAppId", touchAppId);

        return appStoreParams;
    }

    /**
     * Reads mobileProfile.profileStatus from the service response and maps it to a ProfileStatus.
     * It returns null when the input is null, when the status string is not recognised, or after a
     * JSON error. On a JSON error it sends an onError event that matches the operation and calls
     * errorBlock before returning null.
     */
    @Nullable
    private NglProfileHandler.ProfileStatus parseProfileStatus(@Nullable final JSONObject nglProfileJson, final ErrorCallback<ResultException> errorBlock, @NonNull final PurchaseListener.PurchaseOperation operation, @NonNull final String requestId, @Nullable final JSONObject workflowJson, @Nullable final JSONObject appStoreParams, final boolean cached, @Nullable final Workflow workflow, @NonNull final String storeName) {
        try {
            NglProfileHandler.ProfileStatus profileStatus;
            if (nglProfileJson != null) {
                // The mobileProfile value is serialised and parsed again, so it may arrive either
                // as a nested object or as a JSON string. A missing key makes get throw
                // JSONException, which leads to the error path below.
                JSONObject profileJson = new JSONObject(nglProfileJson.get("mobileProfile").toString());
                String profileStatusString = profileJson.get("profileStatus").toString();
                int statusIndex = -1;
                // First the string is mapped to an index. Any value not listed keeps the index at
                // -1.
                switch (profileStatusString) {
                    case "PROFILE_AVAILABLE":
                        statusIndex = 3;
                        break;
                    case "PROFILE_DENIED":
                        statusIndex = 2;
                        break;
                    case "PROFILE_UNAVAILABLE":
                        statusIndex = 1;
                        break;
                    case "PROFILE_EXPIRED":
                        statusIndex = 0;
                        break;
                }
                // Then the index is mapped to the enum. For example, "PROFILE_DENIED" gives 2 and
                // then the Denied status, while "PROFILE_PENDING" stays at -1 and falls to
                // default.
                switch (statusIndex) {
                    case 3:
                        profileStatus = NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusAvailable;
                        break;
                    case 2:
                        profileStatus = NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusDenied;
                        break;
                    case 1:
                        profileStatus = NglProfileHandler.ProfileStatus.AdobeNextGenerationProfileStatusUnavailable;
                        break;
                    case 0:
                        profileStatus = ProfileStatus.AdobeNextGenerationProfileStatusExpired;
                        break;
                    default:
                        profileStatus = null;
                }
                return profileStatus;
            }
        } catch (JSONException ex) {
            Logger.log(LogLevel.ERROR, logTag, "Error in parsing the ngl Profile Json : " + ex.getMessage());
            ServiceException err = new ServiceException(ErrorCode.ResponseJSONParsingFailed, " getProfileStatusFromNGLProfileJSON : Error in parsing the ngl Profile Json");
            // Only the commerce workflow query counts as a commerce event. QueryNGLUserProfile
            // shares the query branch but is reported with the non-commerce operation.
            boolean isCommerce = operation == PurchaseListener.PurchaseOperation.QueryCommerceNGLWorkflow;
            // The event kind follows the operation that the caller passed in. Any other operation
            // sends no event but still reaches errorBlock.
            switch (operation) {
                case QueryNGLUserProfile:
                case QueryCommerceNGLWorkflow: {
                    sendQueryEvent(isCommerce, PurchaseListener.PurchaseStage.onError, requestId, workflowJson, appStoreParams, cached, null, storeName, err);
                    break;
                }
                case ReportCommerceNGLWorkflowResult: {
                    sendReportEvent(PurchaseListener.PurchaseStage.onError, requestId, appStoreParams, workflow, null, storeName, err);
                    break;
                }
            }
            // errorBlock is called even when no event was sent, so a caller passing a null
            // errorBlock would fail here.
            errorBlock.onError(err);
        }

        // Reached for a null input and after a parse error.
        return null;
    }

    /**
     * Lazy creation is synchronized, so concurrent first calls still share one instance and one
     * service reference.
     */
    public static synchronized NglProfileHandler getInstance() {
        if (instance == null) {
            instance = new NglProfileHandler();
        }
        return instance;
    }

    // Builds the result from the cached app-store action instead of querying the service
    private ProfileData buildStoreResult() {
        app.billing.purchase2.PurchaseManager cache = PurchaseManager.getInstance().getCache();
        // Starts empty, so an action not listed below, or a JSON failure part-way through, returns
        // whatever fields were set before that point.
        ProfileData profileData = new ProfileData(null, null);
        try {
            // Each cached action chooses both the status and the payload. The plain case carries
            // the stored profile response, the ID-change and restore cases carry an app-store
            // workflow built from their stored JSON, and paid-app purchases carry the licence
            // profile.
            switch (cache.getAction()) {
                case NULL:
                    profileData.setSource(ProfileStatus.AdobeNextGenerationProfileStatusAvailable);
                    profileData.setProfileJson(cache.getProfileResponse());
                    break;
                case CHANGE_ID:
                    profileData.setSource(ProfileStatus.AdobeNextGenerationProfileStatusUnavailable);
                    Workflow w = new Workflow(NglWorkflowType.APP_STORE_WORKFLOW, null, Workflow.WorkflowId.CHANGE_ID, null, null, cache.getChangeIdWorkflowJson());
                    profileData.setProfileModel(w);
                    break;
                case RESTORE:
                    profileData.setSource(ProfileStatus.AdobeNextGenerationProfileStatusUnavailable);
                    w = new Workflow(NglWorkflowType.APP_STORE_WORKFLOW, null, Workflow.WorkflowId.RESTORE_PURCHASE, null, null, cache.getRestoreWorkflowJson());
                    profileData.setProfileModel(w);
                    break;
                // Replaces the object instead of setting its fields, because the licence profile
                // goes into the constructor.
                case START_PURCHASE_FOR_PAID_APPS:
                    profileData = new ProfileData(ProfileStatus.AdobeNextGenerationProfileStatusUnavailable, cache.getLicenseProfile());
                    break;
                default:
                    break;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return profileData;
    }

    /**
     * Sends a progress event for a workflow-result report. The cached flag is always true here,
     * and the operation is always ReportCommerceNGLWorkflowResult.
     */
    private void sendReportEvent(@NonNull final PurchaseListener.PurchaseStage stage, @NonNull final String requestId, @Nullable final JSONObject appStoreParams, @Nullable final Workflow workflow, final ProfileData model, @NonNull final String storeName, @Nullable final ResultException resultException) {
        final long timeStamp = System.currentTimeMillis();
        final PurchaseListener.PurchaseOperation operation = PurchaseListener.PurchaseOperation.ReportCommerceNGLWorkflowResult;
        final PurchaseListener.PurchaseSource source = PurchaseListener.PurchaseSource.NGL;
        // The base response carries only the source, operation, store and timestamp. Stages whose
        // conditions below fail dispatch this bare response.
        PurchaseListener.PurchaseResponse response = PurchaseListener.ResponseFactory.create(source, operation, storeName, timeStamp);
        switch (stage) {
            case onStart:
                // Without a workflow, onStart goes out without workflow details.
                if (workflow != null) {
                    response = response.withWorkflowResult(requestId, workflow, appStoreParams, true);
                }
                break;
            case onSuccess:
                response = response.withHttpResponse(requestId, model, appStoreParams, true);
                break;
            case onError:
                // An error is attached only when both the exception and the workflow exist. For
                // example, an onError with a null workflow dispatches the bare response.
                if (resultException != null && workflow != null) {
                    response = response.withWorkflowResultAndException(requestId, workflow, appStoreParams, true, resultException);
                }
                break;
        }
        // Dispatch happens for every stage, whether or not the response was enriched.
        PurchaseManager.getInstance().dispatchProgress(source, operation, stage, response);
    }

    /**
     * Sends a progress event for a profile or commerce query. isCommerce picks the operation and
     * cached is passed through to the response.
     */
    private void sendQueryEvent(boolean isCommerce, @NonNull final PurchaseListener.PurchaseStage stage, @NonNull final String requestId, @Nullable final JSONObject workflowJson, @Nullable final JSONObject appStoreParams, boolean cached, final ProfileData model, @NonNull final String storeName, @Nullable final ResultException resultException) {
        final long timeStamp = System.currentTimeMillis();
        final PurchaseListener.PurchaseOperation operation = isCommerce ? PurchaseListener.PurchaseOperation.QueryCommerceNGLWorkflow : PurchaseListener.PurchaseOperation.QueryNGLUserProfile;
        final PurchaseListener.PurchaseSource source = PurchaseListener.PurchaseSource.NGL;
        PurchaseListener.PurchaseResponse response = PurchaseListener.ResponseFactory.create(source, operation, storeName, timeStamp);
        switch (stage) {
            case onStart:
                // onStart carries the request's workflow JSON and appStoreParams, either of which
                // may be null.
                response = response.withWorkflowJson(requestId, workflowJson, appStoreParams, cached);
                break;
            case onSuccess:
                response = response.withHttpResponse(requestId, model, appStoreParams, cached);
                break;
            case onError:
                // An onError event with no exception is sent as the bare base response.
                if (resultException != null) {
                    response = response.withWorkflowJsonAndException(requestId, workflowJson, appStoreParams, cached, resultException);
                }
                break;
        }
        PurchaseManager.getInstance().dispatchProgress(source, operation, stage, response);
    }

    /**
     * Declaration order is not used for mapping; parseProfileStatus maps the strings explicitly.
     */
    public enum ProfileStatus {
        AdobeNextGenerationProfileStatusUnavailable,
        AdobeNextGenerationProfileStatusAvailable,
        AdobeNextGenerationProfileStatusExpired,
        AdobeNextGenerationProfileStatusDenied
    }

    /**
     * Fetches the user profile, or the commerce profile when the workflow JSON names the banner
     * workflow. Both callbacks must be non-null, or the request is only logged and dropped. The
     * handler is passed to the service and is not used here.
     */
    public void fetchProfile(final String requestId, @Nullable final JSONObject workflowJson, final Boolean cached, final CompletionCallback<ProfileData> successBlock, final ErrorCallback<ResultException> errorBlock, @Nullable final Handler handler) {
        if (successBlock != null && errorBlock != null) {
            // Detection is a substring test on the serialised JSON. Any occurrence of the banner
            // workflow's name, in a key or in a value, marks the request as commerce.
            final boolean isCommerce = (workflowJson != null && workflowJson.toString().contains(NglWorkflowType.BANNER_WORKFLOW.name()));
            Logger.log(LogLevel.DEBUG, logTag, "PayWall NGL-1 " + (isCommerce ? "Banner " : "") + "START Time : " + System.currentTimeMillis());
            // In app-store mode the answer comes from the cache at once: the licence profile
            // marked Unavailable for commerce requests, the profile response marked Available
            // otherwise. No progress events are sent on this path.
            if (PurchaseManager.getInstance().isAppStoreEnabled()) {
                try {
                    ProfileData profileData = isCommerce ?
                            new ProfileData(ProfileStatus.AdobeNextGenerationProfileStatusUnavailable, PurchaseManager.getInstance().getCache().getLicenseProfile()) :
                            new ProfileData(ProfileStatus.AdobeNextGenerationProfileStatusAvailable, PurchaseManager.getInstance().getCache().getProfileResponse());
                    successBlock.onCompletion(profileData);
                } catch (JSONException ex) {
                    // A JSON failure while reading the cache is only printed, so neither callback
                    // runs on this path.
                    ex.printStackTrace();
                }
            } else {
                // onStart goes out before the service call, so listeners see the start even when
                // the call fails at once.
                sendQueryEvent(isCommerce, PurchaseListener.PurchaseStage.onStart, requestId, workflowJson, null, cached, null, AppStoreSelector.getCurrentStore().name(), null);
                // cache is true when the caller asked for the cached path or when the service
                // holds no cached profile. For example, cached=false with a stored profile gives
                // false. It is reported on onSuccess, while onStart uses the raw cached argument.
                boolean cache = false;
                try {
                    if (cached || purchaseService.getCachedProfile() == null) {
                        cache = true;
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    cache = true;
                }
                // Final copies let the anonymous callbacks below capture these values.
                final boolean isCommerceFinal = isCommerce;
                final boolean cacheFinal = cache;
                purchaseService.fetchProfile(requestId, workflowJson, null, cached, new CompletionCallback<JSONObject>() {
                    @Override
                    public void onCompletion(JSONObject response) {
                        Logger.log(LogLevel.DEBUG, getTag(), "PayWall NGL-1 " + (isCommerceFinal ? "Banner " : "") + "END Time : " + System.currentTimeMillis());

                        // A parse failure inside this call has already sent an error event and
                        // called errorBlock. Execution still continues here with a null status.
                        NglProfileHandler.ProfileStatus status = parseProfile(NglProfileHandler.this, response, errorBlock, isCommerceFinal ? PurchaseListener.PurchaseOperation.QueryCommerceNGLWorkflow : PurchaseListener.PurchaseOperation.QueryNGLUserProfile, requestId, workflowJson, null, cached, null, AppStoreSelector.getCurrentStore().name());
                        final ProfileData profileModel = new ProfileData(status, response);
                        // The success event is sent before successBlock, so listeners see it
                        // before the caller does.
                        notifyQueryEvent(NglProfileHandler.this, isCommerceFinal, PurchaseListener.PurchaseStage.onSuccess, requestId, workflowJson, null, cacheFinal, profileModel, AppStoreSelector.getCurrentStore().name(), null);
                        successBlock.onCompletion(profileModel);
                    }
                }, new ErrorCallback<ResultException>() {
                    @Override
                    public void onError(final ResultException error) {
                        Logger.log(LogLevel.DEBUG, getTag(), "PayWall NGL-1 " + (isCommerceFinal ? "Banner " : "") + "END Time : " + System.currentTimeMillis());
                        // On error, the cached flag in the event is true only when the error
                        // carries an error source.
                        notifyQueryEvent(NglProfileHandler.this, isCommerceFinal, PurchaseListener.PurchaseStage.onError, requestId, workflowJson, null, error.getErrorSource() != null, null, AppStoreSelector.getCurrentStore().name(), error);
                        errorBlock.onError(error);
                    }
                }, handler);
            }
        } else {
            Logger.log(LogLevel.ERROR, logTag, "SuccessBlock/ErrorBlock shouldn't be null");
        }
    }

    /**
     * Fetches the commerce profile for a list of receipt IDs. In app-store mode it returns the
     * cached action result through successBlock at once. Otherwise it builds appStoreParams and
     * queries the service, reporting every event as a commerce query.
     */
    public void fetchProfileForReceipts(final String requestId, final List<String> subscriptionIds, final CompletionCallback<ProfileData> successBlock, final ErrorCallback<ResultException> errorBlock, final String storeName, final String touchAppId, final boolean cached, @Nullable final Handler handler) {
        // This check comes before the callback null check, so the app-store path uses successBlock
        // directly.
        if (PurchaseManager.getInstance().isAppStoreEnabled()) {
            ProfileData profileModel = buildStoreResult();
            successBlock.onCompletion(profileModel);
            return;
        }
        if (successBlock != null && errorBlock != null) {
            final JSONObject appStoreParams;
            try {
                // May yield null when no usable receipt ID exists. The request still goes ahead
                // with null appStoreParams.
                appStoreParams = buildAppStoreParams(subscriptionIds, storeName, touchAppId);
            } catch (JSONException e) {
                final ServiceException error = new ServiceException(ErrorCode.RequestJSONCreationFailed, "buildAppStoreParamsJSON : Error in creating appStoreParams JSON : " + e.getMessage());
                // A failure to build the request body is reported as a commerce-query error with
                // no workflow JSON and cached=false, and the service is never called.
                sendQueryEvent(true, PurchaseListener.PurchaseStage.onError, requestId, null, null, false, null, storeName, error);
                errorBlock.onError(error);
                e.printStackTrace();
                Logger.log(LogLevel.DEBUG, logTag, "Error occured in creating JSONObject from list of receipts : " + e.getMessage());
                return;
            }
            Logger.log(LogLevel.DEBUG, logTag, "PayWall NGL-1 START Time : " + System.currentTimeMillis());
            // onStart reports the cached argument as the caller passed it.
            sendQueryEvent(true, PurchaseListener.PurchaseStage.onStart, requestId, null, appStoreParams, cached, null, storeName, null);
            // cacheFinal is true unless the caller did not ask for the cached path and a cached
            // profile exists. A read error leaves it true.
            boolean cache = true;
            if (!cached) {
                try {
                    if (purchaseService.getCachedProfile() != null) {
                        cache = false;
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            final boolean cacheFinal = cache;
            // No workflow JSON is sent; the receipts travel only in appStoreParams.
            purchaseService.fetchProfile(requestId, null, appStoreParams, cached, new CompletionCallback<JSONObject>() {
                @Override
                public void onCompletion(JSONObject response) {
                    Logger.log(LogLevel.DEBUG, getTag(), "PayWall NGL-1 END Time : " + System.currentTimeMillis());

                    // Parses as a commerce query, so a parse error sends a commerce onError event
                    // before the success event below.
                    NglProfileHandler.ProfileStatus profileStatus = parseProfile(NglProfileHandler.this, response, errorBlock, PurchaseListener.PurchaseOperation.QueryCommerceNGLWorkflow, requestId, null, appStoreParams, cacheFinal, null, storeName);
                    final ProfileData profileData = new ProfileData(profileStatus, response);
                    try {
                        // The success event carries the profile model as JSON when there is one,
                        // and null when there is none.
                        JSONObject wdata = profileData.getProfileModel() == null ? null : profileData.getProfileModel().toJson();
                        notifyQueryEvent(NglProfileHandler.this, true, PurchaseListener.PurchaseStage.onSuccess, requestId, wdata, appStoreParams, cacheFinal, profileData, storeName, null);
                    } catch (JSONException ex) {
                        // If serialising the model fails, the raw service response is reported in
                        // place of the workflow JSON.
                        notifyQueryEvent(NglProfileHandler.this, true, PurchaseListener.PurchaseStage.onSuccess, requestId, response, appStoreParams, cacheFinal, profileData, storeName, null);
                    }
                    successBlock.onCompletion(profileData);
                }
            }, new ErrorCallback<ResultException>() {
                @Override
                public void onError(final ResultException error) {
                    Logger.log(LogLevel.DEBUG, getTag(), "PayWall NGL-1 END Time : " + System.currentTimeMillis());
                    notifyQueryEvent(NglProfileHandler.this, true, PurchaseListener.PurchaseStage.onError, requestId, null, appStoreParams, cacheFinal, null, storeName, error);
                    errorBlock.onError(error);
                }
            }, handler);
        } else {
            Logger.log(LogLevel.ERROR, logTag, "SuccessBlock/ErrorBlock shouldn't be null");
        }
    }

    /**
     * Reports a workflow result together with receipt IDs and returns the resulting profile. In
     * app-store mode it answers from the cached profile response, and only when the workflow has a
     * response. Otherwise it calls the service with the workflow's abort fields and always asks
     * for the cached path.
     */
    public void fetchProfileWithWorkflow(final String requestId, final List<String> subscriptionIds, @Nullable final Workflow workflow, final CompletionCallback<ProfileData> successBlock, final ErrorCallback<ResultException> errorBlock, final String storeName, final String touchAppId, @Nullable final Handler handler) {
        if (PurchaseManager.getInstance().isAppStoreEnabled()) {
            // Without a workflow response, this method returns without calling either callback.
            if (workflow != null && workflow.getResponse() != null) {
                try {
                    ProfileData profileData = new ProfileData(ProfileStatus.AdobeNextGenerationProfileStatusAvailable, PurchaseManager.getInstance().getCache().getProfileResponse());
                    successBlock.onCompletion(profileData);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // A failure to read the cached response reaches errorBlock as a
                    // response-parsing error.
                    errorBlock.onError(new ServiceException(ErrorCode.ResponseJSONParsingFailed, "getNGLProfileWithWorkflow : Error in creating dummy profile JSONObject : " + ex.getMessage()));
                }
            }
            return;
        }
        // The callback null check applies only to the service path below.
        if (successBlock != null && errorBlock != null) {
            final JSONObject appStoreParams;
            final JSONObject workflowJson;
            try {
                // A null workflow sends null workflow JSON. A failure to build the abort-fields
                // JSON is reported as a report-stage error, and the method stops before the
                // service call.
                workflowJson = workflow == null ? null : workflow.getAbortFieldsJson();
            } catch (JSONException e) {
                final ServiceException error = new ServiceException(ErrorCode.ResponseJSONParsingFailed, "getNGLProfileWithWorkflow : Error in creating workflow result JSONObject : " + e.getMessage());
                sendReportEvent(PurchaseListener.PurchaseStage.onError, requestId, null, workflow, null, storeName, error);
                errorBlock.onError(error);
                return;
            }
            try {
                // Built after the workflow JSON, so a workflow failure is reported first. As in
                // the receipts path, null params are allowed.
                appStoreParams = buildAppStoreParams(subscriptionIds, storeName, touchAppId);
            } catch (JSONException e) {
                final ServiceException error = new ServiceException(ErrorCode.RequestJSONCreationFailed, "buildAppStoreParamsJSON : Error in creating appStoreParams JSON : " + e.getMessage());
                sendReportEvent(PurchaseListener.PurchaseStage.onError, requestId, null, workflow, null, storeName, error);
                errorBlock.onError(error);
                e.printStackTrace();
                Logger.log(LogLevel.DEBUG, logTag, "Error occured in creating JSONObject from list of receipts : " + e.getMessage());
                return;
            }
            Logger.log(LogLevel.DEBUG, logTag, "PayWall NGL-2 Start Time : " + System.currentTimeMillis());
            // onStart includes workflow details only when the workflow is non-null, as
            // sendReportEvent requires.
            sendReportEvent(PurchaseListener.PurchaseStage.onStart, requestId, appStoreParams, workflow, null, storeName, null);
            // The cached argument is always true here, matching the cached flag that
            // sendReportEvent reports.
            purchaseService.fetchProfile(requestId, workflowJson, appStoreParams, true, new CompletionCallback<JSONObject>() {
                @Override
                public void onCompletion(JSONObject profileJson) {
                    Logger.log(LogLevel.DEBUG, getTag(), "PayWall NGL-2 END Time : " + System.currentTimeMillis());
                    // Parses as a report operation, so a parse error sends a report-stage onError
                    // event that carries this workflow.
                    NglProfileHandler.ProfileStatus status = parseProfile(NglProfileHandler.this, profileJson, errorBlock, PurchaseListener.PurchaseOperation.ReportCommerceNGLWorkflowResult, requestId, workflowJson, appStoreParams, true, workflow, storeName);
                    final ProfileData profileModel = new ProfileData(status, profileJson);
                    // The success event reaches listeners before successBlock runs.
                    notifyReportEvent(NglProfileHandler.this, PurchaseListener.PurchaseStage.onSuccess, requestId, appStoreParams, workflow, profileModel, storeName, null);
                    successBlock.onCompletion(profileModel);
                }
            }, new ErrorCallback<ResultException>() {
                @Override
                public void onError(final ResultException error) {
                    Logger.log(LogLevel.DEBUG, getTag(), "PayWall NGL-2 END Time : " + System.currentTimeMillis());
                    notifyReportEvent(NglProfileHandler.this, PurchaseListener.PurchaseStage.onError, requestId, appStoreParams, workflow, null, storeName, error);
                    errorBlock.onError(error);
                }
            }, handler);
        } else {
            Logger.log(LogLevel.ERROR, logTag, "SuccessBlock/ErrorBlock shouldn't be null");
        }
    }

    /**
     * Returns the service's cached profile. A JSON read failure is logged and turned into null,
     * the same result as having no cached profile.
     */
    @Nullable
    public JSONObject getProfileJson() {
        try {
            return purchaseService.getCachedProfile();
        } catch (JSONException ex) {
            Logger.log(LogLevel.ERROR, logTag, ex.getMessage());
            return null;
        }
    }
}
