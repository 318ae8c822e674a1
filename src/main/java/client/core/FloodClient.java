package client.core;

import com.newrelic.api.agent.Trace;

import cz.msebera.android.httpclient.client.HttpClient;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import client.analytics.AnalyticsSender;
import e.a.c.a.a.config.TokenType;
import e.a.c.a.a.exception.FloodgateException;
import e.a.c.a.a.exception.FloodgateRequestException;
import e.a.c.a.a.factory.FloodgateClient;
import e.a.c.a.a.model.FeaturesResponse;
import e.a.c.a.a.model.FloodgateConfiguration;
import e.a.c.a.a.model.FloodgateConfiguration.FloodgateConfigurationBuilder;
import e.a.c.a.a.model.HttpResult;
import app.feature.builder.ConfigBuilder;
import app.retry.CallType;
import app.retry.RetryConfig;
import app.token.FeatureResponseParser;
import app.token.TokenUtils;

/**
 * One client per process: the first successful creation fixes the configuration, and every factory
 * returns that same instance afterwards.
 */
public class FloodClient {

    private static final Logger LOG = LoggerFactory.getLogger("com.adobe.cloudtech.fg.clientsdk");

    private static FloodClient instance;
    private static boolean initializedOnce = false;
    /**
     * Volatile so a flag set on the ASYNC init thread is seen by threads calling getFeatures.
     */
    public volatile boolean initialized = false;
    private ResponseCache service;
    private ClientCacheManager tokenManager;
    private FloodgateClient ingestor;
    private FloodgateConfiguration config;

    /**
     * Validates in order: config non-null, callback set, API key non-empty, at least one client
     * id. A missing executor or analytics ingestor gets a default written back into config.
     */
    private FloodClient(FloodgateConfiguration config) throws FloodgateRequestException {
        LOG.debug("FloodClient constructor called with parameters {} ", config);
        if (config == null) {
            LOG.error("Configuration object for initializing floodgate client is null");
            throw new FloodgateRequestException("Configuration object for initializing floodgate client cannot be null");
        }
        this.config = config;
        if (config.getFgConfigCallBack() == null) {
            LOG.error("ServicetokenCallback is null");
            throw new FloodgateRequestException("ServiceTokenCallBack cannot be null");
        }
        ServiceEnvironmentConfig callback = config.getFgConfigCallBack();
        if (StringUtils.isEmpty(config.getApiKey())) {
            LOG.error("adobeIoApiKey cannot be null/empty");
            throw new FloodgateRequestException("adobeIoApiKey cannot be null/empty");
        }

        Set<String> clientIDs = config.getClientIds();
        if (clientIDs == null || clientIDs.size() <= 0) {
            LOG.error("clientIds cannot be empty");
            throw new FloodgateRequestException("Set of clients cannot be empty");
        }

        tokenManager = ClientCacheManager.getInstance();
        // http client
        if (config.getHttpClient() == null) {
            LOG.info("httpClient is null using default fg http client");
        }
        // initialize executor service
        if (config.getScheduledExecutorService() == null) {
            LOG.info("scheduledExecutorService is null using default fg scheduledExecutorService");
            // One thread per client id: three ids give a pool of three threads.
            config.setScheduledExecutorService(Executors.newScheduledThreadPool(clientIDs.size()));
        }
        // retry policy
        if (config.getRetryPolicy() == null) {
            LOG.info("Provided retryPolicy is null, using default retry policy");
        }
        // analytics
        if (config.getAnalyticsIngestor() == null) {
            LOG.info("Provided analyticsIngestor is null, using default analytics ingestor.");
            // Analytics gets its own FloodgateClient on the analytics HTTP client, separate from
            // the feature ingestor built below.
            FloodgateClient analyticsIngestor = new FloodgateClient(
                    config.getEnvironment(), config.getApiKey(), this.config.getHttpClientForAnalytics());
            config.setAnalyticsIngestor(new AnalyticsSender(callback, analyticsIngestor, config.getExecutorService()));
        }

        ingestor = new FloodgateClient(config.getEnvironment(), config.getApiKey(), config.getHttpClient());
        // Set only after every check passed, so a constructor that throws leaves the next
        // getOrCreate free to try again.
        initializedOnce = true;
    }

