package adobe.photo.error;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import app.dcx.cloud.Account;
import app.storage.model.IdValidator;
import app.storage.model.StorageItem;
import app.web.callback.CloudStorage;
import e.a.d.b.i.t.upload.UploadSession;
import errors.NetworkError;
import network.request.HttpMethod;
import network.request.HttpResponse;
import network.request.RequestHandle;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A file asset in cloud storage: the item at its href, in the folder at its parent href.
 */
public class AssetFile extends CloudAsset {

    /** The upload that makes this asset, while one runs. */
    public UploadSession upload;
    /** The path of the file inside its package, for a page of a package. */
    public String path;
    public URI parentHref;
    public String md5;
    public String packageName;
    public String packageId;
    public int status;
    public JSONObject extra;

    public AssetFile() {
    }

    /** The file of a storage item, in the folder of the collection. */
    public AssetFile(IdValidator item, AdobeStorageResourceCollection folder) {
        this.href = item.href;
        this.assetPath = item.assetPath;
        this.id = item.id;
        this.name = item.name;
        this.type = item.type;
        this.etag = item.etag;
        this.size = item.size;
        this.created = item.created;
        this.modified = item.modified;
        this.metadata = item.metadata;
        this.resourceId = item.resourceId;
        this.parentHref = folder == null ? null : folder.href;
        this.createdDate = app.photo.request.cache.HashUtils.parseDate(item.created);
        this.modifiedDate = app.photo.request.cache.HashUtils.parseDate(item.modified);
    }

    private RequestHandle renditionRequest;

    /** A PNG rendition of the file's first page, at most size.x pixels wide; see getRendition with a page. */
    public void getRendition(RenditionType type, FloatPoint size, ElementCollection<byte[], AssetError> callback) {
        getRendition(type, size, 0, callback);
    }

    /**
     * Asks storage for a rendition of one page of the file (GET of the file's :rendition with the
     * page and size); its bytes go to the callback, on the thread the answer arrives on.
     */
    public void getRendition(RenditionType type, FloatPoint size, int page, final ElementCollection<byte[], AssetError> callback) {
        CloudStorage storage = getStorage() != null ? getStorage() : new CloudStorage();
        StorageItem item = new StorageItem();
        item.uri = URI.create(href.toString() + "/:rendition");
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf((int) size.x));
        renditionRequest = storage.sendRequest(storage.createRequest(item, HttpMethod.AdobeNetworkHttpRequestMethodGET, params, false), null, null,
                new CloudStorage.ResponseListener() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        if (response.getStatusCode() == 200) {
                            callback.onCompletion(response.getData());
                        } else {
                            callback.onError(CloudStorage.createErrorFromResponse(response));
                        }
                    }

                    @Override
                    public void onError(NetworkError error) {
                        if (error.getErrorCode() == NetworkError.NetworkErrorType.AdobeNetworkErrorCancelled) {
                            callback.onCancellation();
                        } else {
                            callback.onError(CloudStorage.createErrorFromNetworkError(error));
                        }
                    }

                    @Override
                    public void onProgress(double progress) {
                        callback.onProgress(progress);
                    }
                });
    }

    /** Stops a rendition request that is still running. */
    public void release() {
        if (renditionRequest != null) {
            renditionRequest.cancel();
            renditionRequest = null;
        }
    }

    /** What identifies the file's content: its etag. */
    public String getContentId() {
        return etag;
    }

    public long getFileSize() {
        return size;
    }

    /** The file's description as storage lists it (e.g. its "pages"). */
    public JSONObject getJsonData() {
        return metadata;
    }

    public String getPath() {
        return href == null ? null : href.getPath();
    }

    public void cancel() {
        if (upload != null) {
            upload.cancel();
        }
    }

    public String getName() {
        return name;
    }

    /** The file's media type. */
    public String getHash() {
        return type;
    }

    public String getTitle() {
        return name;
    }

    public URI getUri() {
        return href;
    }

    public URI getBaseUri() {
        return parentHref;
    }

    public String getMd5() {
        return md5;
    }

    public String getParentId() {
        return parentHref == null ? null : parentHref.toString();
    }

    public String getEtag() {
        return etag;
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public Account getOwner() {
        return asset;
    }

    /** Holds back the requests of the upload that makes this asset that are not sent yet. */
    public void pause() {
        if (upload != null) {
            upload.network.setSuspended(true);
        }
    }

    /** Keeps a cached rendition to one version of the file: its etag. */
    public String getCacheKeySuffix() {
        return "#" + etag;
    }

    public String getMimeType() {
        return type;
    }
}
