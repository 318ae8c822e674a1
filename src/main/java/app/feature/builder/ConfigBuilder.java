package app.feature.builder;

import e.a.c.a.a.model.HttpResult;

import java.util.List;
import java.util.Map;

/**
 * Fluent builder for an HttpResult. Only of() sets the token. Any field with no with-call stays
 * null, or false for cachingEnabled, when build() runs.
 */
public final class ConfigBuilder {
    
    private String token;
    private String userId;
    private Map<String, List<String>> features;
    private boolean cachingEnabled;
    private String scope;
    private String releaseName;
    
    private ConfigBuilder(final String token) {
        this.token = token;
    }
    
    /**
     * Initiate the configuration building process. This method is part of the fluent interface to construct
     * the {@link e.a.c.a.a.model.HttpResult}
     *
     * @param token
     * the token
     * @return an instance of the {@link app.feature.builder.ConfigBuilder}
     */
    public static ConfigBuilder of(final String token) {
        return new ConfigBuilder(token);
    }
    
    /**
     * The last method in the fluent interface to construct {@link e.a.c.a.a.model.HttpResult}
     *
     * @return an instance of {@link e.a.c.a.a.model.HttpResult}
     */
    public HttpResult build() {
        // Each call returns a new HttpResult from the current fields. The fields go to these
        // setters: scope to URL, userId to body, token to content type, cachingEnabled to
        // successful, features to headers, releaseName to error message.
        final HttpResult httpResult = new HttpResult();
        httpResult.setUrl(scope);
        httpResult.setBody(userId);
        httpResult.setContentType(token);
        httpResult.setSuccessful(cachingEnabled);
        httpResult.setHeaders(features);
        httpResult.setErrorMessage(releaseName);
        return httpResult;
    }
    
    /**
     * User ID
     *
     * @param userId
     * @return {@link ConfigBuilder}
     */
    public ConfigBuilder withUserId(final String userId) {
        this.userId = userId;
        return this;
    }
    
    /**
     * Features
     *
     * @param features
     * @return {@link ConfigBuilder}
     */
    public ConfigBuilder withFeatures(final Map<String, List<String>> features) {
        this.features = features;
        return this;
    }
    
    /**
     * CachingEnabled
     *
     * @param enabled
     * @return {@link ConfigBuilder}
     */
    public ConfigBuilder withCachingEnabled(final boolean enabled) {
        this.cachingEnabled = enabled;
        return this;
    }
    
    /**
     * Scope
     *
     * @param scope
     * @return {@link ConfigBuilder}
     */
    public ConfigBuilder withScope(final String scope) {
        this.scope = scope;
        return this;
    }
    
    /**
     * Release Name
     *
     * @param releaseName
     * @return {@link ConfigBuilder}
     */
    public ConfigBuilder withReleaseName(final String releaseName) {
        this.releaseName = releaseName;
        return this;
    }
}
