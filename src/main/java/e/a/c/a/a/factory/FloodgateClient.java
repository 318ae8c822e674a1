/*
 * Builds and sends the HTTP requests for feature flags and for analytics through one shared
 * HttpClient. A feature fetch first builds its URL in buildFeatureUrl: base URL, feature path,
 * meta, clientId, rf or ignore_rf, then any extra parameters. It then builds a GET with the API
 * key, an optional bearer token, an optional request uuid and an If-None-Match header, and hands
 * it to FeatureResponseParser.fetchFeatures. sendAnalytics posts an EventBatch as JSON to the
 * environment's fallback URL. Instances hold only the environment, API key and client given to the
 * constructor.
 */
package e.a.c.a.a.factory;

import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.client.utils.URIBuilder;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.LoggerFactory;

import client.core.Environment2;
import e.a.c.a.a.config.ApiConstants;
import e.a.c.a.a.config.LoggerNames;
import e.a.c.a.a.config.TokenType;
import e.a.c.a.a.exception.FloodgateException;
import e.a.c.a.a.model.EventBatch;
import e.a.c.a.a.model.ReleaseConfig;
import app.token.FeatureResponseParser;

public class FloodgateClient {

  private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(LoggerNames.LOGGER_NAME);

  /**
   * All three are set once by the constructor and reused for every request; none of them is
   * checked for null here.
   */
  private HttpClient httpClient;
  private String apiKey;
  private Environment2 environment;

  public FloodgateClient(Environment2 environment, String apiKey,
      HttpClient httpClient) {
    this.environment = environment;
    this.apiKey = apiKey;
    this.httpClient = httpClient;
  }

  /**
   * Adds each value of each key as its own query parameter, in map iteration order; null or empty
   * maps and lists add nothing. Example: {a=[1,2]} adds a=1&a=2.
   */
  private void addParams(URIBuilder builder, Map<String, List<String>> params) {
    if (!MapUtils.isEmpty(params)) {
      for (Map.Entry<String, List<String>> entry : params.entrySet()) {
        String key = entry.getKey();
        List<String> vals = entry.getValue();
        if (!CollectionUtils.isEmpty(vals)) {
          for (String val : vals) {
            builder.addParameter(key, val);
          }
        }
      }
    }
  }
  /**
   * Used only for analytics posts, and the caller sets the body. The token goes into Authorization
   * as given, with no empty check.
   */
  private HttpPost createJsonRequest(String url, String token) {
    HttpPost request = new HttpPost(url);
    request.addHeader("Accept", "application/json");
    request.addHeader("Content-Type", ApiConstants.JSON_CONTENT_TYPE);
    request.addHeader(ApiConstants.API_KEY_HEADER, apiKey);
    request.addHeader("Authorization", "Bearer " + token);
    return request;
  }

  private cz.msebera.android.httpclient.client.methods.HttpGet createFeatureRequest(String apiUrl, TokenType tokenType, String token,
      String eTag, String uuid)
      throws FloodgateException {
    cz.msebera.android.httpclient.client.methods.HttpGet request = new cz.msebera.android.httpclient.client.methods.HttpGet(apiUrl);
    request.addHeader("Accept", "application/json");
    request.addHeader(ApiConstants.API_KEY_HEADER, apiKey);

    // Only user access tokens and service tokens get a bearer header. UNAUTH or a null type sends
    // no Authorization header. An empty token for either of the other two types throws before any
    // request is sent.
    if (tokenType == TokenType.USER_ACCESS_TOKEN || tokenType == TokenType.SERVICE_TOKEN) {
      if (StringUtils.isEmpty(token)) {
        LOG.error("token cannot be empty.");
        throw new FloodgateException("token cannot be empty.");
      }

      request.addHeader("Authorization", "Bearer " + token);
    }

    if (!StringUtils.isEmpty(uuid)) {
      request.addHeader(ApiConstants.ADOBE_UUID_HEADER, uuid);
    }

    // Always added: getFeaturesByToken passes null for eTag, while getFeaturesByClientId passes
    // the caller's value.
    request.addHeader(ApiConstants.IF_NONE_MATCH_HEADER, eTag);
    return request;
  }

