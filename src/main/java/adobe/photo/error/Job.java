package adobe.photo.error;

import android.os.Handler;
import android.os.Looper;

import app.auth.signin.AuthConfig;
import app.dcx.cloud.Account;
import app.sdk.foundation.core.internal.storage.photo.AssetSession;
import errors.NetworkError;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.NetworkClient;
import network.request.Priority;
import network.request.RequestCallback;
import network.request.RequestHandle;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A photo of a catalog (also the output of an import job): its name, dates, size, links
 * (attributes, e.g. its renditions) and the album or catalog it belongs to.
 */
public class Job extends LibraryAsset {

    protected String id;
    protected String name;
    protected String title;
    protected Date createdDate;
    protected Date modifiedDate;
    protected long size;
    protected JSONObject metadata;
    protected Account owner;
    protected String baseUrl;
    protected Object parent;
    protected final Map<String, Attribute> attributes = new HashMap<>();
    private String outputPath;

    public String getOutputPath() {
        return outputPath;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /** The href of the photo itself (its "self" link) on the service. */
    public String getUriString() {
        Attribute self = attributes.get("self");
        return self == null ? null : (baseUrl == null ? self.getHref() : URI.create(baseUrl).resolve(self.getHref()).toString());
    }

    /** The key under which the photo is selected: its href on the service. */
    public String getKey() {
        return getUriString();
    }

    public String getBaseUriString() {
        return baseUrl;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    /** The album or catalog of the photo. */
    public Object getParent() {
        return parent;
    }

    public long getSize() {
        return size;
    }

    public JSONObject getMetadata() {
        return metadata;
    }

    public Account getOwner() {
        return owner;
    }

    public Map<String, Attribute> getAttributes() {
        return attributes;
    }

    /** The request of the upload that makes this photo, while one runs. */
    private volatile RequestHandle uploadRequest;
    private volatile boolean cancelled;

    /**
     * Uploads the local file as a new photo of the album's catalog and adds it to the album: PUT
     * of the photo (its file name and size), PUT of its master (the file's bytes, of the type),
     * PUT of the photo into the album. The callback hears the photo, or the error (cancelled when
     * cancel() stops it), on the main thread. Null when the file or the album's service is missing.
     */
    public static Job create(Object library, MediaAsset album, URI file, String type, final ElementCollection callback) {
        final File local = new File(file);
        if (album == null || album.baseUrl == null || album.getCatalog() == null || !local.isFile()) {
            return null;
        }
        final Job job = new Job();
        job.id = UUID.randomUUID().toString();
        job.name = job.title = local.getName();
        job.size = local.length();
        job.baseUrl = album.baseUrl;
        job.parent = album;
        job.createdDate = job.modifiedDate = new Date();
        final NetworkClient client = new NetworkClient(album.baseUrl, AuthConfig.getInstance().getApiKey(), null);
        client.setAccessToken(AuthConfig.getInstance().getAccessToken());
        final String catalog = "v2/catalogs/" + album.getCatalog().getId();
        final String photo = catalog + "/assets/" + job.id;
        try {
            final byte[] master = Files.readAllBytes(local.toPath());
            final JSONObject description = new JSONObject().put("subtype", "image").put("payload",
                    new JSONObject().put("importSource", new JSONObject().put("fileName", job.name).put("fileSize", job.size)));
            final JSONObject membership = new JSONObject().put("resources", new JSONArray().put(new JSONObject().put("id", job.id)));
            job.send(client, photo, "application/json", description.toString().getBytes(StandardCharsets.UTF_8), callback, () ->
                    job.send(client, photo + "/master", type, master, callback, () ->
                            job.send(client, catalog + "/albums/" + album.getId() + "/assets", "application/json",
                                    membership.toString().getBytes(StandardCharsets.UTF_8), callback, () -> callback.onCompletion(job))));
        } catch (IOException | JSONException e) {
            return null;
        }
        return job;
    }

    /** One PUT of the upload; then runs next, or tells the callback why the upload stopped. */
    private void send(NetworkClient client, String path, String type, byte[] body, final ElementCollection callback, final Runnable next) {
        if (cancelled) {
            callback.onCancelled();
            return;
        }
        HttpRequest request;
        try {
            request = new HttpRequest(new URL(client.getBaseUrl(), path), HttpMethod.AdobeNetworkHttpRequestMethodPUT, null);
        } catch (MalformedURLException e) {
            callback.onError(new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_UNEXPECTED_RESPONSE, null, path, e));
            return;
        }
        request.setHeader("Content-Type", type);
        request.setBody(body);
        uploadRequest = client.sendRequest(request, Priority.NORMAL, new RequestCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                if (response.getStatusCode() >= 200 && response.getStatusCode() < 300) {
                    next.run();
                } else {
                    callback.onError(AssetSession.errorFromResponse(response));
                }
            }

            @Override
            public void onError(NetworkError error) {
                if (cancelled || error.getErrorCode() == NetworkError.NetworkErrorType.AdobeNetworkErrorCancelled) {
                    callback.onCancelled();
                } else {
                    callback.onError(AssetSession.errorFromResponse(error.getResponse()));
                }
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /** Fetches what the attribute links to (e.g. a rendition of the photo): its bytes, or the service's error. */
    public void fetchAttribute(Attribute attribute, final ElementCollection callback) {
        final NetworkClient client = new NetworkClient(baseUrl, AuthConfig.getInstance().getApiKey(), null);
        client.setAccessToken(AuthConfig.getInstance().getAccessToken());
        try {
            HttpRequest request = new HttpRequest(new URL(client.getBaseUrl(), attribute.getHref()), HttpMethod.AdobeNetworkHttpRequestMethodGET, null);
            client.sendRequest(request, Priority.NORMAL, new RequestCallback() {
                @Override
                public void onSuccess(HttpResponse response) {
                    if (response.getStatusCode() == 200) {
                        callback.onCompletion(response.getData());
                    } else {
                        callback.onError(AssetSession.errorFromResponse(response));
                    }
                }

                @Override
                public void onError(NetworkError error) {
                    callback.onError(AssetSession.errorFromResponse(error.getResponse()));
                }
            }, new Handler(Looper.getMainLooper()));
        } catch (MalformedURLException e) {
            callback.onError(new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_UNEXPECTED_RESPONSE, null, attribute.getHref(), e));
        }
    }

    /** Stops the upload that makes this photo. */
    public void cancel() {
        cancelled = true;
        RequestHandle request = uploadRequest;
        if (request != null) {
            request.cancel();
        }
    }
}
