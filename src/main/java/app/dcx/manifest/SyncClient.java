package app.dcx.manifest;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import app.auth.signin.AuthConfig;
import app.cloud.sdk.core.internal.common.WidgetDefaults;
import network.request.NetworkClient;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * The storage client of sync groups. A sync group is the storage folder /syncgroups/ID/, and the
 * collection of a group is the listing of that folder.
 */
public class SyncClient {

    private final NetworkClient networkClient;

    /** A client of the storage endpoint (the setting cloud.server.url). */
    public SyncClient() {
        this(WidgetDefaults.get().getStorageEndpoint());
    }

    public SyncClient(String baseUrl) {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-key", AuthConfig.getInstance().getApiKey());
        networkClient = new NetworkClient(baseUrl, AuthConfig.getInstance().getApiKey(), headers);
    }

    public NetworkClient getNetworkClient() {
        networkClient.setAccessToken(AuthConfig.getInstance().getAccessToken());
        return networkClient;
    }

    /** The href of the group's collection, which tells one listing of the group from another. */
    public String getUpdateId(String syncGroupId) {
        return "/syncgroups/" + syncGroupId + "/";
    }

    public AdobeStorageResourceCollection createCollection(String syncGroupId) {
        return AdobeStorageResourceCollection.collectionFromHref(URI.create(getUpdateId(syncGroupId)));
    }
}