  private String buildFeatureUrl(String clientId, TokenType tokenType, String rf,
      Map<String, List<String>> params)
      throws FloodgateException {
    // The setting flags.server.url, when set, names the flags server for every environment. Else,
    // if the environment has no entry in BASE_URL_BY_ENV, get returns null here and the
    // StringBuilder constructor throws NullPointerException.
    StringBuilder urlBuilder = new StringBuilder(System.getProperty("flags.server.url", ApiConstants.BASE_URL_BY_ENV.get(environment)))
        .append(ApiConstants.FEATURE_PATH);

    try {
      URIBuilder builder = new URIBuilder(urlBuilder.toString());

      builder.addParameter(ApiConstants.META_PARAM, "true");

      // This FloodgateException is thrown inside the try, but the catch covers only URI and URL
      // errors, so it reaches the caller unchanged.
      if (StringUtils.isEmpty(clientId)) {
        LOG.error("Service1 token/client id is mandatory");
        throw new FloodgateException("Service1 token/client id is mandatory");
      }

      builder.addParameter(ApiConstants.CLIENT_ID_PARAM, clientId);

      LOG.debug("TokenType={}", tokenType);

      // A service token sends ignore_rf=true and drops rf; other token types send rf only when it
      // is non-empty. Example: USER_ACCESS_TOKEN, clientId c and rf x give the base URL plus
      // /fg/api/v3/feature?meta=true&clientId=c&rf=x.
      if (tokenType == TokenType.SERVICE_TOKEN) {
        builder.addParameter(ApiConstants.IGNORE_RF_PARAM, "true");
      } else if (!StringUtils.isEmpty(rf)) {
        builder.addParameter(ApiConstants.RF_PARAM, rf);
      }

      addParams(builder, params);

      return builder.build().toURL().toString();
    } catch (URISyntaxException | MalformedURLException e) {
      LOG.error("Error while Creating Request URL for FG", e);
      throw new FloodgateException("Error while Creating Request URL for FG");
    }
  }

  /**
   * Sends rf and the extra params, no ETag, and requestId as the x-adobe-uuid header when it is
   * non-empty; refresh is passed to fetchFeatures unchanged.
   */
  public ReleaseConfig getFeaturesByToken(String accessToken, String rf, String clientId,
      boolean refresh, TokenType tokenType,
      Map<String, List<String>> params, String requestId) throws FloodgateException {
    String apiUrl = buildFeatureUrl(clientId, tokenType, rf, params);
    cz.msebera.android.httpclient.client.methods.HttpGet request = createFeatureRequest(apiUrl, tokenType, accessToken, null, requestId);
    return FeatureResponseParser.fetchFeatures(httpClient, request, refresh);
  }

  /**
   * Sends no rf, no extra params and no uuid. The eTag goes in If-None-Match, and useRelay takes
   * the argument slot that getFeaturesByToken fills with refresh.
   */
  public ReleaseConfig getFeaturesByClientId(String accessToken, String clientId, boolean useRelay,
      String eTag, TokenType tokenType) throws FloodgateException {
    LOG.debug("Getting features for client_id: {}", clientId);
    String apiUrl = buildFeatureUrl(clientId, tokenType, null, null);

    cz.msebera.android.httpclient.client.methods.HttpGet request = createFeatureRequest(apiUrl, tokenType, accessToken, eTag, null);

    return FeatureResponseParser.fetchFeatures(httpClient, request, useRelay);
  }

  /**
   * Send analytics.
   *
   * @param accessToken  the access token
   * @param eventBatches the event batches
   */
  public void sendAnalytics(String accessToken, EventBatch eventBatches) {
    // Uses FALLBACK_URL_BY_ENV and ignores flags.server.url, so on DEV analytics go to the default
    // qa host plus /xenon/events. An environment with no entry makes the StringBuilder constructor
    // throw NullPointerException.
    String apiUrl = new StringBuilder(ApiConstants.FALLBACK_URL_BY_ENV.get(environment))
        .append(ApiConstants.ANALYTICS_PATH).toString();

    HttpPost request = createJsonRequest(apiUrl, accessToken);
    LOG.trace("Analytics Request {} ", eventBatches);
    request.setEntity(
        new StringEntity(FeatureResponseParser.toJson(eventBatches), ContentType.APPLICATION_JSON));
    FeatureResponseParser.sendAnalytics(httpClient, request);
  }
}