    /**
     * All deprecated factories only build a configuration and go through getOrCreate, so they
     * share the single instance.
     */
    @Deprecated
    public static FloodClient createClient(final Environment2 environment2, final String clientId,
                                           final Set<String> clientIdsOrTenantIds, final ServiceEnvironmentConfig fgConfigCallBack, final CallType callType,
                                           final RetryConfig retryPolicy) throws FloodgateRequestException {
        FloodgateConfiguration configuration
                = FloodgateConfigurationBuilder
                .create(environment2, clientId, clientIdsOrTenantIds, fgConfigCallBack, callType)
                .withRetryPolicy(retryPolicy)
                .build();

        return fromConfig(configuration);
    }

    @Deprecated
    public static FloodClient createClientWithHttpClient(final Environment2 environment2, final String clientId,
                                                         final Set<String> clientIdsOrTenantIds, final ServiceEnvironmentConfig fgConfigCallBack,
                                                         HttpClient httpClient, final CallType callType,
                                                         final RetryConfig retryPolicy) throws FloodgateRequestException {
        FloodgateConfiguration config
                = FloodgateConfigurationBuilder
                .create(environment2, clientId, clientIdsOrTenantIds, fgConfigCallBack, callType)
                .withHttpClient(httpClient)
                .withRetryPolicy(retryPolicy)
                .build();

        return fromConfig(config);
    }

    @Deprecated
    public static FloodClient createClientWithExecutor(final Environment2 environment2, final String clientId,
                                                       final Set<String> clientIdsOrTenantIds, final ServiceEnvironmentConfig fgConfigCallBack,
                                                       HttpClient httpClient, ScheduledExecutorService scheduledExecutorService,
                                                       final CallType callType, final RetryConfig retryPolicy) throws FloodgateRequestException {
        FloodgateConfiguration config
                = FloodgateConfigurationBuilder
                .create(environment2, clientId, clientIdsOrTenantIds, fgConfigCallBack, callType)
                .withHttpClient(httpClient)
                .withScheduledExecutorService(scheduledExecutorService)
                .withRetryPolicy(retryPolicy)
                .build();

        return fromConfig(config);
    }

    @Deprecated
    public static FloodClient createClientWithTokenSource(final Environment2 environment, final String clientId,
                                                          final Set<String> clientIdsOrTenantIds, final LegacyClientConfig legacyConfig,
                                                          ScheduledExecutorService scheduledExecutorService,
                                                          final CallType callType, final RetryConfig retryPolicy) throws FloodgateRequestException {
        FloodgateConfiguration federatedConfig
                = FloodgateConfigurationBuilder
                .create(environment, clientId, clientIdsOrTenantIds, legacyConfig, callType)
                .withScheduledExecutorService(scheduledExecutorService)
                .withRetryPolicy(retryPolicy)
                .build();

        return fromConfig(federatedConfig);
    }

    public static FloodClient fromConfig(FloodgateConfiguration config) throws FloodgateRequestException {
        return getOrCreate(config);
    }

    /**
     * Does nothing once the client is initialized. It never sets the flag itself; the caller does.
     */
    public static synchronized void initService(FloodClient client) throws FloodgateRequestException {
        if (!client.initialized) {
            client.service = client.tokenManager.initialize(client.config.getClientIds(),
                    client.config.getFgConfigCallBack(), client.ingestor,
                    client.config.getScheduledExecutorService());
        }
    }

    @Trace(dispatcher = true)
    private synchronized static FloodClient getOrCreate(FloodgateConfiguration config) throws FloodgateRequestException {
        CallType callType = config.getCallType();
        // After the first success the passed config is ignored, even if its call type differs.
        if (!initializedOnce) {
            if (callType == null)
                throw new FloodgateRequestException("CallType not provided");
            if (CallType.SYNC.equals(callType)) {
                LOG.info("Creating FloodgateClient SYNC");
                instance = new FloodClient(config);
                // SYNC blocks the caller until the service is built, then marks the client usable.
                initService(instance);
                instance.initialized = true;
            } else if (CallType.ASYNC.equals(callType)) {
                LOG.info("Creating FloodgateClient ASYNC");
                instance = new FloodClient(config);
                // ASYNC returns at once; getFeatures throws until initialized becomes true.
                Thread t = new Thread(new InitRetryTask(instance));
                t.start();
            } else {
                LOG.error("CallType not among Specified types");
                throw new FloodgateRequestException("CallType not among Specified types");
            }
        }
        return instance;
    }


