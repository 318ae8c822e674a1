/*
 * Sends collaboration requests through one lazily built NetworkClient whose base URL is the
 * storage endpoint and which sends the API key as an x-api-key header. getCollaborators builds the
 * folder's URL, copies the current access token into the shared client, sends an asynchronous GET
 * and answers the callback with the parsed summary, or with a CollaborationException chosen by
 * HTTP status.
 */
package e.a.d.b.i.collab;

import app.auth.signin.AuthConfig;
import app.cloud.sdk.core.internal.common.WidgetDefaults;
import collaboration.callbacks.CollaboratorsCallback;
import collaboration.models.CollaborationSummary;
import errors.NetworkError;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.NetworkClient;
import network.request.Priority;
import network.request.RequestCallback;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the collaboration service, which is served beside storage (the setting
 * cloud.server.url): GET /collaborators{path} answers the owner, collaborators and invites of a
 * folder.
 */
public class RequestDispatcher {

    private static RequestDispatcher instance;

    private final NetworkClient client;

    private RequestDispatcher() {
        // The key is captured once, when the singleton is built.
        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-key", AuthConfig.getInstance().getApiKey());
        client = new NetworkClient(WidgetDefaults.get().getStorageEndpoint(), AuthConfig.getInstance().getApiKey(), headers);
    }

    /**
     * Synchronized so concurrent first calls build only one client.
     */
    public static synchronized RequestDispatcher getInstance() {
        if (instance == null) {
            instance = new RequestDispatcher();
        }
        return instance;
    }

    /**
     * Hands the collaborators of the folder at path to the callback (onCollaborators, with null
     * for an answer that cannot be read), or the failure to onBaseEvent.
     */
    public void getCollaborators(String path, final CollaboratorsCallback callback) {
        URL url;
        try {
            // The multi-argument URI constructor percent-encodes the path, and a slash is added
            // when path lacks one, so "Photos 1" becomes /collaborators/Photos%201; an absolute
            // path replaces any path in the base URL.
            url = new URL(client.getBaseUrl(), new URI(null, null, "/collaborators" + (path.startsWith("/") ? "" : "/") + path, null).toString());
        } catch (MalformedURLException | URISyntaxException e) {
            // A path that cannot form a URI or URL is reported as an invalid folder, and no
            // request is sent.
            callback.onBaseEvent(new CollaborationException(CollaborationError.ADOBE_COLLABORATION_ERROR_INVALID_FOLDER, null, path, e));
            return;
        }
        // Set on every call so the latest sign-in token is used; the shared client keeps whichever
        // token was set last.
        client.setAccessToken(AuthConfig.getInstance().getAccessToken());
        client.sendRequest(new HttpRequest(url, HttpMethod.AdobeNetworkHttpRequestMethodGET, null), Priority.NORMAL, new RequestCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                String body = response.getDataString();
                JSONObject json;
                try {
                    // An empty, missing or unparsable body becomes null rather than an error, and
                    // fromJson receives that null.
                    json = body == null ? null : new JSONObject(body);
                } catch (JSONException e) {
                    json = null;
                }
                callback.onCollaborators(CollaborationSummary.fromJson(json));
            }

            @Override
            public void onError(NetworkError error) {
                HashMap<String, Object> info = new HashMap<>();
                int status = error.getHttpStatusCode();
                // The status goes into the info map under AdobeNetworkHTTPStatus, with 0 when
                // there was no response.
                info.put("AdobeNetworkHTTPStatus", status);
                // 401 and 403 map to unauthorized, 404 to invalid folder, and anything else,
                // including 0, to unexpected response.
                CollaborationError type = status == 401 || status == 403 ? CollaborationError.ADOBE_COLLABORATION_ERROR_UNAUTHORIZED
                        : status == 404 ? CollaborationError.ADOBE_COLLABORATION_ERROR_INVALID_FOLDER
                        : CollaborationError.ADOBE_COLLABORATION_ERROR_UNEXPECTED_RESPONSE;
                // The original NetworkError is kept as the cause.
                callback.onBaseEvent(new CollaborationException(type, info, null, error));
            }
        }, null);
    }
}
