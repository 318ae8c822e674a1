/*
 * Collects the string keys, query parameter names, header names, paths and numeric limits shared
 * by the flag client, plus two tables from Environment2 to base URL. The static initializer fills
 * both tables once, when the class is first loaded. FloodgateClient reads BASE_URL_BY_ENV to build
 * feature URLs and FALLBACK_URL_BY_ENV to build the analytics URL.
 */
package e.a.c.a.a.config;

import client.core.Environment2;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiConstants {

  public static final String RELEASE_NAME_KEY = "release_name";
  public static final String FEATURES_KEY = "features";
  public static final String ANALYTICS_PARAMS_KEY = "release_analytics_params";
  public static final String META_KEY = "meta";
  public static final String MAP_KEY_FIELD = "k";
  public static final String MAP_VALUE_FIELD = "v";

  public static final String CACHING_ENABLED_KEY = "caching_enabled";
  public static final String MOCKED_VALUE = "MOCKED";

  public static final String USER_ID_KEY = "user_id";
  public static final String FG_PREFIX = "fg";

  /**
   * Same value as the QA entries; it is the fallback URL for DEV, QA and LOCAL.
   */
  private static final String DEFAULT_BASE_URL= "https://qa.flags.example";
  /**
   * A public, non-final HashMap, so any code can replace the map or edit its entries after class
   * loading; an environment with no entry gives null from get.
   */
  public static Map<Environment2, String> BASE_URL_BY_ENV = new HashMap<>();
  /**
   * EnumMap keyed by Environment2; the reference is final, but its entries can still be changed.
   */
  public static final Map<Environment2, String> FALLBACK_URL_BY_ENV =
      new EnumMap<>(Environment2.class);

  public static final String FEATURE_PATH = "/fg/api/v3/feature";

  public static final String ANALYTICS_PATH = "/xenon/events";

  public static final String META_PARAM = "meta";
  public static final String CLIENT_ID_PARAM = "clientId";
  public static final String IGNORE_RF_PARAM = "ignore_rf";
  public static final String RF_PARAM = "rf";

  public static final String JSON_CONTENT_TYPE = "application/json";
  public static final String API_KEY_HEADER = "X-api-key";
  public static final String COMMA = ",";
  public static final String COLON = ":";
  public static final String ADOBE_UUID_HEADER = "x-adobe-uuid";
  public static final String POLL_INTERVAL_HEADER = "x-adobe-fg-poll-interval";
  public static final String ANALYTICS_SOURCE = "FloodGate_Analytics";
  public static final String USAGE_CATEGORY = "Usage";
  public static final int RETRY_COUNT = 10;
  public static final int CONNECT_TIMEOUT_SECONDS = 15;
  public static final int POLL_INTERVAL_SECONDS = 60;
  public static final String CACHE_MAX_AGE = "300";
  public static final int FEATURE_BIT_LENGTH = 128;
  public static final int GROUP_BIT_LENGTH = 40;
  public static final int SEGMENT_BIT_LENGTH = 72;
  public static final int BYTE_BIT_LENGTH = 8;

  public static final String ETAG_HEADER = "ETag";
  public static final String IF_NONE_MATCH_HEADER = "If-None-Match";
  public static final String RELEASES_KEY = "releases";
  public static final String BIT_INDEX_KEY="bit_index";
  /**
   * Fixed-size list from Arrays.asList: set works, but add or remove throws
   * UnsupportedOperationException.
   */
  public static final List<String> RESPONSE_KEYS = Arrays.asList(FG_PREFIX, "as", USER_ID_KEY, "type", "expires_in", "client_id");

  static {
    // Runs once at class load. The LOCAL entry reads flags.server.url only at that moment, so
    // later changes to that property do not reach this map, although buildFeatureUrl reads the
    // property again on each call.
    BASE_URL_BY_ENV.put(Environment2.DEV, "https://dev.flags.example");
    BASE_URL_BY_ENV.put(Environment2.QA, "https://qa.flags.example");
    BASE_URL_BY_ENV.put(Environment2.STG, "https://stage.flags.example");
    BASE_URL_BY_ENV.put(Environment2.PRD, "https://flags.example");
    // LOCAL is this machine: the flags server's address comes from the setting flags.server.url.
    BASE_URL_BY_ENV.put(Environment2.LOCAL, System.getProperty("flags.server.url", "http://localhost:8082"));

    // Example: Environment2.DEV maps to the dev feature host above but to the qa host here, which
    // is used for analytics.
    FALLBACK_URL_BY_ENV.put(Environment2.DEV, DEFAULT_BASE_URL);
    FALLBACK_URL_BY_ENV.put(Environment2.QA, DEFAULT_BASE_URL);
    FALLBACK_URL_BY_ENV.put(Environment2.STG, "https://stage.flags.example");
    FALLBACK_URL_BY_ENV.put(Environment2.PRD, "https://flags.example");
    FALLBACK_URL_BY_ENV.put(Environment2.LOCAL, DEFAULT_BASE_URL);
  }
}
