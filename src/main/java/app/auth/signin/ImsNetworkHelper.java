/*
 * Helps the sign-in code deal with the IMS servers: it recognises their URLs, classifies HTTP
 * status codes, turns error responses into AuthException values and fetches a URL in the
 * background. fetchAsync starts a FetchTask. Its doInBackground does a blocking GET and reads the
 * body, then onPostExecute hands an HttpResponse to the ResponseCallback, swapping a failed
 * request for a made-up JSON error body. parseErrorResponse reads such bodies through their
 * message field, so made-up and real errors parse the same way. getDefaultErrorMessage supplies
 * the text used when no message is present.
 */
package app.auth.signin;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth2.AppResources;
import app.auth2.AuthException;
import app.context.AppContextProvider;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import network.request.HttpResponse;

public class ImsNetworkHelper {
	private static final String STAGE_HOST_URL = "https://ims-na1-stg1.adobelogin.com";
	private static final String PROD_HOST_URL = "https://ims-na1.adobelogin.com";
	private static final String QA1_HOST_URL = "https://ims-na1-qa1.adobelogin.com";
	private static final String QA2_HOST_URL = "https://ims-na1-qa2.adobelogin.com";
	private static final String ERROR_CODE_KEY = "error_code";
	public static final String MESSAGE_KEY = "message";


	/**
	 * Returns the string resource when the app context is available; when getContext returns null
	 * it falls back to the built-in English text.
	 */
	public static String getDefaultErrorMessage() {
		Context context = AppContextProvider.getInstance().getContext();

		return context != null
			? context.getString(AppResources.StringResources.auth_error_message)
			: "An error occurred while authenticating.\\nPlease try again later.";
	}

	/**
	 * Header names are compared case-insensitively and the first match wins; a missing header or a
	 * null value gives an empty string, so callers never receive null.
	 */
	@NonNull
	private String getRetryAfterHeader(WebResourceResponse webResourceResponse) {
		Map<String, String> responseHeaders = webResourceResponse.getResponseHeaders();
		for (Map.Entry<String, String> headerEntry : responseHeaders.entrySet()) {
			if (headerEntry.getKey().equalsIgnoreCase("retry-after")) {
				return headerEntry.getValue() != null ? headerEntry.getValue() : "";
			}
		}
		return "";
	}

