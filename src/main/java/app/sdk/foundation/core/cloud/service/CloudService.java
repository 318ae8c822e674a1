package app.sdk.foundation.core.cloud.service;

import app.auth.signin.AuthConfig;
import network.request.NetworkClient;

/**
 * Base of a client of one cloud service: the HTTP client for the service's endpoint, made from
 * its ServiceConfig, sending the signed-in user's token. Without a config there is no client and
 * getService answers null.
 */
public class CloudService {

    private NetworkClient service;

    public CloudService(ServiceConfig serviceConfig) {
        setService(serviceConfig);
    }

    public NetworkClient getService() {
        if (service != null) {
            service.setAccessToken(AuthConfig.getInstance().getAccessToken());
        }
        return service;
    }

    public void setService(ServiceConfig serviceConfig) {
        service = serviceConfig == null ? null
                : new NetworkClient(serviceConfig.getEndpoint().toString(), AuthConfig.getInstance().getClientId(), null);
    }

    /** Makes the client again from the current settings; each service says how. */
    public void resetService() {
    }
}