    /**
     * Checks whether the given feature toggle is enabled in the response.
     *
     * @param featuresResponse the features returned by {@link #getFeatures(HttpResult)}
     * @param featureToggle    the feature toggle to look for
     * @return True if the featureToggle requested by the user is enabled, else false.
     */
    public static boolean hasFeature(FeaturesResponse[] featuresResponse, String featureToggle) {
        return FeatureResponseParser.matchRelease(featuresResponse, FeatureResponseParser.ReleaseMatchType.ONLY_FEATURE, featureToggle);
    }

    /**
     * Checks whether the given feature toggle is enabled under the given release.
     *
     * @param featuresResponse the features returned by {@link #getFeatures(HttpResult)}
     * @param releaseName      Name of the release, for which the featureToggle is enquired for
     * @param featureToggle    the feature toggle to look for
     * @return True if the featureToggle requested by the user is enabled, else false.
     */
    public static boolean hasReleaseAndFeature(FeaturesResponse[] featuresResponse,
                                               String releaseName, String featureToggle) {
        return FeatureResponseParser.matchRelease(featuresResponse, FeatureResponseParser.ReleaseMatchType.RELEASE_AND_FEATURE, releaseName, featureToggle);
    }

    /**
     * Checks whether the given release is enabled in the response.
     *
     * @param featuresResponse the features returned by {@link #getFeatures(HttpResult)}
     * @param releaseName      Name of the release to look for
     * @return True if the release is enabled, else false.
     */
    public static boolean hasReleaseName(FeaturesResponse[] featuresResponse, String releaseName) {
        return FeatureResponseParser.matchRelease(featuresResponse, FeatureResponseParser.ReleaseMatchType.ONLY_RELEASE_NAME, releaseName);
    }

    /**
     * Returns the feature toggles for the client ID in the specified environment.
     *
     * @param requestHttpResult HttpResult instance containing request metadata
     * @return the features enabled for the request
     * @throws FloodgateException if the request to fetch the features fails
     * @throws FloodgateRequestException if the client is not yet initialized
     */
    @Trace(dispatcher = true)
    public FeaturesResponse[] getFeatures(HttpResult requestHttpResult) throws FloodgateException, FloodgateRequestException {
        // HttpResult fields carry request values here: url holds release flags, body the access
        // token, content type the client id, isSuccessful the lazy-fetch flag and error message
        // the device id.
        String userReleaseFlags = requestHttpResult.getUrl();
        String accessToken = requestHttpResult.getBody();
        String clientId = requestHttpResult.getContentType();
        boolean lazyFetchAllowed = requestHttpResult.isSuccessful();
        Map<String, List<String>> optionalHeaders = requestHttpResult.getHeaders();
        String deviceId = requestHttpResult.getErrorMessage();

        // Logs only whether a token is present, never its value.
        LOG.info("getFeatures, userReleaseFlag:{} accessToken:{} clientId:{} ", userReleaseFlags,
                accessToken == null ? "null" : "MOCKED", clientId);

        // Checks run in this order: initialized, then client id, then at least one of token or
        // device id.
        if (!initialized) {
            LOG.error("Floodgate client is not yet initialized.");
            throw new FloodgateRequestException("Floodgate client is not yet initialized.");
        }

        if (StringUtils.isEmpty(clientId)) {
            LOG.error("No clientId provided");
            throw new FloodgateException("No clientId provided");
        }

        FeaturesResponse[] features;
        List<Integer> bitIndexes = null;

        if (StringUtils.isEmpty(accessToken) && StringUtils.isEmpty(deviceId)) {
            LOG.error("Either user access token or visitor id is required");
            throw new FloodgateException("Neither user access token nor visitor id provided");
        }

        String releaseFlag = null;
        String userId = null;
        // if present use access token
        if (accessToken != null) {
            // if the token is present and valid, we would extract the release flags from it
            // else we would use the default ones
            LOG.info("Picking release flag from accessToken");
            TokenUtils.logTokenCenter(TokenUtils.decodeTokenPayload(accessToken));
            releaseFlag = TokenUtils.getFg(accessToken);
            userId = TokenUtils.getUserId(accessToken);
        }

        // A release flag taken from the token wins; the passed flags are used only when the token
        // yields none.
        if (releaseFlag == null) {
            LOG.debug("Release flags couldn't be extracted from the token, will fallback to user passed release flags = {}", userReleaseFlags);
            releaseFlag = userReleaseFlags;
        }

        if (releaseFlag != null) {
            // With no release flag at all, bitIndexes stays null and is passed on as null.
            bitIndexes = TokenUtils.getReleaseBitIndexes(releaseFlag);
        } else {
            LOG.info("No release flag found, full rollout releases will be returned");
        }

        LOG.debug("ClientID={}, cacheable:{}", clientId, tokenManager.isCacheable(clientId));

        // if cachable get features from service
        if (tokenManager.isCacheable(clientId)) {
            // Analytics are sent only on this cached path, not for direct remote calls.
            features = service.getItems(clientId, bitIndexes, lazyFetchAllowed);
            config.getAnalyticsIngestor().send(features, userId, deviceId);
        } else {
            // A non-empty token marks the call as a user call. Otherwise it goes out
            // unauthenticated, relying on the device id.
            TokenType tokenType = TokenType.UNAUTH;
            if (!StringUtils.isEmpty(accessToken)) {
                LOG.debug("Calling FG with AccessToken and rf={} for clientId={}", releaseFlag, clientId);
                tokenType = TokenType.USER_ACCESS_TOKEN;
            }
            try {
                // Any failure from the remote call is wrapped, so callers only see
                // FloodgateException.
                features = this.ingestor.getFeaturesByToken(accessToken, releaseFlag,
                        clientId, lazyFetchAllowed, tokenType, optionalHeaders, deviceId).getReleases();
            } catch (Exception e) {
                LOG.error("Exception while getting response from FG", e);
                throw new FloodgateException("Exception while getting response from FG", e);
            }

        }
        return features;

    }

