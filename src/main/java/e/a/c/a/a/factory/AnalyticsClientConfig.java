/*
 * Returns an unbuilt HttpClientBuilder for analytics posts: a pooling connection manager with 200
 * connections in total and 100 per route, a 5,000 ms connect timeout and a 500 ms socket timeout.
 * Callers must still call build; FloodgateConfiguration does so for its default analytics client.
 */
package e.a.c.a.a.factory;

import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;
import cz.msebera.android.httpclient.impl.conn.PoolingHttpClientConnectionManager;
import cz.msebera.android.httpclient.client.config.RequestConfig;

public class AnalyticsClientConfig {

  private static final int MAX_PER_ROUTE = 100;
  private static final int MAX_TOTAL_CONNECTIONS= 200;
  private static final int CONNECT_TIMEOUT_MS = 5000;
  private static final int SOCKET_TIMEOUT_MS= 500;

  private AnalyticsClientConfig() {
  }

  public static HttpClientBuilder createConfig() {
    PoolingHttpClientConnectionManager config = new PoolingHttpClientConnectionManager();
    config.setMaxTotal(MAX_TOTAL_CONNECTIONS);
    config.setDefaultMaxPerRoute(MAX_PER_ROUTE);
    RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(CONNECT_TIMEOUT_MS)
        .setSocketTimeout(SOCKET_TIMEOUT_MS).build();
    return HttpClientBuilder.create()
        .setConnectionManager(config).setDefaultRequestConfig(requestConfig);
  }
}
