/*
 * Builds JSON search requests from a query, paging values, content types, stored filters and the
 * session's scopes, posts them to the universal search endpoint of the current environment, and
 * hands the parsed results to a SearchListener. performSearch drives the flow: buildRequestBody
 * fills the shared requestBody field, buildRequest wraps it in a POST with product headers, and
 * sendRequest passes it to the network session with a main-looper Handler. requestBody,
 * requestParameters and hasMore are instance state shared across calls, so setFilters must run
 * before the performSearch it should affect. fetchMetaData issues separate GET requests for file
 * or folder metadata.
 */
package search.session;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adobe.photo.error.AssetType;
import adobe.photo.error.SearchContentType;
import errors.NetworkError;
import app.auth.signin.AuthConfig;
import app.auth.signin.ImsEnvironment;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.NetworkClient;
import network.request.Priority;
import network.request.RequestHandle;
import app.network.callback.TokenCallback;
import search.item.SearchItem;
import app.search.result.SearchResponse;
import app.search.result.SearchResponseParser;
import search.result.LabeledItem;
import search.type.SearchResultType;
import search.type.SearchScope;
import search.type.SortField;
import search.type.SortOrder;
import app.cloud.asset.util.AssetItemFactory;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import app.sdk.foundation.core.cloud.service.CloudService;
import app.cloud.CloudServiceType;
import app.sdk.foundation.core.cloud.service.ServiceConfig;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends CloudService, whose network session supplies the base URL and sends every request.
 */
public class SearchSession extends CloudService {
	private static final String METHOD_POST = "POST";
	private static final String STAGE_ENDPOINT = "https://search-stage.example/universal-search/v2/search";
	private static final String PRODUCTION_ENDPOINT = "https://search.example/universal-search/v2/search";
	private final static String TAG = SearchSession.class.getSimpleName();
	private static String endpointCache;
	private ArrayList<SearchScope> dataSources;
	private String product;
	/**
	 * Starts true so callers may page before any search; loadResults overwrites it only when a
	 * response parses.
	 */
	private boolean hasMore = true;
	private NetworkClient client;

	/**
	 * Rebuilt on each performSearch call, then edited there to strip alphabetical sort keys before
	 * it is serialized.
	 */
	private JSONObject requestBody;
	/**
	 * Set by setFilters and merged into every later request body until setFilters is called again.
	 */
	private JSONObject requestParameters;

	/**
	 * Fair lock held only around the status-code logging in checkStatusCode.
	 */
	private final Lock lock = new ReentrantLock(true); // use fair lock

	/**
	 * Private; instances come from create, which validates the product and data sources first.
	 */
	private SearchSession(ServiceConfig inServiceConfig, String product, ArrayList<SearchScope> dataSources) {
		super(inServiceConfig);
		this.product = product;
		this.dataSources = dataSources;
	}

