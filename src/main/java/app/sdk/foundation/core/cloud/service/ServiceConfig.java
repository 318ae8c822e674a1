package app.sdk.foundation.core.cloud.service;

import app.cloud.CloudServiceType;

import java.net.URL;

/**
 * Where a cloud service is reached: its name, base URL and kind.
 */
public class ServiceConfig {

    private final String name;
    private final URL url;
    private final CloudServiceType type;

    public ServiceConfig(String name, URL url, CloudServiceType type) {
        this.name = name;
        this.url = url;
        this.type = type;
    }

    public URL getUrl() {
        return url;
    }
}