	/**
	 * The status code comes from the response and the message from the body's message field, with
	 * the default text as fallback. Example: status 401 with body {} gives AuthException(401,
	 * default message). A body that is not valid JSON is logged and becomes an UNKNOWN_ERROR
	 * exception, so the result is never null.
	 */
	@NonNull
	public AuthException parseErrorResponse(@NonNull HttpResponse httpResponse) {

		AuthException error = null;
		try {
			JSONObject response = new JSONObject(httpResponse.getDataString());
			int errorStatusCode = httpResponse.getStatusCode();
			error = new AuthException(errorStatusCode, response.optString(MESSAGE_KEY, getDefaultErrorMessage()));
			error.setErrorSource(httpResponse);
		} catch (JSONException exp) {
			exp.printStackTrace();
		}
		return (error == null) ? new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_UNKNOWN_ERROR) : error;
	}

	/**
	 * Returns null for every status other than 429, so a non-null result marks the rate-limit
	 * case. The retry_interval value is the raw Retry-After text and may be empty.
	 */
	@Nullable
	public AuthException toRateLimitError(WebResourceResponse webResourceResponse) {
		// 429 Too Many Requests: report the service as down, with the server's retry interval
		if (webResourceResponse.getStatusCode() == 429) {
			HashMap<String, Object> rateMap = new HashMap<>();
			rateMap.put("retry_interval", getRetryAfterHeader(webResourceResponse));
			return new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_SERVICE_DOWN, rateMap);
		}
		return null;
	}

	/**
	 * Uses substring matching, so any URL that contains one of these hosts counts, as does one on
	 * the sign-in server that the setting ims.server.url names (as AuthConfig reads it). Null is
	 * never an IMS URL.
	 */
	public boolean isImsUrl(String url) {
		return (url != null &&
				(url.contains(PROD_HOST_URL) ||
						url.contains(STAGE_HOST_URL) ||
						url.contains(QA1_HOST_URL) ||
						url.contains(QA2_HOST_URL) ||
						url.startsWith(System.getProperty("ims.server.url", PROD_HOST_URL)))
		);
	}

	/**
	 * Inclusive range covering client and server errors: 404 and 503 count, while 302 and 600 do
	 * not.
	 */
	public boolean isErrorStatusCode(int statusCode) {
		return statusCode >= 400 && statusCode <= 599;
	}

	/**
	 * Receives the outcome of fetchAsync; the argument is never null because onPostExecute
	 * replaces a failed fetch with an error response.
	 */
	public interface ResponseCallback {
		void onResponse(@NonNull HttpResponse result);
	}

	/**
	 * errorCode is never sent with the request. It only becomes the status code of the made-up
	 * response built when the fetch throws an IOException. AsyncTask requires execute to be called
	 * on the main thread.
	 */
	public void fetchAsync(Uri uri, int errorCode, ResponseCallback responseCallback) {
		FetchTask fetchTask = new FetchTask(responseCallback, errorCode);
		fetchTask.execute(uri.toString());
	}

	/**
	 * Each instance serves one request, since an AsyncTask can be executed only once.
	 */
	public static class FetchTask extends AsyncTask<String, Integer, HttpResponse> {
		public static final String GET_METHOD = "GET";
		/**
		 * Both timeouts are 15 seconds, so a stalled server ends in an IOException (a timeout)
		 * instead of hanging the task.
		 */
		public static final int READ_TIMEOUT_MS = 15000;
		public static final int CONNECT_TIMEOUT_MS = 15000;
		private static final int BUFFER_SIZE = 32 * 1024;
		private final ResponseCallback callback;
		private final int errorCode;

		public FetchTask(ResponseCallback callback, int errorCode) {
			this.callback = callback;
			this.errorCode = errorCode;

		}

		@Override
		public HttpResponse doInBackground(String... urls) {
			// Only the first URL is fetched; any further arguments are ignored.
			String targetUrl = urls[0];
			HttpResponse responseResult = new HttpResponse();
			HttpURLConnection urlConnection = null;
			try {
				java.net.URL url = new java.net.URL(targetUrl);
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod(GET_METHOD);
				urlConnection.setReadTimeout(READ_TIMEOUT_MS);
				urlConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
				urlConnection.connect();
				responseResult.setStatusCode(urlConnection.getResponseCode());
				InputStream stream;
				// Success codes read the input stream and other codes read getErrorStream, which
				// can be null when the server sent no body.
				if (responseResult.getStatusCode() >= 200 && responseResult.getStatusCode() < 299) {
					stream = urlConnection.getInputStream();
				} else {
					stream = urlConnection.getErrorStream();
				}
				// With no stream, the response keeps its status code but gets no data, and it is
				// returned after the try block.
				if (stream != null) {
					try {
						byte[] buff = new byte[BUFFER_SIZE];
						ByteArrayOutputStream bout = new ByteArrayOutputStream(BUFFER_SIZE);
						int read;
						// Copies the body in chunks of up to 32 KB until read returns -1 at the
						// end of the stream.
						while ((read = stream.read(buff, 0, BUFFER_SIZE)) > 0) {
							bout.write(buff, 0, read);
							bout.flush();
						}
						byte[] response = bout.toByteArray();
						ByteBuffer data = ByteBuffer.wrap(response);
						responseResult.setData(data);
						bout.close();
						return responseResult;
					} finally {
						// This inner finally closes the stream even if reading fails, and the
						// outer finally disconnects on every path, including the early returns.
						stream.close();
					}
				}
			} catch (IOException e) {
				// Any IOException, including a timeout or a malformed URL, yields null, which
				// onPostExecute turns into an error response.
				Logger.log(LogLevel.ERROR, ImsNetworkHelper.class.getSimpleName(), "requestReloadObserver : encountered IO exception", e);
				return null;
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
			return responseResult;
		}

		@Override
		public void onPostExecute(@Nullable HttpResponse networkResponse) {
			// The request failed: build an error body carrying the given error code
			if (networkResponse == null) {
				networkResponse = new HttpResponse();
				networkResponse.setStatusCode(errorCode);
				// With errorCode 500 the status becomes 500 and the body becomes
				// {"error_code":"500","message":default text}, which parseErrorResponse reads like
				// a server error.
				networkResponse.setData(ByteBuffer.wrap(("{\"" + ERROR_CODE_KEY + "\":\"" + errorCode + "\",\"" + MESSAGE_KEY + "\":\"" + getDefaultErrorMessage() + "\"}").getBytes()));
			}
			// AsyncTask calls onPostExecute on the main thread, so the callback runs there too.
			callback.onResponse(networkResponse);
		}
	}
}
