package e.a.c.a.a.factory;

import h.a.a.b.u0.j_2;
import h.a.a.b.u0.w.f_2;
import h.a.a.b.u0.w.l_2;
import h.a.a.b.u0.z.h_2;
import h.a.a.b.z0.g_2;
import h.a.a.b.z0.m_2;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import q.a.a.b.a0;
import q.a.a.b.i_2;
import q.a.a.d.u;
import q.f.d_2;

import com.featureflags.cloud.fg.clientsdk.Environment;
import e.a.c.a.a.config.ApiConstants;
import e.a.c.a.a.config.LoggerNames;
import e.a.c.a.a.config.TokenType;
import e.a.c.a.a.exception.FloodgateException;
import e.a.c.a.a.model.EventBatch;
import e.a.c.a.a.model.ReleaseConfig;
import app.token.FeatureResponseParser;

/**
 * Builds and sends feature and analytics requests for one environment, using the API key and HTTP
 * client given at construction.
 */
public class FloodgateClient {

  private static final q.f.c_2 LOG = d_2.g(LoggerNames.LOGGER_NAME);

  private j_2 httpClient;
  private String apiKey;
  private Environment environment;

  public FloodgateClient(Environment environment, String apiKey,
      j_2 httpClient) {
    this.environment = environment;
    this.apiKey = apiKey;
    this.httpClient = httpClient;
  }

  /**
   * Each value in an entry becomes its own query parameter under the same key, so a key with two
   * values appears twice in the URL.
   */
  private void addParams(h_2 builder, Map<String, List<String>> params) {
    if (!a0.P(params)) {
      for (Map.Entry<String, List<String>> entry : params.entrySet()) {
        String key = entry.getKey();
        List<String> vals = entry.getValue();
        if (!i_2.K(vals)) {
          for (String val : vals) {
            builder.a(key, val);
          }
        }
      }
    }
  }
  private l_2 createJsonRequest(String url, String token) {
    l_2 request = new l_2(url);
    request.addHeader("Accept", "application/json");
    request.addHeader("Content-Type", ApiConstants.JSON_CONTENT_TYPE);
    request.addHeader(ApiConstants.API_KEY_HEADER, apiKey);
    request.addHeader("Authorization", "Bearer " + token);
    return request;
  }

  /**
   * The eTag always goes into If-None-Match. Authorization is added only for user and service
   * tokens, and for those a token failing the check throws FloodgateException before any request
   * is sent. The uuid header is sent only when the uuid passes the check.
   */
  private h.a.a.b.u0.w.h_2 createFeatureRequest(String apiUrl, TokenType tokenType, String token,
      String eTag, String uuid)
      throws FloodgateException {
    h.a.a.b.u0.w.h_2 request = new h.a.a.b.u0.w.h_2(apiUrl);
    request.addHeader("Accept", "application/json");
    request.addHeader(ApiConstants.API_KEY_HEADER, apiKey);

    if (tokenType == TokenType.USER_ACCESS_TOKEN || tokenType == TokenType.SERVICE_TOKEN) {
      if (u.f0(token)) {
        LOG.c("token cannot be empty.");
        throw new FloodgateException("token cannot be empty.");
      }

      request.addHeader("Authorization", "Bearer " + token);
    }

    if (!u.f0(uuid)) {
      request.addHeader(ApiConstants.ADOBE_UUID_HEADER, uuid);
    }

    request.addHeader(ApiConstants.IF_NONE_MATCH_HEADER, eTag);
    return request;
  }

  private String buildFeatureUrl(String clientId, TokenType tokenType, String rf,
      Map<String, List<String>> params)
      throws FloodgateException {
    // If the environment has no entry in BASE_URL_BY_ENV, get returns null here and the
    // StringBuilder constructor throws NullPointerException.
    StringBuilder urlBuilder = new StringBuilder(ApiConstants.BASE_URL_BY_ENV.get(environment))
        .append(ApiConstants.FEATURE_PATH);

    try {
      h_2 builder = new h_2(urlBuilder.toString());

      // Parameters are added in a fixed order: meta, clientId, then ignore_rf or rf, then the
      // extra params.
      builder.a(ApiConstants.META_PARAM, "true");

      // The client id check runs after meta is added. A failure throws, and the partly built URL
      // is discarded.
      if (u.f0(clientId)) {
        LOG.c("Service1 token/client id is mandatory");
        throw new FloodgateException("Service1 token/client id is mandatory");
      }

      builder.a(ApiConstants.CLIENT_ID_PARAM, clientId);

      LOG.g("TokenType={}", tokenType);

      // Service tokens always send ignore_rf=true and never rf, even when rf is given.
      if (tokenType == TokenType.SERVICE_TOKEN) {
        builder.a(ApiConstants.IGNORE_RF_PARAM, "true");
      } else if (!u.f0(rf)) {
        builder.a(ApiConstants.RF_PARAM, rf);
      }

      addParams(builder, params);

      return builder.c().toURL().toString();
    } catch (URISyntaxException | MalformedURLException e) {
      LOG.q("Error while Creating Request URL for FG", e);
      throw new FloodgateException("Error while Creating Request URL for FG");
    }
  }

  /**
   * requestId is sent as the uuid header. No eTag is passed, so If-None-Match gets null.
   */
  public ReleaseConfig getFeaturesByToken(String accessToken, String rf, String clientId,
      boolean refresh, TokenType tokenType,
      Map<String, List<String>> params, String requestId) throws FloodgateException {
    String apiUrl = buildFeatureUrl(clientId, tokenType, rf, params);
    h.a.a.b.u0.w.h_2 request = createFeatureRequest(apiUrl, tokenType, accessToken, null, requestId);
    return FeatureResponseParser.fetchFeatures(httpClient, request, refresh);
  }

  /**
   * Sends no rf and no extra params, and passes the eTag to If-None-Match. useRelay goes into the
   * same argument that getFeaturesByToken fills with refresh.
   */
  public ReleaseConfig getFeaturesByClientId(String accessToken, String clientId, boolean useRelay,
      String eTag, TokenType tokenType) throws FloodgateException {
    LOG.g("Getting features for client_id: {}", clientId);
    String apiUrl = buildFeatureUrl(clientId, tokenType, null, null);

    h.a.a.b.u0.w.h_2 request = createFeatureRequest(apiUrl, tokenType, accessToken, eTag, null);

    return FeatureResponseParser.fetchFeatures(httpClient, request, useRelay);
  }

  /**
   * Send analytics.
   *
   * @param accessToken  the access token
   * @param eventBatches the event batches
   */
  public void sendAnalytics(String accessToken, EventBatch eventBatches) {
    // Uses FALLBACK_URL_BY_ENV, so DEV, QA and LOCAL all post analytics to DEFAULT_BASE_URL.
    String apiUrl = new StringBuilder(ApiConstants.FALLBACK_URL_BY_ENV.get(environment))
        .append(ApiConstants.ANALYTICS_PATH).toString();

    f_2 request = createJsonRequest(apiUrl, accessToken);
    LOG.E("Analytics Request {} ", eventBatches);
    // The body is the batch serialized by FeatureResponseParser.toJson.
    request.b(
        new m_2(FeatureResponseParser.toJson(eventBatches), g_2.K1));
    FeatureResponseParser.sendAnalytics(httpClient, request);
  }
}
