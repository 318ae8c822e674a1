/*
 * Returns an unbuilt HttpClientBuilder for feature fetches, with a pool of 20 connections in total
 * and 10 per route; FloodgateConfiguration builds its default feature client from it.
 */
package e.a.c.a.a.factory;

import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;
import cz.msebera.android.httpclient.impl.conn.PoolingHttpClientConnectionManager;
import cz.msebera.android.httpclient.client.config.RequestConfig;

public class FeatureClientConfig {

  private static final int MAX_PER_ROUTE = 10;
  private static final int MAX_TOTAL_CONNECTIONS= 20;
  private static final int CONNECT_TIMEOUT_MS = 60000;
  private static final int SOCKET_TIMEOUT_MS= 30_000;

  public static HttpClientBuilder createConfig() {
    PoolingHttpClientConnectionManager config = new PoolingHttpClientConnectionManager();
    config.setMaxTotal(MAX_TOTAL_CONNECTIONS);
    config.setDefaultMaxPerRoute(MAX_PER_ROUTE);
    // Pooled connections that have been idle longer than 30,000 ms are checked before they are
    // reused.
    config.setValidateAfterInactivity(SOCKET_TIMEOUT_MS);
    // Both the connect and socket timeouts use CONNECT_TIMEOUT_MS, which is 60,000 ms;
    // SOCKET_TIMEOUT_MS only feeds the idle check above.
    RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(CONNECT_TIMEOUT_MS).setSocketTimeout(
        CONNECT_TIMEOUT_MS).build();
    return HttpClientBuilder.create()
        .setConnectionManager(config).setDefaultRequestConfig(requestConfig);
  }
}
