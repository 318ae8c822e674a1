/*
 * Fetches a per-user profile as JSON from a remote endpoint and keeps a copy both in a named
 * common cache and in SharedPreferences. fetchProfile first asks getCachedProfile, which reads the
 * common cache, falls back to the preferences copy and drops any copy isProfileValid rejects; a
 * usable copy is returned without a request unless a refresh is forced. Otherwise it POSTs a JSON
 * body built from app, device and workflow details through sendRequest, and a 200 reply is stored
 * in both places unless the workflow is BANNER_WORKFLOW. Results reach callers through
 * postCompletion and postError, and fetchProfileSync blocks until one of them fires.
 */
package network.error;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.adobe.creativesdk.foundation.adobeinternal.net.AdobeNetworkReachabilityUtil;

import app.device.DeviceIdProvider;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.sdk.foundation.core.cloud.service.CloudService;
import app.cloud.CloudServiceType;
import app.sdk.foundation.core.cloud.service.ServiceConfig;
import app.auth.signin.AppPreferences;
import app.auth.signin.AuthConfig;
import e.a.d.b.i.cache.CacheEviction;
import e.a.d.b.i.cache.CacheException;
import e.a.d.b.i.cache.CacheManager;
import e.a.d.b.i.cache.CacheOption;
import app.context.AppContextProvider;
import app.notification.NotificationType;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.Priority;
import network.request.RequestCallback;
import network.request.RequestHandle;
import app.ui.widget.JsonParser;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import errors.NetworkError;
import java.nio.charset.StandardCharsets;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.EnumSet;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single shared instance is handed out by getInstance; the private constructor is reached only
 * through create.
 */
public class NglProfileService extends CloudService
{
	private static final String TAG = NglProfileService.class.getSimpleName();
	/**
	 * The same key names the entry in the common cache and in the preferences file, so both copies
	 * are written and removed together.
	 */
	private static final String profileKey = "profile";
	private SharedPreferences prefs;
	/**
	 * Names both the common cache and the SharedPreferences file.
	 */
	private static final String cacheName = "com.adobe.cc.ngl";

	//<editor-fold desc="Instance Members">

	private static NglProfileService instance = null;
	/**
	 * True only after configureCache succeeded; clearCache sets it back to false so the next
	 * initCache configures the cache again.
	 */
	private boolean cacheReady;

	//</editor-fold>

	//<editor-fold desc="Constructors">

	private NglProfileService(final ServiceConfig serviceConfig)
	{
		super(serviceConfig);

		// Must be false before initCache, which skips configuration when it is already true.
		cacheReady = false;
		// initCache ends with resetService, so the config handed to the constructor is replaced by
		// the one createEndpointService builds.
		initCache();
		setDisconnectNotification(NotificationType.AdobeEntitlementServiceDisconnectedNotification);
		setRefreshInterval(15L, false);
		prefs = AppContextProvider.getInstance().getContext().getSharedPreferences(cacheName, Context.MODE_PRIVATE);

	}

	//</editor-fold>

	//<editor-fold desc="Private Methods">

