package app.sdk.foundation.core.cloud.service;

import java.net.URL;

import app.cloud.CloudServiceType;

/**
 * Where a cloud service is reached: an optional id, the endpoint and the kind of service.
 */
public class ServiceConfig {
    private final String id;
    private final URL endpoint;
    private final CloudServiceType type;

    public ServiceConfig(String id, URL endpoint, CloudServiceType type) {
        this.id = id;
        this.endpoint = endpoint;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public URL getEndpoint() {
        return endpoint;
    }

    public CloudServiceType getType() {
        return type;
    }
}
