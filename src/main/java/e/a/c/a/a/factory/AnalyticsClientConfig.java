package e.a.c.a.a.factory;

import h.a.a.b.a1.u.j0;
import h.a.a.b.a1.v.g0;
import h.a.a.b.u0.u.c_2;

/**
 * Pool and timeout values for the analytics HTTP client. The private constructor blocks instances.
 */
public class AnalyticsClientConfig {

  private static final int MAX_PER_ROUTE = 100;
  private static final int MAX_TOTAL_CONNECTIONS= 200;
  private static final int CONNECT_TIMEOUT_MS = 5000;
  private static final int SOCKET_TIMEOUT_MS= 500;

  private AnalyticsClientConfig() {
  }

  public static j0 createConfig() {
    g0 config = new g0();
    config.n(MAX_TOTAL_CONNECTIONS);
    config.b(MAX_PER_ROUTE);
    c_2 requestConfig = c_2.c().d(CONNECT_TIMEOUT_MS)
        .p(SOCKET_TIMEOUT_MS).a();
    return j0.g()
        .v(config).G(requestConfig);
  }
}
