/*
 * Sends GET requests and caches one network client per endpoint, attaching credentials only for
 * hosts in the trusted-domain list. getWithHeaders builds a new client on every call. getSession
 * reuses clients from a shared static map keyed by the endpoint with a trailing slash. Trusted
 * clients register this object as their queue listener, and shouldProceed then refreshes their
 * token from AuthConfig when it has changed.
 */
package app.storage.session;

import android.content.Context;

import adobe.photo.error.DocumentManager;
import app.auth.signin.AuthConfig;
import app.community.asset.LibraryConstants;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.context.AppContextProvider;
import errors.NetworkError;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.NetworkClient;
import network.request.Priority;
import network.request.QueueListener;
import network.request.RequestCallback;
import network.request.RequestHandle;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * StorageSessionManager sends storage requests
 * and keeps one network client per endpoint.
 */
public class StorageSessionManager implements QueueListener {

	private static StorageSessionManager instance;
	private static Map<String, NetworkClient> sessions;

	private StorageSessionManager() {
	}

	/**
	 * Creates the single instance on first use; synchronized so that concurrent first calls cannot
	 * build two instances.
	 */
	public static synchronized StorageSessionManager getInstance() {
		if (instance == null)
			instance = new StorageSessionManager();
		return instance;
	}

	public static boolean isClientError(HttpResponse response) {
		int statusCode = response.getStatusCode();
		NetworkError error = response.getError();
		// True only for 400–499 excluding 401, 407 and 408, so 404 counts but 401 and 500 do not.
		return (statusCode > 0 && statusCode != 401 && statusCode != 407 && statusCode != 408 && statusCode >= 400 && statusCode < 500);
	}

	/**
	 * Sends a GET request for the given URL without extra headers.
	 */
	public RequestHandle get(URL url, String filePath, final CompletionCallback<Void> completionCallback, final ErrorCallback<NetworkError> errorCallback) {
		return getWithHeaders(url, filePath, completionCallback, errorCallback, null);
	}

	public RequestHandle getWithHeaders(URL url, String filePath, final CompletionCallback<Void> completionCallback, final ErrorCallback<NetworkError> errorCallback, Map<String, String> headers) {
		// Returns null without sending anything when the document manager reports itself
		// unavailable, so callers must handle a null handle.
		if (!DocumentManager.getInstance().isAvailable())
			return null;
		NetworkClient client = new NetworkClient(url.toString(), AuthConfig.getInstance().getApiKey(), headers);
		client.setAccessToken(AuthConfig.getInstance().getAccessToken());

		HttpRequest request = new HttpRequest();
		request.setUrl(url);
		request.setMethod(HttpMethod.AdobeNetworkHttpRequestMethodGET);
		RequestCallback callback = new RequestCallback() {
			@Override
			public void onSuccess(HttpResponse response) {
				// Only a 200 status reaches completionCallback; any other success status calls
				// neither callback.
				if (response.getStatusCode() == 200) {
					completionCallback.onCompletion(null);
				}
			}

			@Override
			public void onError(NetworkError error) {
				errorCallback.onError(error);
			}
		};
		if (filePath != null)
			return client.sendRequestToFile(request, filePath, Priority.NORMAL, callback, null);
		return client.sendRequest(request, Priority.NORMAL, callback, null);
	}

	public synchronized NetworkClient getSession(URL url) {
		synchronized (this) {
			if (sessions == null) {
				sessions = new HashMap<>();
			}
		}

		String endpoint = url.toString();
		if (!endpoint.endsWith("/")) {
			endpoint = endpoint + "/";
		}
		NetworkClient pool = sessions.get(endpoint);
		if (pool != null) return pool;

		//Get credential and cache it with the URL, set requestListener into the client.
		boolean isAuthType = false;
		String host = url.getHost().toLowerCase();
		// A host matches a domain exactly or as a subdomain: for domain example.com,
		// api.example.com matches but myexample.com does not, because the check needs the leading
		// dot.
		for (int i = 0; i < LibraryConstants.TRUSTED_DOMAINS.length; i++) {
			String domain = LibraryConstants.TRUSTED_DOMAINS[i].toLowerCase();
			if (host.equals(domain) || host.endsWith("." + domain)) {
				isAuthType = true;
				break;
			}
		}

		// Untrusted hosts get an empty header map and no token.
		Map<String, String> headers = new HashMap<>();
		String token = null;
		if (isAuthType) {
			AuthConfig authConfig = AuthConfig.getInstance();
			token = authConfig.getAccessToken();
			if (authConfig.getApiKey() != null) {
				headers.put("x-api-key", authConfig.getApiKey());
			}
		}

		String packageName = null;
		Context context = AppContextProvider.getInstance().getContext();
		if (context != null) {
			packageName = context.getPackageName();
		}
		// The package name, which is null when no context is set, goes in the slot where
		// getWithHeaders passes the API key.
		pool = new NetworkClient(endpoint, packageName, headers);
		if (isAuthType) {
			pool.setAccessToken(token);
			pool.setQueueListener(this);
		}
		sessions.put(endpoint, pool);

		return pool;
	}

	@Override
	public void onStart(NetworkClient networkClient) {

	}

	@Override
	public boolean shouldProceed(NetworkClient client) {
		// Returns true only when the client's token differs from AuthConfig's current token, and
		// in that case copies the new token in and unsuspends the client. A null client, a null
		// client token or an unchanged token gives false.
		boolean proceed = false;
		if (client == null || client.getAccessToken() == null) {
			return false;
		}
		String token = AuthConfig.getInstance().getAccessToken();
		if (!client.getAccessToken().equals(token)) {
			proceed = true;
			client.setAccessToken(token);
			client.setSuspended(false);
		}
		return proceed;
	}

	public static boolean isValidToken(String token) {
		return true;
	}

	@Override
	public void onStop(NetworkClient networkClient) {

	}
}
