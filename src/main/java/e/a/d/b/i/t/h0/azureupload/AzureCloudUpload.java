/*
 * Uploads a local file to Azure blob storage in fixed-size blocks, then asks the service to
 * finalize the asset. handleResponse records the file size and passes the server response to
 * startUpload, which parses the session and runs BlockUploadTask in the background. That task
 * uploads each block, records its id through onFailure, reports percent progress through
 * onProgress, commits the block list, and then calls onComplete on the main thread. onComplete
 * either reports the stored error or calls finalizeUpload, which hashes the file; SessionCallback
 * then sends a commit request built from the collected block ids and the MD5 hash.
 * ResponseCallback treats status 202 as success, copies the etag, resource id and date headers
 * onto the IdValidator, and reports completion; every other outcome goes to the error callback.
 */
package e.a.d.b.i.t.h0.azureupload;

import android.os.AsyncTask;
import android.os.Handler;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import network.request.HttpRequest;
import network.request.NetworkClient;
import network.request.HttpResponse;
import network.request.Priority;
import network.request.RequestCallback;
import app.storage.model.IdValidator;
import app.web.callback.CloudStorage;
import app.web.callback.UploadCallback;
import app.photo.request.cache.AssetErrors;
import app.cloud.sdk.core.internal.storage.common.util.HashCallback;
import app.photo.request.cache.HashUtils;
import e.a.d.b.i.t.upload.UploadStrategy;
import app.storage.upload.AzureUploadDelegate;
import app.storage.upload.UploadDelegate;
import app.storage.upload.UploadListener;
import asset.upload.model.UploadResult;
import errors.NetworkError;
import app.cloud.CloudServiceType;
import app.dcx.manifest.AssetHandle;
import app.dcx.manifest.DriveItem;
import app.dcx.manifest.OperationCallback;
import com.microsoft.azure.storage.StorageException;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.microsoft.azure.storage.blob.BlockEntry;
import com.microsoft.azure.storage.core.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AzureCloudUpload extends UploadStrategy implements UploadListener {

    /**
     * Fixed size of every block except the last; a 1,300,000-byte file splits into blocks of
     * 524288, 524288 and 251424 bytes.
     */
    private static int blockSize = 512 * 1024; // 512 KB

    /**
     * Parses the session info and builds the commit request; createStorage leaves it null for any
     * service type other than AdobeCloudServiceTypeStorage.
     */
    private UploadDelegate storageProvider;
    /**
     * Kept so cancel can stop the block task that is running.
     */
    private BlockUploadTask uploadTask;

    // Maintain a list of blockIds for this file
    public List<String> blockIds = new ArrayList<String>();

    /**
     * Only stores collaborators; the upload begins later, when handleResponse receives the server
     * response. The overwrite flag is later sent to createCommitRequest through isResumable.
     */
    public AzureCloudUpload(NetworkClient network, CloudServiceType uploadType, IdValidator listener, Boolean overwrite,
                            UploadCallback psRequest, Handler handler) {

        this.network = network;
        this.storageProvider = createStorage(uploadType);
        this.progressListener = listener;
        this.callback = psRequest;
        this.handler = handler;
        this.overwrite = overwrite;
    }

    private UploadDelegate createStorage(CloudServiceType uploadType) {
        UploadDelegate storage = null;
        switch (uploadType) {
            case AdobeCloudServiceTypeStorage:
                storage = new AzureUploadDelegate();
                break;
        }
        return storage;
    }

    public void onStart(UploadResult uploadResult, DriveItem asset, File file) {
    }

    /**
     * Reached from onPostExecute after the block task returns. A null error means every block was
     * uploaded and committed, so the finalize step follows; any stored error, including a missing
     * session, is wrapped as a direct-upload error instead.
     */
    @Override
    public void onComplete(UploadResult uploadResult, File file) {
        if (uploadResult.getError() == null) {
            finalizeUpload(uploadResult, progressListener, file);
        } else {
            AssetError error = AssetErrors.createAssetError(AssetErrorCode.AdobeDirectUploadError, null, uploadResult.getError());
            notifyError(callback, handler, error);
        }
    }

    /**
     * The block task calls this right after each uploadBlock returns, so the list keeps block
     * order; finalizeUpload later sends this list in the commit request.
     */
    @Override
    public void onFailure(String blockId) {
        // Keep the id of every uploaded block for the commit request
        blockIds.add(blockId);
    }

    /**
     * The task is started even when parsing gives no session. It then finds no AzureCloudInfo,
     * replaces the error with its own and returns, so the failure still reaches onComplete. The
     * returned UploadResult is the same object the task fills in.
     */
    public UploadResult startUpload(HttpResponse response, File file) {
        AzureCloudInfo cloudStorage = storageProvider.parseUploadInfo(response);
        UploadResult uploadResult = new UploadResult();
        if (cloudStorage != null) {
            uploadResult.setSession(cloudStorage);
        } else {
            uploadResult.setError(new Exception("Azure cloud information empty"));
        }
        uploadTask = new BlockUploadTask(this, uploadResult, file);
        uploadTask.execute();

        return uploadResult;
    }

    @Override
    public void onProgress(Double progress) {
        // The progress value is a percent from 0 to 100, computed by the block task on its
        // background thread.
        notifyProgress(callback, handler, progress);
    }

    /**
     * The finalize URL is the client's base URL, then the asset href, then /:raw?mode=finalize.
     * Hashing runs through a callback, and SessionCallback continues once the hash is ready. A
     * malformed URL is only printed, so no callback fires in that case.
     */
    public void finalizeUpload(UploadResult uploadResult, IdValidator listener, File file) {
        String assetId = listener.href.toString();
        try {
            URL finalizeUrl = new URL(network.getBaseUrl() + assetId + "/:raw?mode=finalize");
            HashUtils.computeHash(file.getPath(), false,
                    new SessionCallback(this, listener, file, finalizeUrl, uploadResult));

        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Static class that holds the listener only through a WeakReference, so a pending task does
     * not keep the strategy reachable by itself.
     */
    public static class BlockUploadTask extends AsyncTask<Void, Void, Void> {

        private UploadResult uploadResult;
        private File file;
        private WeakReference<UploadListener> listener;

        public BlockUploadTask(UploadListener listener, UploadResult uploadResult, File file) {
            this.uploadResult = uploadResult;
            this.file = file;
            this.listener = new WeakReference<>(listener);
        }

        /**
         * Zero-pads the number to five digits after an "n" so the ids share one length, as Azure
         * requires within a blob, then Base64-encodes the bytes. For example, 7 gives n00007 and
         * 123 gives n00123. From 100000 on, the unencoded id has seven characters.
         */
        private String buildBlockId(int blockId) {
            String blockIdFormatted;
            if (blockId < 10) {
                blockIdFormatted = "n0000" + Integer.toString(blockId);
            } else if (blockId < 100) {
                blockIdFormatted = "n000" + Integer.toString(blockId);
            } else if (blockId < 1000) {
                blockIdFormatted = "n00" + Integer.toString(blockId);
            } else if (blockId < 10000) {
                blockIdFormatted = "n0" + Integer.toString(blockId);
            } else {
                blockIdFormatted = "n" + Integer.toString(blockId);
            }

            return Base64.encode(blockIdFormatted.getBytes());
        }

        @Override
        public Void doInBackground(Void... params) {
            // Upload each block
            InputStream inp = null;
            // A session of another type, or no session at all, skips the upload and records an
            // error.
            if (uploadResult.getSession() instanceof AzureCloudInfo) {
                try {
                    AzureCloudInfo blobBase = (AzureCloudInfo) uploadResult.getSession();
                    CloudBlockBlob blob = new CloudBlockBlob(blobBase.getBlobUri());
                    inp = new FileInputStream(file.getAbsolutePath());
                    // Block numbers start at 1, because the counter is incremented before its
                    // first use.
                    int blockId = 0;
                    long fileSize;
                    int bytesRead;
                    int uploadblockSize = getBlockSize();

                    // remainingBytes counts down to zero, while fileSize keeps the starting length
                    // for progress. An empty file skips the loop and commits an empty block list.
                    long remainingBytes = file.length();
                    fileSize = remainingBytes;
                    // List for maintaining the list of block IDs
                    ArrayList<BlockEntry> blockList = new ArrayList<BlockEntry>();
                    // Run while file data remains
                    while (remainingBytes > 0) {
                        // If the task has been cancelled, then stop
                        if (isCancelled()) {
                            // Leaving early also skips the commit below, so blocks already sent
                            // stay uncommitted.
                            break;
                        }
                        // Increment the block number
                        blockId++;
                        // Set the size of this block
                        if (remainingBytes >= uploadblockSize) {
                            bytesRead = uploadblockSize;
                        } else {
                            // Only the last block can be shorter than uploadblockSize; the cast is
                            // within range because remainingBytes is below an int block size here.
                            bytesRead = (int) remainingBytes;
                        }

                        // Build the blockId
                        String blockIdFormatted = buildBlockId(blockId);

                        // add block to list
                        blockList.add(new BlockEntry(blockIdFormatted));

                        // upload block
                        long length = bytesRead;
                        // uploadBlock reads length bytes from the one shared stream, so successive
                        // calls move through the file in order and each block matches its id.
                        blob.uploadBlock(blockIdFormatted, inp, length);

                        // Substract the bytes uplaoded
                        remainingBytes -= length;

                        // Record the uploaded block id and report progress
                        listener.get().onFailure(blockIdFormatted);
                        // Percent of bytes sent so far. In the 1,300,000-byte example, after the
                        // second block: 1048576 / 1300000 * 100 ≈ 80.66.
                        listener.get().onProgress(((double) (fileSize - remainingBytes) / (double) fileSize) * 100);
                    }
                    // The commit runs only after the loop has sent every block; it makes the
                    // uploaded blocks the blob content in list order.
                    if (!isCancelled()) {
                        // Commit the blocks
                        blob.commitBlockList(blockList);
                    }
                } catch (StorageException e) {
                    // Failures are stored on the shared UploadResult instead of thrown, so
                    // onComplete sees them and skips the finalize step.
                    uploadResult.setError(e);
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    uploadResult.setError(e);
                    e.printStackTrace();
                } catch (Exception ex) {
                    uploadResult.setError(ex);
                    ex.printStackTrace();
                } finally {
                    // The finally block closes the file stream whether the loop finished, was
                    // cancelled or threw.
                    if (inp != null) {
                        try {
                            inp.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                uploadResult.setError(new Exception("Unable to fetch azure cloud information"));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aResult) {
            super.onPostExecute(aResult);
            // AsyncTask runs this on the main thread after doInBackground; it calls onCancelled
            // instead when the task was cancelled, so a cancelled upload never reaches onComplete
            // from here.
            listener.get().onComplete(uploadResult, file);
        }
    }

    public void onResume(AssetHandle uploadingAsset, DriveItem asset, File file, Boolean overwrite,
                         OperationCallback callback, Handler handler) {
    }

    /**
     * Carries the finalize context into the hash callback: the strategy, the asset's IdValidator,
     * the file, the finalize URL and the result holding the Azure session.
     */
    private class SessionCallback implements HashCallback {
        private final AzureCloudUpload azureUpload;
        private final IdValidator idValidator;
        private final File file;
        private final URL url;
        private final UploadResult uploadResult;

        public SessionCallback(AzureCloudUpload azureUpload, IdValidator idValidator, File file, URL url,
                               UploadResult uploadResult) {
            this.azureUpload = azureUpload;
            this.idValidator = idValidator;
            this.file = file;
            this.url = url;
            this.uploadResult = uploadResult;
        }

        @Override
        public void onHash(String md5Hash) {
            // A null hash counts as a failure and is reported as a direct-upload error without
            // sending the commit request.
            if (md5Hash != null) {
                // The commit request combines the block ids gathered during the upload, the Azure
                // session, the MD5 hash and the overwrite flag; the outer-class static accessors
                // supply the storage, client and handler.
                HttpRequest request = AzureCloudUpload.getStorage(this.azureUpload).createCommitRequest(idValidator,
                        file, url,
                        azureUpload.blockIds,
                        (AzureCloudInfo) uploadResult.getSession(),
                        md5Hash, isResumable(azureUpload));
                AzureCloudUpload.getHttpClient(azureUpload).executeRequest(request, Priority.NORMAL,
                        new ResponseCallback(this),
                        AzureCloudUpload.getCallbackHandler(azureUpload));
            } else {
                AssetError error = AssetErrors.createAssetError(AssetErrorCode.AdobeDirectUploadError, null,
                        new Exception("Unable to compute file hash"));
                AzureCloudUpload.notifyFailure(azureUpload, AzureCloudUpload.getUploadAsset(azureUpload),
                        AzureCloudUpload.getHandler(azureUpload), error);
            }
        }

      /**
       * Handles the reply to the commit request; network failures are converted through
       * CloudStorage.errorFromNetworkError.
       */
      private class ResponseCallback implements RequestCallback
      {
        private final SessionCallback sessionCallback;

        public ResponseCallback(SessionCallback sessionCallback)
        {
          this.sessionCallback = sessionCallback;
        }

        @Override
        public void onError(NetworkError err)
        {
          AzureCloudUpload.notifyFailure(sessionCallback.azureUpload, AzureCloudUpload.getUploadAsset(sessionCallback.azureUpload), AzureCloudUpload.getHandler(sessionCallback.azureUpload), CloudStorage.errorFromNetworkError(err));
        }

        @Override
        public void onSuccess(HttpResponse serverResponse)
        {
          // Only 202 counts as success; any other status, even 200, becomes an error built from
          // the response.
          if (serverResponse.getStatusCode() == 202)
          {
            // Copy the response headers onto the asset
            Map<String, List<String>> headers = serverResponse.getHeaders();
            if (headers != null)
            {
              if(headers.containsKey("etag")){
                // Only the first value of each header is kept, and a header missing from the map
                // leaves that asset field unchanged.
                sessionCallback.idValidator.etag = headers.get("etag").get(0);
              }
              if (headers.containsKey("x-resource-id"))
                sessionCallback.idValidator.resourceId = headers.get("x-resource-id").get(0);
              if (headers.containsKey("date"))
                sessionCallback.idValidator.date = headers.get("date").get(0);
              // The size is set only when the recorded length is positive; both accessors read
              // totalBytes, which handleResponse sets.
              if (AzureCloudUpload.getFileLength(sessionCallback.azureUpload) > 0L)
                sessionCallback.idValidator.setSize(AzureCloudUpload.getTotalLength(sessionCallback.azureUpload));
            }
            // Completion is reported for a 202 reply even when the header map is null.
            AzureCloudUpload.notifyComplete(sessionCallback.azureUpload, AzureCloudUpload.getUploadRequest(sessionCallback.azureUpload), AzureCloudUpload.getMainHandler(sessionCallback.azureUpload), sessionCallback.idValidator);
          }
          else
          {
            AssetError error = CloudStorage.errorFromResponse(serverResponse);
            AzureCloudUpload.reportError(sessionCallback.azureUpload, AzureCloudUpload.getAssetHolder(sessionCallback.azureUpload), AzureCloudUpload.getUiHandler(sessionCallback.azureUpload), error);
          }
        }
      }

    }

    @Override
    public void cancel() {
        // The cancelled error is reported only when a task exists and cancel(true) returns true,
        // meaning it had not already finished; the loop checks isCancelled before each block.
        if (uploadTask != null && uploadTask.cancel(true)) {
            notifyError(callback, handler, new AssetError(AssetErrorCode.AdobeAssetErrorCancelled));
        }
    }

    @Override
    public void handleResponse(HttpResponse serverResponse, File file) {

        // Record the total size of the file
        if (file != null && file.exists()) {
            // Recorded before the upload so the commit reply can set the asset size. A missing
            // file leaves totalBytes unchanged, and the block task then stores an error when it
            // opens the file.
            totalBytes = file.length();
        }
        startUpload(serverResponse, file);
    }

    /**
     * Returns the overwrite flag given to the constructor; SessionCallback passes it to
     * createCommitRequest.
     */
    public static Boolean isResumable(AzureCloudUpload azureUpload) {
        return azureUpload.overwrite;
    }

    /**
     * These static accessors give the nested callbacks the instance's fields and notify methods.
     * Several read the same field: getHandler, getCallbackHandler, getMainHandler and getUiHandler
     * all return handler.
     */
    public static UploadDelegate getStorage(AzureCloudUpload azureUpload) {
        return azureUpload.storageProvider;
    }

    public static UploadCallback getUploadAsset(AzureCloudUpload azureUpload) {
        return azureUpload.callback;
    }

    public static Handler getHandler(AzureCloudUpload azureUpload) {
        return azureUpload.handler;
    }

    public static void notifyFailure(AzureCloudUpload azureUpload, UploadCallback uploadCallback, Handler handler, AssetError error) {
        azureUpload.notifyError(uploadCallback, handler, error);
    }

    public static Handler getCallbackHandler(AzureCloudUpload azureUpload) {
        return azureUpload.handler;
    }

    public static NetworkClient getHttpClient(AzureCloudUpload azureUpload) {
        return azureUpload.network;
    }

    /**
     * Shared by every upload, because blockSize is static.
     */
    public static int getBlockSize() {
        return blockSize;
    }

    public static long getFileLength(AzureCloudUpload azureUpload) {
        return azureUpload.totalBytes;
    }

    public static long getTotalLength(AzureCloudUpload azureUpload) {
        return azureUpload.totalBytes;
    }

    public static UploadCallback getUploadRequest(AzureCloudUpload azureUpload) {
        return azureUpload.callback;
    }

    public static Handler getMainHandler(AzureCloudUpload azureUpload) {
        return azureUpload.handler;
    }

    public static void notifyComplete(AzureCloudUpload azureUpload, UploadCallback callback, Handler handler, IdValidator idValidator) {
        azureUpload.notifySuccess(callback, handler, idValidator);
    }

    public static UploadCallback getAssetHolder(AzureCloudUpload azureUpload) {
        return azureUpload.callback;
    }

    public static Handler getUiHandler(AzureCloudUpload azureUpload) {
        return azureUpload.handler;
    }

    public static void reportError(AzureCloudUpload azureUpload, UploadCallback uploadCallback, Handler handler, AssetError error) {
        azureUpload.notifyError(uploadCallback, handler, error);
    }
}
