/*
 * Holds everything the flag client needs: environment, API key, client ids, callback, call type,
 * HTTP clients, executors, analytics sink and retry policy. Instances come only from
 * FloodgateConfigurationBuilder: create takes the five required values, the with methods record
 * optional ones, and build constructs the object and then overwrites each default whose builder
 * value is non-null. The defaults are a feature HttpClient, an analytics HttpClient, a 50-thread
 * pool and a DefaultRetryPolicy; the scheduled executor and the analytics sink start null. After
 * build, only the analytics sink and the scheduled executor can still be changed, through public
 * setters.
 */
package e.a.c.a.a.model;

import cz.msebera.android.httpclient.client.HttpClient;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import client.core.Environment2;
import client.core.ServiceEnvironmentConfig;
import client.analytics.AnalyticsSink;
import e.a.c.a.a.factory.AnalyticsClientConfig;
import e.a.c.a.a.factory.FeatureClientConfig;
import app.retry.CallType;
import app.retry.DefaultRetryPolicy;
import app.retry.RetryConfig;

public class FloodgateConfiguration {

  private Set<String> clientIds;
  private AnalyticsSink analyticsIngestor;
  private ServiceEnvironmentConfig fgConfigCallBack;
  private CallType callType;
  private Environment2 environment;
  private String apiKey;
  /**
   * Field initializers run on every construction, so this client, the pool and the analytics
   * client are created even when build then replaces them with builder values.
   */
  private HttpClient httpClient = FeatureClientConfig.createConfig()
      .build();
  /**
   * Stays null unless it is given to the builder or set later through setScheduledExecutorService.
   */
  private ScheduledExecutorService scheduledExecutorService;
  /**
   * Fixed pool of 50 threads; toString labels it executorServiceForAnalytics.
   */
  private ExecutorService executorService = Executors.newFixedThreadPool(50);
  private HttpClient httpClientForAnalytics = AnalyticsClientConfig.createConfig()
      .build();
  /**
   * Default retry policy, kept unless the builder supplies a non-null one.
   */
  private RetryConfig retryPolicy = new DefaultRetryPolicy();

  /**
   * Private: only the nested builder, which can reach private members of the outer class, creates
   * instances.
   */
  private FloodgateConfiguration(Environment2 environment, String apiKey, Set<String> clientIds,
      ServiceEnvironmentConfig fgConfigCallBack, CallType callType) {
    this.environment = environment;
    this.apiKey = apiKey;
    this.clientIds = clientIds;
    this.fgConfigCallBack = fgConfigCallBack;
    this.callType = callType;
  }

  public String getApiKey() {
    return apiKey;
  }

  public CallType getCallType() {
    return callType;
  }

  public Set<String> getClientIds() {
    return clientIds;
  }

  public ExecutorService getExecutorService() {
    return executorService;
  }

  public ServiceEnvironmentConfig getFgConfigCallBack() {
    return fgConfigCallBack;
  }

  public Environment2 getEnvironment() {
    return environment;
  }

  public AnalyticsSink getAnalyticsIngestor() {
    return analyticsIngestor;
  }

  public HttpClient getHttpClient() {
    return httpClient;
  }

  public HttpClient getHttpClientForAnalytics() {
    return httpClientForAnalytics;
  }

  public RetryConfig getRetryPolicy() {
    return retryPolicy;
  }

  public ScheduledExecutorService getScheduledExecutorService() {
    return scheduledExecutorService;
  }

  /**
   * This and the other private setters are called only from build, so these values are fixed once
   * the object is returned.
   */
  private void setExecutorService(ExecutorService executorService) {
    this.executorService = executorService;
  }

  public void setAnalyticsIngestor(
      AnalyticsSink analyticsIngestor) {
    this.analyticsIngestor = analyticsIngestor;
  }

  private void setHttpClient(HttpClient httpClient) {
    this.httpClient = httpClient;
  }

  private void setHttpClientForAnalytics(HttpClient httpClientForAnalytics) {
    this.httpClientForAnalytics = httpClientForAnalytics;
  }

  private void setRetryPolicy(RetryConfig retryPolicy) {
    this.retryPolicy = retryPolicy;
  }

  public void setScheduledExecutorService(
      ScheduledExecutorService scheduledExecutorService) {
    this.scheduledExecutorService = scheduledExecutorService;
  }