	/**
	 * True for null or zero-length strings; whitespace-only strings count as non-empty.
	 */
	private boolean isEmpty(String inputStr) {
		if (inputStr == null || inputStr.length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Builds an HttpRequest for the given HTTP method and the POST data passed in.
	 * 
	 * @param method - HttpMethod
	 * 
	 * @param httpPostData - String HTTP Post Data to send to the server.
	 * 
	 * @return HttpRequest - the prepared request, or null if there is no data or the method is not supported
	 */
	private HttpRequest buildRequest(HttpMethod method, String httpPostData) {
		// Returns null for null or empty post data before any URL work is done.
		if (isEmpty(httpPostData)) {
			Log.e(TAG, "makeServerRequest No Data to post");
			return null;
		}

		URL url = null;
		try {
			// Round-trips the session base URL through URI; on either exception url stays null and
			// the request is still built with it.
			URI uri = new URI(getNetworkSession().getBaseURL().toString());
			url = uri.toURL();
		} catch (URISyntaxException e) {
			Log.e(TAG, "URI Syntax Exception: " + e.getMessage());
		} catch (MalformedURLException e) {
			Log.e(TAG, "Malformed URL Exception: " + e.getMessage());
		}

		HttpRequest req = new HttpRequest();
		req.setUrl(url);
		req.setMethod(method);
		// Every request carries the product given to create plus a fixed location header.
		req.getHeaders().put("x-Product", product);
		req.getHeaders().put("x-Product-Location", "Main Search");
		switch (method) {
		// POST adds the UTF-8 body and the search media type, then falls through to the GET case
		// to return the request; GET returns it without a body, and any other method yields null.
		case AdobeNetworkHttpRequestMethodPOST:

			req.setBody(httpPostData.getBytes(org.apache.commons.io.Charsets.UTF_8));
			req.setHeader("Content-Type", "application/vnd.adobe.search-request+json");

		case AdobeNetworkHttpRequestMethodGET:

			return req;
		default:
			return null;
		}

	}

	/**
	 * Copies each filter key from requestParameters into requestBody, replacing any value already
	 * stored under that key; a key that fails is logged and skipped. Does nothing when setFilters
	 * was never called.
	 */
	private void addRequestParameters() {

		if (requestParameters != null) {

			Iterator<?> keys = requestParameters.keys();

			while (keys.hasNext()) {
				String key = (String) keys.next();
				try {
					requestBody.put(key, requestParameters.get(key));
				} catch (JSONException e) {
					Log.e(TAG, "Error in adding the optional RequestParameters");
				}

			}
		}
	}

	/**
	 * Writes the session's scopes as a JSON array of their toString values under "scope", creating
	 * requestBody if it is absent.
	 */
	private void addDataSources() {

		if (requestBody == null) {
			requestBody = new JSONObject();
		}

		JSONArray json = new JSONArray();
		for (int i = 0; i < dataSources.size(); i++) {
			String scope = dataSources.get(i).toString();
			json.put(scope);
		}

		try {
			requestBody.put("scope", json);
		} catch (JSONException e) {
			Log.e(TAG, "Error in Adding Data sources to request : " + e.getMessage());
		}

	}

	/**
	 * Adds a one-element hints array holding the rendition flag; errors are only logged.
	 */
	private void addHints(JSONObject jObj) {
		try {
			JSONArray hintJsonArray = new JSONArray();
			JSONObject hintJsonObject = new JSONObject();
			hintJsonObject.put("creative_cloud_rendition_v2", true);
			hintJsonArray.put(hintJsonObject);
			jObj.put("hints", hintJsonArray);
		} catch (JSONException e) {
			Log.e(TAG, "addHintJsonObject Error: " + e.getMessage());
		}
	}

	/**
	 * Only logs: 304 at info level, 200 silently, anything else as an error; the response is not
	 * altered or rejected whatever the code.
	 */
	private void checkStatusCode(HttpResponse response) {
		lock.lock();

		switch (response.getStatusCode()) {
		case 304:
			Log.i(TAG, "statusCode: " + Integer.toString(response.getStatusCode()));

			break;
		case 200:
			break;
		default:
			Log.e(TAG, "error: " + Integer.toString(response.getStatusCode()));
			break;
		}

		lock.unlock();
	}

	/**
	 * Helper Method to construct request body for search
	 * 
	 * @param query
	 * @param startIndex
	 * @param limit
	 * @param contentType
	 */
	private void buildRequestBody(String query, int startIndex, int limit, ArrayList<SearchContentType> contentType) {

		try {

			// A fresh object each call, so nothing from a previous search carries over except what
			// addRequestParameters copies back from the filters.
			requestBody = new JSONObject();

			// The q key is omitted for a null or empty query rather than sent empty.
			if (query != null && !(query.equals(""))) {
				requestBody.put("q", query);
			}
			requestBody.put("locale", "en_US");
			requestBody.put("start_index", startIndex);

			// Caps page size at 100: a limit of 150 is sent as 100, while zero or negative values
			// pass through unchanged.
			if (limit > 100) {
				limit = 100;
			}

			requestBody.put("limit", limit);

			// Add hint
			addHints(requestBody);

			// Content types go as their getValue strings; a null list omits the type key, an empty
			// list sends an empty array.
			if (contentType != null) {
				JSONArray json = new JSONArray();

				for (int i = 0; i < contentType.size(); i++) {
					json.put(contentType.get(i).getValue());
				}
				requestBody.put("type", json);
			}

			// Fill in the request parameters and DataSource
			addRequestParameters();
			// Runs after the fixed keys and after the filters are merged, so the session's scopes
			// always decide the scope key.
			addDataSources();

		} catch (JSONException e) {
			Log.e(TAG, "Error in constructing request Body : " + e.getMessage());
		}

	}

	/**
	 * Utility method to retrieve metadata for a file
	 * 
	 * @param uri
	 * @param callback
	 */
	private void fetchFileMetaData(URI uri, final TokenCallback callback) {

		// Drops the "/content" segment and appends "/:metadata": for a URI ending in
		// /a/content/b.jpg the split yields the part up to /a and /b.jpg, so the request goes to
		// .../a/b.jpg/:metadata. The URI must contain "/content", or reading splitURI[1] throws.
		String[] splitURI = uri.toString().split("/content");

		String fileURIString = splitURI[0] + splitURI[1] + "/:metadata";

		URI fileURI = null;
		try {
			fileURI = new URI(fileURIString);
		} catch (URISyntaxException e) {
			Log.e(TAG, "fetchFileMetaData Error: " + e.getMessage());
		}

		HttpRequest req = new HttpRequest();
		try {
			req.setUrl(fileURI.toURL());
		} catch (MalformedURLException e) {
			Log.e(TAG, "fetchFileMetaData Error: " + e.getMessage());
		}
		req.setMethod(HttpMethod.AdobeNetworkHttpRequestMethodGET);

		// The body string is handed to callback.onSuccess; on failure only callback.onStart is
		// called, with no error passed on.
		sendRequest(req, new RequestCallback() {

			@Override
			public void onSuccess(HttpResponse httpResponse) {

				String strResult = httpResponse.getDataString();
				callback.onSuccess(strResult);
			}

			@Override
			public void onFailure(NetworkError error) {
				callback.onStart();
			}

		});
	}

	/**
	 * Same GET flow as fetchFileMetaData, but against the given URI unchanged.
	 */
	private void fetchFolderMetaData(URI uri, final TokenCallback callback) {

		HttpRequest req = new HttpRequest();

		try {
			req.setUrl(uri.toURL());
		} catch (MalformedURLException e) {
			Log.e(TAG, "fetchFileMetaData Error: " + e.getMessage());
		}
		req.setMethod(HttpMethod.AdobeNetworkHttpRequestMethodGET);

		sendRequest(req, new RequestCallback() {

			@Override
			public void onSuccess(HttpResponse httpResponse) {

				String strResult = httpResponse.getDataString();
				callback.onSuccess(strResult);
			}

			@Override
			public void onFailure(NetworkError error) {
				callback.onStart();
			}

		});

	}

	/**
	 * Parses the body into a scope-to-items map; an unparseable response yields an empty map and
	 * leaves hasMore at its previous value.
	 */
	private Map<SearchScope, ArrayList<SearchItem>> loadResults(int startIndex, int limit, String jsonString) {

		SearchResponseParser parser = new SearchResponseParser(jsonString);
		SearchResponse result = parser.parse();

		if (result != null) {
			hasMore = result.hasMore(startIndex);
		}

		return result != null ? result.toScopeMap()
				: new HashMap<SearchScope, ArrayList<SearchItem>>();

	}

	private Map<SearchScope, ArrayList<LabeledItem>> parseFacets(String jsonString) {
		return AssetItemFactory.parseResultSets(jsonString);
	}

	/**
	 * Adapts this package's callback to the network client's: onError becomes onFailure and
	 * onSuccess passes straight through. The main-looper Handler goes to the network session with
	 * the request; if creating it throws, null is passed instead.
	 */
	private RequestHandle sendRequest(HttpRequest request, final RequestCallback callback) {

		Handler handlerTemp = null;
		try {
			handlerTemp = new Handler(Looper.getMainLooper());
		} catch (Exception e) {
			Log.e(TAG, "getResponse" + e.getMessage());
		}

		return getNetworkSession().sendRequest(request, Priority.NORMAL,

		new network.request.RequestCallback() {
			@Override
			public void onError(NetworkError error) {
				callback.onFailure(error);
			}

			@Override
			public void onSuccess(HttpResponse response) {
				callback.onSuccess(response);

			}
		}, handlerTemp);
	}

	// Creates the service configuration pointing at the search endpoint of the current environment.
	private static ServiceConfig createSession() {

		// Returns a null config when the endpoint URL cannot be built, after a debug log.
		ServiceConfig config = null;

		try {
			config = new ServiceConfig(null, new URL(getSearchEndpoint()),
					CloudServiceType.AdobeCloudServiceTypeEntitlement);
		} catch (MalformedURLException e) {
			Logger.log(LogLevel.DEBUG, TAG, e.getMessage());
		}
		return config;

	}

	/**
	 * Retrieves the Base URL For the Search API based on the authentication environment set in Config
	 */
	private static String getSearchEndpoint() {
		final String searchEndpoint;
		// The setting cloud.server.url points the search at a server of this machine.
		if (System.getProperty("cloud.server.url") != null) {
			// The system property wins over the auth environment: its value is used with
			// /universal-search/v2/search appended.
			return System.getProperty("cloud.server.url") + "/universal-search/v2/search";
		}
		// Only the US stage and US production environments map to endpoints; any other environment
		// logs an error and returns null.
		ImsEnvironment env = AuthConfig.getInstance().getEnvironment();
		switch (env) {
		case AdobeAuthIMSEnvironmentStageUS:
			searchEndpoint = STAGE_ENDPOINT;
			break;
		case AdobeAuthIMSEnvironmentProductionUS:
			searchEndpoint = PRODUCTION_ENDPOINT;
			break;
		default:
			searchEndpoint = null;
			Log.e(TAG, "An undefined authentication endpoint has been specified.");
			break;
		}
		return searchEndpoint;
	}

	public static SearchSession create(String inProduct, ArrayList<SearchScope> inDataSources) {

		// Rejects a null or empty product and a null or empty scope list by returning null, so
		// callers must check the result.
		if (inProduct == null || inProduct.equals("") || inDataSources == null || inDataSources.size() == 0) {
			Log.e(TAG, "Invalid input to create a SearchSession");
			return null;
		}

		SearchSession searchSession = new SearchSession(createSession(), inProduct, inDataSources);
		searchSession.product = inProduct;
		searchSession.dataSources = inDataSources;
		return searchSession;

	}


	/**
	 * Reflects only the last successfully parsed response; true before any search.
	 */
	public boolean hasMoreResults() {
		return hasMore;
	}

	// Runs a search over the data sources of this session, using the filters set via setFilters().
	// Results are passed to listener.onResults; on a failed request the facets of the error response
	// are passed to listener.onFacets. Alphabetical sorting is done on the client side.
	public void performSearch(String inQueryString, final int startIndex, final int limit,
			ArrayList<SearchContentType> contentType, final SearchListener listener) {

		// With no listener or no network session the call returns silently, with no callback.
		if (listener == null) {
			return;
		}

		if (getNetworkSession() == null) {
			return;
		}

		// Overwrites requestBody, so the sort keys read below come from the filters merged in
		// there.
		buildRequestBody(inQueryString, startIndex, limit, contentType);

		if (requestBody == null) {
			listener.onFacets(null);
		}

		SortOrder sortOrder = SortOrder.ASCENDING;
		boolean alphaOrder = false;

		try {
			// getString throws when a key is absent, so unless both sort keys were set by
			// setFilters control jumps to the catch, the keys stay in the request and alphaOrder
			// stays false.
			String requestOrder = requestBody.getString("sort_orderby");
			String requestOrderBy = requestBody.getString("sort_order");

			// Needs to only be checked when sorting.
			if (requestOrder != null && SortField.ALPHABETICAL.matchesValue(requestOrder)) {
				requestBody.remove("sort_orderby");
				requestBody.remove("sort_order");
				alphaOrder = true;

				if (requestOrderBy != null && SortOrder.DESCENDING.matchesValue(requestOrderBy)) {
					sortOrder = SortOrder.DESCENDING;
				}
			}
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
		}

		// Final copies so the anonymous callback can read the sort choice made before the request.
		final boolean finalAlphaOrder = alphaOrder;
		final SortOrder finalSortOrder = sortOrder;

		RequestCallback resultsCallback = new RequestCallback() {

			@Override
			public void onFailure(NetworkError error) {
				Log.e(TAG, "performSearch onComplete Error: " + error.getMessage());
				// The error's details may carry the HTTP response under "Response"; when it has a
				// body, facets parsed from it go to onFacets, otherwise the listener is not
				// called.
				HttpResponse errorResponseCode = error.getDetails() != null ? (HttpResponse) error.getDetails().get("Response") : null;
				String errorStr = errorResponseCode != null ? errorResponseCode.getDataString() : null;

				// Grab the facet array if possible
				if (errorStr != null) {
					Map<SearchScope, ArrayList<LabeledItem>> facets = parseFacets(errorStr);

					listener.onFacets(facets);
				}

			}

			@Override
			public void onSuccess(HttpResponse inCompletionHandlerBlock) {

				// The status is only logged; a non-200 body still goes through parsing and reaches
				// onResults.
				checkStatusCode(inCompletionHandlerBlock);

				String strResult = null;
				strResult = inCompletionHandlerBlock.getDataString();

				// startIndex feeds the hasMore calculation, updating shared state before the
				// listener runs.
				Map<SearchScope, ArrayList<SearchItem>> resultItems = loadResults(startIndex, limit, strResult);

				if (finalAlphaOrder) {
					resultItems = AssetItemFactory.sortItems(resultItems, finalSortOrder);
				}

				listener.onResults(resultItems);
			}
		};

		HttpRequest requestSearch = buildRequest(HttpMethod.AdobeNetworkHttpRequestMethodPOST, requestBody.toString());
		sendRequest(requestSearch, resultsCallback);
	}

	/**
	 * Replaces all earlier filters; null arguments leave their keys out. The filters stay in force
	 * for every later performSearch on this session.
	 */
	public void setFilters(SortOrder order, SortField orderBy, ArrayList<String> fileNameExtension,
			ArrayList<AssetType> contentType) {

		try {
			requestParameters = new JSONObject();

			if (orderBy != null) {
				// Stored by toString; performSearch later tests these strings with matchesValue to
				// detect alphabetical sorting.
				requestParameters.put("sort_orderby", orderBy.toString());
			}

			if (order != null) {
				requestParameters.put("sort_order", order.toString());
			}

			if (fileNameExtension != null) {
				JSONArray json = new JSONArray();

				for (int i = 0; i < fileNameExtension.size(); i++) {
					json.put(fileNameExtension.get(i).toString());
				}
				requestParameters.put("file_name_extension", json);
			}

			if (contentType != null) {
				JSONArray json = new JSONArray();

				for (int i = 0; i < contentType.size(); i++) {
					json.put(contentType.get(i).getValue());
				}
				requestParameters.put("creative_cloud_asset_type", json);
			}
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}

	}

	/**
	 * Utility Method to fetch Meta data for a search
	 * 
	 * @param uri - The URI to fetch Meta Data for
	 * @param callback - Callback that is called upon completion
	 * @param srType - SearchResultType
	 */
	public void fetchMetaData(URI uri, final TokenCallback callback, SearchResultType srType) {

		// Files use the derived :metadata URL, folders and resource collections use the URI as
		// given, and any other type only triggers callback.onStart.
		switch (srType) {
		case SearchMetaDataResultTypeFile:

			fetchFileMetaData(uri, callback);

			break;
		case SearchMetaDataResultTypeFolder:
		case SearchMetaDataResultTypeResourceCollection:
			fetchFolderMetaData(uri, callback);

			break;
		default:
			callback.onStart();
		}

	}
}
