/*
 * Uploads a local file to cloud storage in two phases. start stores the target, file, overwrite
 * flag, callback and callback handler, then initiateUpload sends a PUT that asks the service to
 * open the upload. The content type of the response selects an S3 or Azure UploadStrategy. That
 * strategy's handleResponse is then posted to the main looper to carry out the transfer, and
 * cancel forwards to it. Failures reach the UploadCallback through reportError, posted on the
 * callback handler when one is given.
 */
package e.a.d.b.i.t.upload;

import android.os.Handler;
import android.os.Looper;

import errors.NetworkError;
import app.storage.model.IdValidator;
import app.web.callback.CloudStorage;
import app.web.callback.UploadCallback;
import e.a.d.b.i.t.h0.azureupload.AzureCloudUpload;
import asset.upload.s3.S3MultipartUploader;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.NetworkClient;
import network.request.Priority;
import network.request.RequestCallback;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import adobe.photo.error.AssetError;
import app.cloud.CloudServiceType;
import app.dcx.manifest.AssetHandle;
import app.dcx.manifest.DriveItem;
import app.dcx.manifest.OperationCallback;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class UploadSession {

    /**
     * Passed unchanged to whichever strategy the initiate response selects.
     */
    private final CloudServiceType cloudContext;
    /**
     * Stays null until an initiate response with a recognised credentials type arrives. Both
     * cancel and the main-thread post depend on it.
     */
    private UploadStrategy strategy;

    /**
     * Error callbacks are posted to this handler. It is also passed to sendRequest along with the
     * initiate request.
     */
    public Handler callbackHandler;
    /**
     * Its id supplies the item path that is appended to the base URL, and its type becomes the
     * Content-Type header.
     */
    public IdValidator progressListener;
    public UploadCallback callback;

    private File localFile;
    public Boolean overwrite;

    public long startOffset;
    /**
     * Created on each accepted initiate response, and used to run the strategy's handleResponse on
     * the main thread.
     */
    private Handler mainHandler;

    public NetworkClient network;

    public UploadSession(NetworkClient networkClient, CloudServiceType cloudContext) {
        this.network = networkClient;
        this.cloudContext = cloudContext;
    }

    /**
     * Forwards to the session's dispatchError. Every failure path in initiateUpload reports
     * through here.
     */
    public static void reportError(UploadSession u, UploadCallback callback, Handler handler, final AssetError error) {
        u.dispatchError(callback, handler, error);
    }

    /**
     * Delivers a single error to the callback. When a handler is given, the error is posted so the
     * callback runs on that handler's thread.
     */
    private void dispatchError(final UploadCallback callback, final Handler handler, final AssetError error) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(error);
                }
            });
        } else {
            // Without a handler the callback runs on the current thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(error);
                }
            }).run();
        }
    }

    private void performTransfer(AssetHandle remoteItem, DriveItem destinationDirectory, File localFile,
            Boolean overwrite, OperationCallback callback, Handler handler) {
    }

    private void startTransfer(DriveItem destinationDirectory, AssetHandle remoteItem, File localFile,
            Boolean overwrite, OperationCallback callback, Handler handler) {
        performTransfer(remoteItem, destinationDirectory, localFile, overwrite, callback, handler);
    }

    /**
     * Does nothing while no strategy has been chosen. A cancel made while the initiate request is
     * still in flight therefore does not stop the strategy that the response creates later.
     */
    public void cancel() {
        if (strategy != null) {
            strategy.cancel();
        }
    }

    public void initiateUpload() {
        String itemHref;
        try {
            itemHref = this.progressListener.id.toString();
            String initiateHref = this.network.getBaseURL() + itemHref + "/:raw?mode=initiate";
            URL initiateURL = new URL(initiateHref);

            HttpRequest request = new HttpRequest(initiateURL, HttpMethod.AdobeNetworkHttpRequestMethodPUT, null);
            // A null type is sent as an empty Content-Type.
            request.setHeader("Content-Type", this.progressListener.type == null ? "" : this.progressListener.type);
            // The whole file size in bytes. File.length gives 0 for a file that does not exist.
            request.setHeader("X-Content-Length", String.valueOf(this.localFile.length()));
            // Lists both credential media types, so the service may answer with either backend's
            // credentials.
            request.setHeader("Accept", "application/vnd.adobe.azurecredentials+json,application/vnd.adobe.s3credentials+json");
            // If-Match * is sent only when overwrite is false. overwrite must not be null here,
            // because it is unboxed.
            if (!overwrite) {
                request.setHeader("If-Match", "*");
            }
            this.network.sendRequest(request, Priority.NORMAL, new RequestCallback() {
                @Override
                public void onSuccess(final HttpResponse result) {
                    // Only a 202 with no error counts as an accepted initiate. Any other status
                    // goes to the error branch below.
                    if (result.getError() == null && result.getStatusCode() == 202) {
                        // The content type tells which storage backend issued the upload credentials
                        String contentType = result.getHeaders().get("content-type").get(0);
                        // A type matching neither credential kind clears the strategy, so the
                        // upload stops here and the callback gets an error.
                        if (contentType.equalsIgnoreCase("application/vnd.adobe.s3credentials+json")) {
                            // The S3 and Azure uploaders receive the same session values: network
                            // client, cloud context, target, overwrite flag, callback and callback
                            // handler.
                            setStrategy(UploadSession.this, new S3MultipartUploader(UploadSession.this.network, getCloudContext(UploadSession.this), UploadSession.this.progressListener, UploadSession.this.overwrite, UploadSession.this.callback, UploadSession.this.callbackHandler));
                        } else if (contentType.equalsIgnoreCase("application/vnd.adobe.azurecredentials+json")) {
                            setStrategy(UploadSession.this, new AzureCloudUpload(UploadSession.this.network, getCloudContext(UploadSession.this), UploadSession.this.progressListener, UploadSession.this.overwrite, UploadSession.this.callback, UploadSession.this.callbackHandler));
                        } else {
                            setStrategy(UploadSession.this, null);
                            reportError(UploadSession.this, UploadSession.this.callback, UploadSession.this.callbackHandler,
                                    CloudStorage.createErrorFromResponse(result));
                        }
                        // Only the two recognised content types leave a strategy set, so only they
                        // reach the transfer step.
                        if (getStrategy(UploadSession.this) != null) {
                            // A new main-looper Handler is made for each accepted response and
                            // stored on the session.
                            setMainHandler(UploadSession.this, new Handler(Looper.getMainLooper()));
                            Runnable uploadRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // handleResponse receives the initiate response and the file
                                    // the session was started with. The transfer itself is carried
                                    // out by the strategy.
                                    getStrategy(UploadSession.this).handleResponse(result, getLocalFile(UploadSession.this));
                                }
                            };
                            // Posting makes handleResponse run later on the main thread, whichever
                            // thread delivered the response.
                            getMainHandler(UploadSession.this).post(uploadRunnable);
                        }
                    } else {
                        // Covers non-202 statuses and responses that carry an error. The
                        // AssetError is built from the response.
                        reportError(UploadSession.this, UploadSession.this.callback, UploadSession.this.callbackHandler,
                                CloudStorage.createErrorFromResponse(result));
                    }
                }

                @Override
                public void onError(NetworkError networkError) {
                    // A transport failure becomes an AssetError built from the network error.
                    reportError(UploadSession.this, UploadSession.this.callback, UploadSession.this.callbackHandler,
                            CloudStorage.createErrorFromNetworkError(networkError));
                }
            }, this.callbackHandler);
        } catch (MalformedURLException e) {
            Logger.log(LogLevel.WARN, "Error forming init url", e.getMessage());
        }
    }

    /**
     * These static accessors take the session as an explicit argument. The setters below return
     * the value they store.
     */
    public static UploadStrategy getStrategy(UploadSession u) {
        return u.strategy;
    }

    public static UploadStrategy setStrategy(UploadSession u, UploadStrategy strategy) {
        u.strategy = strategy;
        return strategy;
    }

    public static CloudServiceType getCloudContext(UploadSession u) {
        return u.cloudContext;
    }

    public static Handler getMainHandler(UploadSession u) {
        return u.mainHandler;
    }

    public static Handler setMainHandler(UploadSession u, Handler handler) {
        u.mainHandler = handler;
        return handler;
    }

    public static File getLocalFile(UploadSession u) {
        return u.localFile;
    }

    /**
     * Stores every argument before calling initiateUpload, which reads them all. Calling start
     * again on the same session replaces them and sends a new initiate request.
     */
    public void start(final IdValidator progressListener, File localFile, Boolean overwrite,
            final UploadCallback callback, Handler handler) {
        this.callback = callback;
        this.progressListener = progressListener;
        this.callbackHandler = handler;
        this.overwrite = overwrite;
        this.localFile = localFile;

        initiateUpload();
    }
}