  /**
   * apiKey prints as **** when set and as null when unset. Some labels differ from the field
   * names: floodgateAnalyticsIngestor, fgEnv and executorServiceForAnalytics.
   */
  @Override
  public String toString() {
    return "FloodgateConfiguration{" +
        "clientIds=" + clientIds +
        ", floodgateAnalyticsIngestor=" + analyticsIngestor +
        ", fgConfigCallBack=" + fgConfigCallBack +
        ", callType=" + callType +
        ", fgEnv=" + environment +
        ", apiKey='" + (apiKey == null ? null : "****") + '\'' +
        ", httpClient=" + httpClient +
        ", scheduledExecutorService=" + scheduledExecutorService +
        ", executorServiceForAnalytics=" + executorService +
        ", httpClientForAnalytics=" + httpClientForAnalytics +
        ", retryPolicy=" + retryPolicy +
        '}';
  }

  /**
   * Collects the required and optional values; an optional field left unset stays null, which
   * means the default is kept.
   */
  public static final class FloodgateConfigurationBuilder {

    private Environment2 environment;
    private String apiKey;
    private AnalyticsSink analyticsIngestor;
    private Set<String> clientIds;
    private ServiceEnvironmentConfig fgConfigCallBack;
    private CallType callType;
    private HttpClient httpClient;
    private ScheduledExecutorService scheduledExecutorService;
    private ExecutorService executorService;
    private HttpClient httpClientForAnalytics;
    private RetryConfig retryPolicy;

    private FloodgateConfigurationBuilder(Environment2 environment, String apiKey,
        Set<String> clientIds, ServiceEnvironmentConfig fgConfigCallBack, CallType callType) {

      this.environment = environment;
      this.apiKey = apiKey;
      this.clientIds = clientIds;
      this.fgConfigCallBack = fgConfigCallBack;
      this.callType = callType;
    }

    /**
     * None of the five required values is checked for null, either here or in build.
     */
    public static FloodgateConfigurationBuilder create(Environment2 fgEnv, String apiKey,
        Set<String> clientIds, ServiceEnvironmentConfig fgConfigCallBack, CallType callType) {
      return new FloodgateConfigurationBuilder(fgEnv, apiKey, clientIds, fgConfigCallBack, callType);
    }

    public FloodgateConfiguration build() {
      FloodgateConfiguration floodgateConfig = new FloodgateConfiguration(environment, apiKey,
          clientIds, fgConfigCallBack, callType);
      // Copied without a null check, unlike the fields below; a null sink leaves the default,
      // which is also null.
      floodgateConfig.setAnalyticsIngestor(analyticsIngestor);
      // Each optional value replaces the default only when it is non-null, so passing null to a
      // with method keeps the default.
      if (httpClient != null) {
        floodgateConfig.setHttpClient(httpClient);
      }
      if(scheduledExecutorService != null) {
        floodgateConfig.setScheduledExecutorService(scheduledExecutorService);
      }
      if (executorService != null) {
        floodgateConfig.setExecutorService(executorService);
      }
      if (httpClientForAnalytics != null) {
        floodgateConfig.setHttpClientForAnalytics(httpClientForAnalytics);
      }
      if (retryPolicy != null) {
        floodgateConfig.setRetryPolicy(retryPolicy);
      }
      return floodgateConfig;
    }

    public FloodgateConfigurationBuilder withExecutorService(
        ExecutorService executorService) {
      this.executorService = executorService;
      return this;
    }

    public FloodgateConfigurationBuilder withAnalyticsIngestor(
        AnalyticsSink analyticsIngestor) {
      this.analyticsIngestor = analyticsIngestor;
      return this;
    }

    public FloodgateConfigurationBuilder withHttpClient(HttpClient httpClient) {
      this.httpClient = httpClient;
      return this;
    }

    public FloodgateConfigurationBuilder withHttpClientForAnalytics(
        HttpClient httpClientForAnalytics) {
      this.httpClientForAnalytics = httpClientForAnalytics;
      return this;
    }

    public FloodgateConfigurationBuilder withRetryPolicy(RetryConfig retryPolicy) {
      this.retryPolicy = retryPolicy;
      return this;
    }

    public FloodgateConfigurationBuilder withScheduledExecutorService(ScheduledExecutorService scheduledExecutorService) {
      this.scheduledExecutorService = scheduledExecutorService;
      return this;
    }
  }
}
