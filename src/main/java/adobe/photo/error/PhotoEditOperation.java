/*
 * Wraps a cloud image asset and creates it through the image rendition service in one of two ways.
 * openResource builds an id from the asset id parsed out of the file path, then saveLayers asks
 * the service to export the given layers to a target path and keeps the returned handle in
 * pendingTask. createResource builds an id from the file's URI, marks it with the Illustrator mime
 * type and uploads through uploadImage. Both report progress, completion and errors to the given
 * callback. The private constructor means instances come only from these two factories.
 */
package adobe.photo.error;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;

import lib.cloud.sdk.core.internal.events.PrivacyEvents;
import network.request.RequestHandle;
import asset.browser.model.ExtendedLocalItem;
import app.storage.model.IdValidator;
import app.ui.widget.ResultException;
import errors.NetworkError;
import app.dcx.manifest.FileUtils;
import lib.cloud.sdk.core.services.dcx.rendition.RenditionFilter;
import lib.cloud.sdk.core.services.dcx.rendition.RenditionOptions;
import lib.cloud.sdk.core.services.image.ImageCallback;
import lib.cloud.sdk.core.services.image.ImageRenditionService;
import lib.cloud.sdk.core.services.image.ImageResult;
import lib.cloud.sdk.core.services.image.OutputDisposition;
import lib.cloud.sdk.core.services.image.OutputRequest;
import app.cloud.CloudServiceType;

public class PhotoEditOperation extends ExtendedLocalItem {
    /**
     * Only saveLayers assigns this, from exportLayers, so it stays unset after createResource.
     */
    public RequestHandle pendingTask;

    private PhotoEditOperation(IdValidator idValidator, AdobeStorageResourceCollection adobeStorageResourceCollection) {
        super(idValidator, adobeStorageResourceCollection);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PhotoEditOperation) {
            return super.equals(o);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Returns null when no asset id can be parsed or the joined URI is malformed. The value
     * saveLayers returns is ignored, so if saveLayers stops early, the operation is still returned
     * but the callback is never called.
     */
    public static PhotoEditOperation openResource(String filePath, FileRef cloudFile, ArrayList<AssetFile> layers, boolean tag, ElementCollection<PhotoEditOperation,ResultException> callback, Handler handler) {
        String assetId = CloudAsset.parseAssetId(filePath);
        if (assetId == null) return null;

        URI uri = null;
        String uriString = FileUtils.join(cloudFile.baseUri.toString(), assetId);
        try {
            uri = new URI(uriString);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
        IdValidator idValidator = IdValidator.fromUri(uri);
        // Set after fromUri so that the parsed asset id replaces whatever the id derived from the
        // URI.
        idValidator.assetId = assetId;
        PhotoEditOperation adn = new PhotoEditOperation(idValidator, cloudFile.getCollection());
        adn.saveLayers(filePath, cloudFile, layers, tag, callback, handler);
        return adn;
    }

    public static void createResource(String filePath, @NonNull FileRef cloudFile, RenditionOptions options, RenditionFilter fileInterface, boolean tag, ElementCollection<PhotoEditOperation,ResultException> callback, Handler handler) {
        String query = cloudFile.getUri().toString();
        // The slash makes the path a child of the folder URI: "folder" plus "a.ai" becomes
        // "folder/a.ai" instead of "foldera.ai".
        if (!query.endsWith("/")) query = query + "/";
        query = query.concat(filePath);
        final String path = query;
        final IdValidator idValidator = IdValidator.fromString(path);
        final AdobeStorageResourceCollection collection = AdobeStorageResourceCollection.collectionFromHref(cloudFile.getUri());
        final PhotoEditOperation operation = new PhotoEditOperation(idValidator, collection);
        operation.setStorage(cloudFile.getServices());
        operation.setCreatedDate(new Date());
        // The id and the operation both carry the mime type, so each has it independently.
        idValidator.mimeType = "application/illustrator";
        operation.mimeType = "application/illustrator";

        if (cloudFile.getServices() != null) {
            ImageRenditionService service = (ImageRenditionService)cloudFile.getServices().getService(CloudServiceType.AdobeCloudServiceTypeImage);
            if (service == null) {
                // Callers must accept a null error here and at the other early failure below.
                callback.onError(null);
                return;
            }
            service.uploadImage(idValidator, options, fileInterface, tag, handler, new ImageCallback() {
                @Override
                public void onProgress(double progress) {
                    callback.onProgress(progress);
                }

                @Override
                public void onSuccess(ImageResult imageResult) {
                    ((CloudAsset) operation).outputUrl = idValidator.outputUrl;
                    // By this point the upload has finished and the output URL has been copied
                    // from the id onto the operation.
                    callback.onCompletion(operation);
                }

                @Override
                public void onError(NetworkError error) {
                    callback.onError(error);
                }
            });
        }
        else {
            callback.onError(null);
        }
    }

    /**
     * Returns null without sending any request when cloudFile or its image service is missing.
     * layers must not be null, because it is iterated directly.
     */
    private PhotoEditOperation saveLayers(final String filePath, final FileRef cloudFile, ArrayList<AssetFile> layers, boolean tag, final ElementCollection<PhotoEditOperation,ResultException> callback, Handler handler) {
        final PhotoEditOperation self = this;

        ImageRenditionService service = null;
        if (cloudFile == null) return null;
        if (cloudFile.getServices() != null) service = (ImageRenditionService)cloudFile.getServices().getService(CloudServiceType.AdobeCloudServiceTypeImage);
        if (service == null) return null;

        String query = cloudFile.baseUri.toString();
        query = FileUtils.join(query, filePath);

        OutputRequest request = new OutputRequest();
        request.disposition = OutputDisposition.AdobeImageOutputDispositionReference;
        request.path = query;
        // The export result is a reference at this path, and tag decides whether that reference is
        // kept.
        request.keepReference = tag;

        ArrayList<IdValidator> layerIds = new ArrayList<>();
        for (AssetFile layer : layers) {
            // Each layer becomes an id built from its URI, in the same order as the given list.
            layerIds.add(IdValidator.fromUri(layer.getUri()));
        }

        pendingTask = service.exportLayers(request, layerIds, new ImageCallback() {
            @Override
            public void onProgress(double progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onSuccess(ImageResult imageResult) {
                // The save event is tracked before completion is reported.
                PrivacyEvents.track("Product Saves", "Creative Cloud");
                callback.onCompletion(self);
            }

            @Override
            public void onError(NetworkError error) {
                // A cancelled request goes to onCancel and not to onError. error.getType() is read
                // without a null check.
                if (error.getType() == NetworkError.NetworkErrorType.AdobeNetworkErrorCancelled) {
                    callback.onCancel();
                }
                else {
                    callback.onError(error);
                }
            }
        }, handler);

        return this;
    }
}
