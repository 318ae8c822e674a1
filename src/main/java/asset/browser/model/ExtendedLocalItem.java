package asset.browser.model;

import android.os.Handler;
import android.os.Looper;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import adobe.photo.error.AssetFile;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FileRef;
import app.auth.signin.AuthConfig;
import app.cloud.CloudServiceType;
import app.cloud.sdk.core.internal.common.WidgetDefaults;
import app.storage.model.IdValidator;
import app.web.callback.UploadCallback;
import e.a.d.b.i.t.upload.UploadSession;
import network.request.NetworkClient;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * A file on this device being uploaded into a cloud folder: the asset it becomes is returned at
 * once, and the callback hears the upload's progress on the main thread, then the asset or the
 * error.
 */
/**
 * A file asset that also tells its kind; it can be built back from a snapshot of one. The static
 * helpers start the upload of a local file into a folder.
 */
public class ExtendedLocalItem extends AssetFile {

    private String kind;

    public String getKind() {
        return kind;
    }

    /** The file that a snapshot describes. */
    public static AssetFile toAssetFile(app.photo.request.cache.ItemSnapshot snapshot) {
        ExtendedLocalItem file = new ExtendedLocalItem();
        file.href = snapshot.uri;
        file.assetPath = snapshot.uri;
        file.id = snapshot.uri == null ? null : snapshot.uri.toString();
        file.parentHref = snapshot.baseUri;
        file.name = snapshot.name;
        file.md5 = snapshot.md5;
        file.etag = snapshot.etag;
        file.size = snapshot.size;
        file.status = snapshot.status;
        file.createdDate = snapshot.createdDate;
        file.modifiedDate = snapshot.modifiedDate;
        file.kind = snapshot.kind;
        file.extra = snapshot.getExtraJson();
        file.metadata = snapshot.getMetadataJson();
        file.asset = snapshot.owner;
        return file;
    }


    public static AssetFile createFromPath(Object library, FileRef folder, String folderName, File file, String type,
                                           final ElementCollection callback, WidgetDefaults defaults) {
        if (folder == null || folder.href == null || file == null || !file.isFile()) {
            return null;
        }
        final AssetFile asset = new AssetFile();
        IdValidator target = IdValidator.fromUri(URI.create(folder.href.toString().replaceAll("/$", "") + "/" + file.toURI().getRawPath().replaceAll("^.*/", "")));
        asset.href = target.href;
        asset.assetPath = target.assetPath;
        asset.id = target.id;
        asset.name = target.name;
        asset.type = type;
        NetworkClient client = new NetworkClient(defaults.getStorageEndpoint(), AuthConfig.getInstance().getApiKey(), null);
        client.setAccessToken(AuthConfig.getInstance().getAccessToken());
        asset.upload = new UploadSession(client, CloudServiceType.AdobeCloudServiceTypeStorage);
        asset.upload.start(asset, file, true, new UploadCallback() {
            @Override
            public void onCompletion(IdValidator uploaded) {
                callback.onCompletion(asset);
            }

            @Override
            public void onError(AssetError error) {
                if (error.getErrorCode() == AssetErrorCode.AdobeAssetErrorCancelled) {
                    callback.onCancelled();
                } else {
                    callback.onError(error);
                }
            }

            @Override
            public void onProgress(double progress) {
                callback.onProgress(progress);
            }
        }, new Handler(Looper.getMainLooper()));
        return asset;
    }

    /** The stream is first copied to a file in the cache folder, named after the folder. */
    public static AssetFile createFromStream(Object library, FileRef folder, String folderName, InputStream stream, String type,
                                             ElementCollection callback, WidgetDefaults defaults) {
        if (stream == null) {
            return null;
        }
        try {
            File file = new File(FileUtils.getTempDirectory(), (folderName == null ? "upload" : folderName) + "-" + System.nanoTime());
            FileUtils.copyInputStreamToFile(stream, file);
            return createFromPath(library, folder, folderName, file, type, callback, defaults);
        } catch (IOException e) {
            return null;
        }
    }
}
