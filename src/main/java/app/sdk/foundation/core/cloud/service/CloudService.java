package app.sdk.foundation.core.cloud.service;

import app.auth.signin.AuthConfig;
import app.notification.NotificationType;
import network.request.NetworkClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of a client of one cloud service: holds the service's configuration and the HTTP client
 * made from it (null without a configuration). Each request carries the API key and the signed-in
 * user's access token.
 */
public class CloudService {

    private NetworkClient service;
    private NotificationType disconnectNotification;
    private long refreshInterval;
    private boolean refreshEnabled;

    public CloudService(ServiceConfig serviceConfig) {
        setServiceConfig(serviceConfig);
    }

    public synchronized void setServiceConfig(ServiceConfig serviceConfig) {
        if (serviceConfig == null || serviceConfig.getUrl() == null) {
            service = null;
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-key", AuthConfig.getInstance().getApiKey());
        service = new NetworkClient(serviceConfig.getUrl().toString(), AuthConfig.getInstance().getApiKey(), headers);
    }

    public synchronized NetworkClient getService() {
        if (service != null) {
            service.setAccessToken(AuthConfig.getInstance().getAccessToken());
        }
        return service;
    }

    public NetworkClient getNetworkSession() {
        return getService();
    }

    /** The notification posted when the service cannot be reached. */
    public void setDisconnectNotification(NotificationType notification) {
        this.disconnectNotification = notification;
    }

    public void setRefreshInterval(long seconds, boolean enabled) {
        this.refreshInterval = seconds;
        this.refreshEnabled = enabled;
    }

    public void initCache() {
    }

    public void clearCache() {
    }

    public void resetService() {
    }
}
