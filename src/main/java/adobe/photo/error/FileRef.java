package adobe.photo.error;

import android.os.Handler;
import android.os.Looper;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.storage.model.IdValidator;
import app.storage.model.StorageItem;
import app.upload.UploadEndPoint;
import app.web.callback.CloudStorage;
import errors.NetworkError;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A folder in cloud storage, named by its href; files can be uploaded into it.
 */
public class FileRef extends CloudAsset implements UploadEndPoint<FileRef> {

    public static FileRef fromUri(URI href) {
        if (href == null) {
            return null;
        }
        FileRef folder = new FileRef();
        IdValidator item = IdValidator.fromUri(href);
        folder.href = item.href;
        folder.assetPath = item.assetPath;
        folder.id = item.id;
        folder.name = item.name;
        return folder;
    }

    /** A shared folder is highlighted in the list. */
    public boolean isHighlighted() {
        return isShared();
    }

    /** A folder shared with the user to view only is locked. */
    public boolean isLocked() {
        return isViewer();
    }

    /** The folder's href. */
    public URI getPath() {
        return href;
    }

    public URI getUri() {
        return href;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean matches(FileRef other) {
        return other != null && href != null && href.equals(other.href);
    }

    /**
     * Creates the folder of this name in the parent folder (a PUT of the new folder's href to
     * storage); the callbacks hear the new folder, or the error (a 409 when it exists), on the
     * main thread.
     */
    public static void createFolder(String name, FileRef parent, final CompletionCallback<FileRef> completion,
                                    final ErrorCallback error) {
        final URI href;
        try {
            href = new URI(null, null, parent.href.getPath().replaceAll("/$", "") + "/" + name + "/", null);
        } catch (URISyntaxException e) {
            error.onError(new AssetError(AssetErrorCode.AdobeAssetErrorBadRequest, null, e));
            return;
        }
        StorageItem item = new StorageItem();
        item.uri = href;
        CloudStorage storage = new CloudStorage();
        HttpRequest request = storage.createRequest(item, HttpMethod.AdobeNetworkHttpRequestMethodPUT, null, true);
        request.setHeader("Content-Type", "application/vnd.adobe.directory+json");
        storage.sendRequest(request, null, new Handler(Looper.getMainLooper()), new CloudStorage.ResponseListener() {
            @Override
            public void onResponse(HttpResponse response) {
                if (response.getStatusCode() == 201) {
                    completion.onCompletion(fromUri(href));
                } else {
                    error.onError(CloudStorage.createErrorFromResponse(response));
                }
            }

            @Override
            public void onError(NetworkError networkError) {
                error.onError(CloudStorage.createErrorFromNetworkError(networkError));
            }

            @Override
            public void onProgress(double progress) {
            }
        });
    }
}