    /**
     * Looks up the features for the provided parameters.
     *
     * @param accessToken the access token.
     * @param releaseFlag the release flags
     * @param clientId    the floodgate client Id.
     * @return an array of {@link FeaturesResponse}
     * @throws FloodgateException if the request to fetch the features fails
     * @throws FloodgateRequestException if the client is not yet initialized
     * @deprecated use {@link #getFeatures(HttpResult)} instead
     */
    @Deprecated
    public FeaturesResponse[] fetchFeatures(final String accessToken, final String releaseFlag, final String clientId)
            throws FloodgateException, FloodgateRequestException {
        return fetchFeaturesCached(accessToken, releaseFlag, clientId, false);
    }

    @Deprecated
    public FeaturesResponse[] fetchFeaturesCached(final String accessToken, final String releaseFlag,
                                                  final String clientId, boolean isLazyFetchAllowed)
            throws FloodgateException, FloodgateRequestException {
        return fetchFeaturesWithHeaders(accessToken, releaseFlag, clientId, isLazyFetchAllowed, null);
    }

    /**
     * @param optionalHeaders optional header parameters.
     * @deprecated use {@link #getFeatures(HttpResult)} instead.
     */
    @Deprecated
    public FeaturesResponse[] fetchFeaturesWithHeaders(final String accessToken, final String releaseFlag,
                                                       final String clientId, boolean isLazyFetch, Map<String, List<String>> optionalHeaders)
            throws FloodgateException, FloodgateRequestException {
        // Packs the legacy arguments into an HttpResult (release flags where getFeatures reads
        // them, the token as the body) so they pass the same checks as getFeatures.
        HttpResult result = ConfigBuilder.of(clientId)
                .withScope(releaseFlag)
                .withUserId(accessToken)
                .withCachingEnabled(isLazyFetch)
                .withFeatures(optionalHeaders)
                .build();
        return getFeatures(result);
    }

    /**
     * Get the currently set-up Release Flags from the access token
     *
     * @param accessToken the access token.
     * @return the set-up Release flags in the access token
     * @throws FloodgateException if the access token is null
     */
    public String getReleaseFlags(String accessToken) throws FloodgateException {
        LOG.info("getReleaseFlags for accessToken");

        // Only null is rejected here; an empty token reaches TokenUtils as is.
        if (accessToken == null) {
            throw new FloodgateException("Access token is mandatory");
        }

        return TokenUtils.getFg(accessToken);
    }

    public RetryConfig getRetryPolicy() {
        return config.getRetryPolicy();
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return config.getScheduledExecutorService();
    }

    public boolean isInitialized() {
        return initialized;
    }
}
