package e.a.c.a.a.factory;

import h.a.a.b.a1.u.j0;
import h.a.a.b.a1.v.g0;
import h.a.a.b.u0.u.c_2;

public class FeatureClientConfig {

  private static final int MAX_PER_ROUTE = 10;
  private static final int MAX_TOTAL_CONNECTIONS= 20;
  private static final int CONNECT_TIMEOUT_MS = 60000;
  private static final int SOCKET_TIMEOUT_MS= 30_000;

  /**
   * Builds the feature client settings. CONNECT_TIMEOUT_MS, which is 60000 ms or 60 s, is passed
   * to both request-config calls.
   */
  public static j0 createConfig() {
    g0 config = new g0();
    config.n(MAX_TOTAL_CONNECTIONS);
    config.b(MAX_PER_ROUTE);
    config.f0(SOCKET_TIMEOUT_MS);
    c_2 requestConfig = c_2.c().d(CONNECT_TIMEOUT_MS).p(
        CONNECT_TIMEOUT_MS).a();
    return j0.g()
        .v(config).G(requestConfig);
  }
}