	private void postError(final ResultException managerError, final ErrorCallback<ResultException> errorCallback, final Handler handler) {
		// A null callback means nothing is delivered at all.
		if (errorCallback != null) {
			// Posting happens only for a handler bound to the main looper; a null handler or one
			// on another looper gets a new thread for each callback instead.
			final boolean canSync = ((handler != null) && (handler.getLooper() == Looper.getMainLooper()));

			if (canSync) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						errorCallback.onError(managerError);
					}
				});
			} else {
				final Thread errorThread = new Thread(new Runnable() {
					@Override
					public void run() {
						errorCallback.onError(managerError);
					}
				});
				errorThread.start();
			}
		}
	}

	/**
	 * Same delivery rules as postError, applied to a successful result.
	 */
	private void postCompletion(final JSONObject object, final CompletionCallback<JSONObject> callback, final Handler handler) {
		if (callback != null) {
			final boolean canSync = ((handler != null) && (handler.getLooper() == Looper.getMainLooper()));
			if (canSync) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onCompletion(object);
					}
				});
			} else {
				final Thread finalThread = new Thread(new Runnable() {
					public void run() {

						callback.onCompletion(object);
					}
				});
				finalThread.start();
			}
		}
	}
	//</editor-fold>

	//<editor-fold desc="Helper Methods">

	public static String getTag() {
		return TAG;
	}

	/**
	 * Static forwarders to the private post methods and the prefs field; they take raw callback
	 * types, so no generic check is made on the callbacks.
	 */
	public static void postErrorFrom(final NglProfileService service, final ResultException error, ErrorCallback errorCallback, Handler handler) {
        service.postError(error, errorCallback, handler);
    }

	public static SharedPreferences getPrefs(NglProfileService service) {
		return service.prefs;
	}

	public static void postCompletionFrom(final NglProfileService service, final JSONObject profile, CompletionCallback completionCallback, Handler handler) {
		service.postCompletion(profile, completionCallback, handler);
	}

	/**
	 * Assembles the POST body: an optional hashed device token, an appDetails object, a
	 * deviceDetails object, and the optional workflow result and store parameters, serialised as
	 * UTF-8 bytes.
	 */
	private byte[] buildRequestBody(String appId, @Nullable JSONObject workflowResult, @Nullable JSONObject additionalData, @Nullable String currentMobileProfileId) throws JSONException  {

		JSONObject request = new JSONObject();
		//hashed device token
		String hashedDeviceToken = AuthConfig.getInstance().getDeviceToken();
		// The token is sent only in hashed form, and the key is left out when no token exists.
		if(hashedDeviceToken != null)
			request.put("deviceTokenHash", JsonParser.hashString(hashedDeviceToken));

		//app details object
		JSONObject appDetails = new JSONObject();
		appDetails.put("appId", appId);
		String appVersion = JsonParser.getAppVersion();
		// A missing app version is sent as "0" so the key is always present.
		appDetails.put("appVersion", appVersion != null ? appVersion : "0"); // default app version
		// The profile id comes from the cached profile, if any; without one the key is omitted.
		if(currentMobileProfileId != null)
			appDetails.put("currentMobileProfileId", currentMobileProfileId);
		appDetails.put("locale", JsonParser.getLocale());
		request.put("appDetails", appDetails);

		//device details object
		JSONObject deviceDetails = new JSONObject();
		deviceDetails.put("deviceId", DeviceIdProvider.getDeviceId((ContextWrapper) AppContextProvider.getInstance().getContext()));
		deviceDetails.put("deviceName", JsonParser.getDeviceName());
		deviceDetails.put("osName", "ANDROID");
		// The OS release string is lowercased before it is sent.
		deviceDetails.put("osVersion", Build.VERSION.RELEASE.toLowerCase());
		deviceDetails.put("currentDate", JsonParser.getCurrentDate());
		request.put("deviceDetails", deviceDetails);

		// Workflow result
		if (workflowResult != null) {
			request.put("workflowResult", workflowResult);
		}

		// pass optional data, if any
		if(additionalData != null){
			request.put("appStoreParams",additionalData);
		}

		return request.toString().getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Returns null when there is no user id, no dated entry, an entry that is not a non-empty
	 * String, or text that fails to parse (the failure is only logged).
	 */
	@Nullable
	private JSONObject readCommonCacheProfile() {
		String guid = AppPreferences.getInstance().getUserId();

		if (guid == null) {
			return null;
		}

		// The modified date serves as an existence check before the object is read.
		if (CacheManager.getInstance().getModifiedDate(guid, profileKey, cacheName) != null) {
			EnumSet<CacheOption> keepInMemoryCache = EnumSet.of(CacheOption.AdobeCommonCacheKeepInMemoryCache);
			Object cachedData = CacheManager.getInstance().getObject(guid, profileKey, keepInMemoryCache, cacheName);
			if (cachedData != null)
				try {
					if (cachedData instanceof String && !(TextUtils.isEmpty((String) cachedData))) {
						return new JSONObject((String) cachedData);
					}
				} catch (JSONException e1) {
					Logger.logThrowable(LogLevel.DEBUG, TAG, "Error in parsing JSON object from commonCache", e1);
				}
		}

		return null;
	}

	/**
	 * Fallback copy kept in preferences; a parse failure is logged and yields null.
	 */
	@Nullable
	private JSONObject readPrefsProfile() {
		String profileString = prefs.getString(profileKey, null);
		JSONObject profile = null;
		if (profileString != null) {
			try {
				profile = new JSONObject(profileString);
			} catch (JSONException e) {
				Logger.logThrowable(LogLevel.DEBUG, TAG, "Error in parsing JSON object from shared Preferences", e);
			}
		}
		return profile;
	}

	/**
	 * Reads mobileProfile.id; if either key is missing the exception is printed and null is
	 * returned, so the request body simply omits the id.
	 */
	@Nullable
	private String extractProfileId(JSONObject profile) {
		String profileId = null;
		if(profile != null){
			try {
				profileId = profile.getJSONObject("mobileProfile").getString("id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return profileId;
	}

	/**
	 * Strips one leading slash from the path and one trailing slash from the base before joining
	 * with a single slash, e.g. base "x/" and path "/a/b" give "x/a/b".
	 */
	private static String joinUrl(String path, String RequestUrl) {
		if(path.startsWith("/"))
			path = path.substring(1);
		String basePath = RequestUrl;
		if(basePath.endsWith("/"))
			basePath = basePath.substring(0, basePath.lastIndexOf('/'));
		return basePath + "/" + path;
	}

	/**
	 * Chooses the host from the auth environment; cloud-labs and stage share one host, and any
	 * other environment logs an error and returns null before the property override is consulted.
	 */
	private static ServiceConfig createEndpointService() {
		ServiceConfig nglEndpoint = null;
		String serviceEndPoint = "";
		switch (AuthConfig.getInstance().getEnvironment())  {
			case AdobeAuthIMSEnvironmentProductionUS:
				serviceEndPoint = "https://lcs-mobile-cops.adobe.io";
				break;
			case AdobeAuthIMSEnvironmentCloudLabsUS:
			case AdobeAuthIMSEnvironmentStageUS:
				serviceEndPoint = "https://lcs-mobile-cops-stage.adobe.io";
				break;
			default:
				Logger.log(LogLevel.ERROR, TAG, "An undefined authentication endpoint has been specified.");
				return null;
		}
		// The setting ngl.server.url, when given, points the profile service at another host.
		serviceEndPoint = System.getProperty("ngl.server.url", serviceEndPoint);

		// A malformed URL, including one supplied by the property, is logged and makes this return
		// null.
		try {
			nglEndpoint = new ServiceConfig(null, new URL(serviceEndPoint), CloudServiceType.AdobeCloudServiceTypeNGL);
		} catch (MalformedURLException ex) {
			Logger.log(LogLevel.DEBUG, TAG, ex.getMessage());
		}

		return nglEndpoint;
	}

	/**
	 * A null config falls back to createEndpointService.
	 */
	public static NglProfileService create(final ServiceConfig serviceConfig){

		ServiceConfig config = serviceConfig == null ? createEndpointService() : serviceConfig;
		return new NglProfileService(config);
	}

	/**
	 * Lazily creates the instance under the class lock; only this method assigns the field.
	 */
	public static NglProfileService getInstance() {

		synchronized (NglProfileService.class) {
			if (instance == null)
				instance = create(createEndpointService());
		}

		return instance;
	}

	private boolean isCacheReady() {
		return cacheReady;
	}

	/**
	 * Missing mobileProfile or controlProfile.cacheRefreshControl.appRefreshInterval throws
	 * JSONException, which getCachedProfile passes on without deleting the stored copies.
	 */
	private boolean isProfileValid(JSONObject profile) throws JSONException{

		if (profile == null)
			return false;

		JSONObject mobileProfile = profile.getJSONObject("mobileProfile");
		long refreshDate = mobileProfile.getJSONObject("controlProfile")
										.getJSONObject("cacheRefreshControl")
										.getLong("appRefreshInterval");

		String guid = AppPreferences.getInstance().getUserId();
		if (guid == null)
			return false;

		// For an available profile with relationships, only the first relationship's license
		// expiry decides validity, compared with the current time in milliseconds, and cache age
		// is ignored.
		String status = mobileProfile.optString("profileStatus", "unknown");
		if (status.equals("PROFILE_AVAILABLE") && mobileProfile.has("relationshipProfile")){
			// The array is read back as text and parsed again into a JSONArray.
			JSONArray relationShipProfiles = new JSONArray(mobileProfile.optString("relationshipProfile"));
			if(relationShipProfiles.length() > 0) {
				JSONObject relationship = new JSONObject(((relationShipProfiles.get(0)).toString()));
				long licenseExpiry = relationship.getLong("licenseExpiryTimestamp");
				Date simpleDateFormat = new Date();
				return (simpleDateFormat.getTime() <= licenseExpiry);
			}
		}

		// A copy that exists only in preferences has no cache date and is therefore judged invalid
		// here.
		Date date = CacheManager.getInstance().getModifiedDate(guid, profileKey, cacheName);
		if (date == null)
			return false;

		long cacheDate = date.getTime();
		Date simpleDateFormat = new Date();
		// Age check: saved at 1,000,000 ms with an interval of 600,000 ms, the copy stays valid
		// until the clock passes 1,600,000 ms.
		if(simpleDateFormat.getTime() > (cacheDate + refreshDate)) {
			return false;
		}

		return true;
	}

	/**
	 * Rebuilds the endpoint config from the current auth environment.
	 */
	public void resetService() {
		setServiceConfig(createEndpointService());
	}

	@Override
	public void initCache() {

		String guid = AppPreferences.getInstance().getUserId();
		// Configuration runs only while not ready and only for a non-empty user id; with no user
		// signed in the cache is left unconfigured.
		if(isCacheReady() == false) {

			if(guid != null && guid.length() > 0) {
				// Uses an LRU eviction policy.
				EnumSet<CacheEviction> evictionPolicy = EnumSet.of(CacheEviction.AdobeCommonCacheEvictionLRU);
				try {
					CacheManager.getInstance().configureCache(cacheName, 100, 128 * 1024 * 1024, evictionPolicy);
					cacheReady = true;
				} catch (CacheException e) {
					cacheReady = false;
					Logger.logThrowable(LogLevel.ERROR, TAG, null, e);
				}
			}
		}
		// Runs on every call, whether or not the cache was configured.
		resetService();
	}

	/**
	 * Purges and deletes the named cache, removes the preferences copy and marks the cache as not
	 * ready.
	 */
	@Override
	public void clearCache() {
		if(CacheManager.getInstance().cacheExists(cacheName)) {
			CacheManager.getInstance().purgeCache(cacheName);
			if(!CacheManager.getInstance().deleteCache(cacheName)) {
				Logger.log(LogLevel.ERROR, TAG, "Removal of cache failed");
			}
		}
		prefs.edit().remove(profileKey).apply();
		cacheReady = false;
	}

	//</editor-fold>

	//<editor-fold desc="Public Methods">

	/**
	 *
	 * @return RequestHandle, or null if no request was sent
	 */
	public RequestHandle fetchProfile(String appId, @Nullable JSONObject workflowResult, @Nullable JSONObject additionalData, Boolean forceRefresh, final CompletionCallback<JSONObject> completionCallback, final ErrorCallback<ResultException> errorCallback, final Handler handler) {
		// A null app id is reported through the error callback and no request is made.
		if (appId == null) {
			postError(new ServiceException(ErrorCode.AdobeNGLErrorRequiredDataMissing, "AppID shouldn't be nil"), errorCallback, handler);
			return null;
		}

		JSONObject profile = null;
		// A JSON error while validating the cached copy is reported, but the flow goes on with
		// profile null, so a request still follows and the caller may also receive a completion.
		try {
			profile = getCachedProfile();
		} catch (JSONException e) {
			String errorMessage = "getNGLUserProfile : " + e.getMessage();
			postError(new ServiceException(ErrorCode.ResponseJSONParsingFailed, errorMessage), errorCallback, handler);
		}

		// forceRefresh is unboxed here and must not be null.
		if(forceRefresh == false && profile != null)
		{
			Logger.log(LogLevel.DEBUG, TAG, "PayWall NGL [from cache] END Time : " + System.currentTimeMillis());
			postCompletion(profile, completionCallback, handler);
			return null;
		} else {
			// A missing service config triggers initCache, which rebuilds it through resetService.
			if(getService() == null)
				initCache();

			// Going offline, or still having no service, ends the call with a NetworkOffline
			// error.
			if (!AdobeNetworkReachabilityUtil.isOnline() || getService() == null) {
				String msg = "getNGLUserProfile : network online = " + AdobeNetworkReachabilityUtil.isOnline() +
						" service null = " + (getService() == null);
				postError(new ServiceException(ErrorCode.NetworkOffline, msg), errorCallback, handler);

				return null;
			}

			URL url = null;
			try {
				url = new URL(joinUrl("/mobile_profile/nul/v2", getService().getBaseUrl().toString()));
			} catch (MalformedURLException ex) {
				Logger.logThrowable(LogLevel.DEBUG, TAG, null, ex);
			}

			HttpRequest request = new HttpRequest();
			request.setUrl(url);
			request.setHeader("Content-Type", "application/json");
			request.setMethod(HttpMethod.AdobeNetworkHttpRequestMethodPOST);

			try {
				request.setBody(buildRequestBody(appId, workflowResult, additionalData, extractProfileId(profile)));
			} catch (JSONException e) {
				String errorMessage = "createNGLRequestBody : " + e.getMessage();
				errorCallback.onError(new ServiceException(ErrorCode.RequestJSONCreationFailed, errorMessage));
				e.printStackTrace();
				return null;
			}

            //<editor-fold desc="Network Request callback">
            boolean isCacheNeeded = true;
            // Banner workflow responses are returned to the caller but never cached.
            if (workflowResult != null) {
                String workflowType = workflowResult.optString("type", "UNKNOWN");
                if (workflowType.equals(NglWorkflowType.BANNER_WORKFLOW.name())) {
                    isCacheNeeded = false;
                }
            }

            // When this line is reached the profile is non-null only if a refresh was forced,
            // because an unforced call with a valid copy already returned.
            final JSONObject cachedProfile = profile;
            final boolean useCache = isCacheNeeded;

            return sendRequest(request, null, new RequestCallback() {
				@Override
				public void onSuccess(HttpResponse networkResponse)
                {
					Logger.log(LogLevel.DEBUG, TAG, "PayWall NGL " + networkResponse.getRequestId() + " " + "END Time : " + System.currentTimeMillis());
					// Only 200 counts as success; any other status that arrives here is reported
					// as ResponseJSONParsingFailed.
					if (networkResponse.getStatusCode() == HttpURLConnection.HTTP_OK)
					{
						JSONObject jsonObject = null;
						String jsonResponse = networkResponse.getBodyString();
						try {
							if (jsonResponse == null) {
								throw new ServiceException(ErrorCode.ResponseJSONParsingFailed, "getNGLUserProfile : response body is null");
							}
							jsonObject = JsonParser.parseJsonObject(jsonResponse);
							// The request id is stored inside the object, so it is also saved in
							// the cached copies.
							jsonObject.put("x-request-id", networkResponse.getRequestId()); // add the response's request id

						} catch (JSONException e) {
							String errorMessage = "getNGLUserProfile : " + e.getMessage();
							postError(new ServiceException(ErrorCode.ResponseJSONParsingFailed, errorMessage), errorCallback, handler);
							return;
						} catch (ServiceException e) {
							postError(e, errorCallback, handler);
							return;
						}

						String guid = AppPreferences.getInstance().getUserId();
						// Both copies are written from the same string, and only when caching
						// applies and a user id exists.
						if (useCache && guid != null && jsonObject != null) {

							EnumSet<CacheOption> cacheOption = EnumSet.of(CacheOption.AdobeCommonCacheKeepInMemoryCache, CacheOption.AdobeCommonCacheKeepOnDiskCache);
							CacheManager.getInstance().putObject(jsonObject.toString(), guid, profileKey, cacheOption, cacheName);

							SharedPreferences.Editor editor = getPrefs(NglProfileService.this).edit();
							editor.putString(profileKey, jsonObject.toString());
							editor.apply();
						}

						postCompletion(jsonObject, completionCallback, handler);
					}
					else {
						String errorMessage = "getNGLUserProfile : unexpected status " + networkResponse.getStatusCode();
						postError(new ServiceException(ErrorCode.ResponseJSONParsingFailed, errorMessage), errorCallback, handler);
					}
				}

				@Override
				public void onError(NetworkError networkError) {
					// For a 404, 400 or 600 status with a cached profile, that profile is
					// delivered as a normal completion instead of an error.
					if ((networkError.getHttpStatusCode() == HttpURLConnection.HTTP_NOT_FOUND
							|| networkError.getHttpStatusCode() == 600
							|| networkError.getHttpStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST)
							&& cachedProfile != null)
					{
						postCompletion(cachedProfile, completionCallback, handler);
						return;
                    }
					else {
						Logger.log(LogLevel.ERROR, TAG, "PayWall ERROR OCCURRED!! " + networkError.getDescription());
						String errorMessage = networkError.getErrorCode().name() + " " + networkError.getDescription();
						postError(new ServiceException(networkError, errorMessage, networkError.getDetails()), errorCallback, handler);
					}
					return;
				}
			}, handler);
            //</editor-fold>
		}
	}

	/**
	 * Runs fetchProfile with a null handler, so its callbacks arrive on a new thread (or on this
	 * thread for a body-building failure), and waits for the first one.
	 */
	@Nullable
	public JSONObject fetchProfileSync(String appId, @Nullable JSONObject workflowResult, Boolean forceRefresh) throws ResultException {
		// The lock and condition are per call, so concurrent sync fetches do not wake each other.
		final Lock lock = new ReentrantLock();
		final Condition condition = lock.newCondition();

		final class ResponseHolder {
			public boolean done = false;
			public JSONObject response = null;
			public ResultException error = null;
		}

		final ResponseHolder holder = new ResponseHolder();

		fetchProfile(appId, workflowResult, null, forceRefresh, new CompletionCallback<JSONObject>() {
			@Override public void onCompletion(JSONObject jsonObject) {
				lock.lock();
				holder.response = jsonObject;
				holder.done = true;
				condition.signal();
				lock.unlock();
			}
		}, new ErrorCallback<ResultException>() {
			@Override public void onError(ResultException e) {
				lock.lock();
				holder.error = e;
				holder.done = true;
				condition.signal();
				lock.unlock();
			}
		}, null);

		boolean interrupted = false;
		lock.lock();

		try {
			// The done flag covers a callback that fires before this thread starts waiting, and it
			// also guards against spurious wakeups.
			while (!holder.done) {
				try {
					condition.await();
				} catch (InterruptedException interruptedException) {
					// An interrupt does not end the wait; it is remembered and restored once the
					// lock is released.
					Logger.logThrowable(LogLevel.DEBUG, TAG, interruptedException.getMessage(), interruptedException);
					interrupted = true;
				}
			}
		} finally {
			lock.unlock();
			if (interrupted)
				Thread.currentThread().interrupt();
		}

		// If both callbacks ran before this check, the error wins.
		if (holder.error != null)
			throw holder.error;

		return holder.response;

	}

	/**
	 * A null path sends the request to its own URL; otherwise GET requests use the GET-specific
	 * path call and all other methods the general one, always at NORMAL priority.
	 */
	public RequestHandle sendRequest(HttpRequest request, String path, RequestCallback callback, Handler handler) {
		if (path == null) {
			return getService().sendRequest(request, Priority.NORMAL, callback, handler);
		} else {
			if (request.getMethod() == HttpMethod.AdobeNetworkHttpRequestMethodGET) {
				return getService().sendGetRequestWithPath(request, path, Priority.NORMAL, callback, handler);
			} else {
				return getService().sendRequestWithPath(request, path, Priority.NORMAL, callback, handler);
			}
		}
	}

	//</editor-fold>

	//<editor-fold desc="Public Methods - Cache">

	@Nullable
	public JSONObject getCachedProfile() throws JSONException {

		JSONObject profileJSON = null;
		String guid = AppPreferences.getInstance().getUserId();
		// Without a signed-in user there is no key under which a profile could be stored.
		if (guid == null) {
			Logger.log(LogLevel.DEBUG, TAG, "Error in fetching User Profile");
			return null;
		}

		// The common cache is tried first and the preferences copy only when that fails.
		profileJSON = readCommonCacheProfile();

		if (profileJSON == null) {
			profileJSON = readPrefsProfile();
		}
		if (profileJSON == null) {
			Logger.log(LogLevel.INFO, TAG, "NGL profile not available in cache");
			return null;
		}

		if (isProfileValid(profileJSON))
			return profileJSON;
		else {
			// An invalid profile is removed from both stores so that it is not read again.
			CacheManager.getInstance().removeObject(guid, profileKey, cacheName);
			prefs.edit().remove(profileKey).apply();
		}

		return null;
	}
	//</editor-fold>
}
