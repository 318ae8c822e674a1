/*
 * Uploads a local file to S3 in parts, then finalizes it with the service through an
 * UploadProtocol chosen from the server type. handleResponse records the file size and runs
 * uploadParts on a new thread. uploadParts parses an UploadSession from the response, sends each
 * part through an AmazonS3Client, checks each part's ETag against a local MD5, and completes the
 * multipart upload. On success, uploadMultipart sends the protocol's finalize request; on status
 * 202 it copies response headers into the identity and reports success. Each network call stores
 * its handle in uploadRequest and the worker in uploadThread, and cancel uses both to stop
 * whatever is running.
 */
package asset.upload.s3;

import android.os.Handler;

import app.photo.request.cache.AssetErrors;
import app.storage.model.IdValidator;
import app.web.callback.CloudStorage;
import app.web.callback.UploadCallback;
import e.a.d.b.i.t.upload.UploadStrategy;
import asset.upload.model.UploadResult;
import upload.s3.multipart.S3CreateUploadProtocol;
import upload.s3.multipart.S3FinalizeUploadProtocol;
import upload.s3.multipart.UploadProtocol;
import app.cloud.CloudServiceType;
import app.dcx.manifest.AssetHandle;
import app.dcx.manifest.DriveItem;
import app.dcx.manifest.OperationCallback;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.NetworkClient;
import network.request.Priority;
import network.request.RequestCallback;
import network.request.RequestHandle;
import errors.NetworkError;
import app.ui.widget.ResultException;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.UploadPartRequest;
import com.amazonaws.services.s3.model.UploadPartResult;
import com.amazonaws.services.s3.model.InitiateMultipartUploadRequest;
import com.amazonaws.services.s3.model.CompleteMultipartUploadRequest;
import com.amazonaws.services.s3.model.PartETag;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.event.ProgressEvent;
import com.amazonaws.mobileconnectors.s3.transfermanager.PersistableTransfer;
import com.amazonaws.mobileconnectors.s3.transfermanager.internal.S3ProgressListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class S3MultipartUploader extends UploadStrategy {

    /**
     * 5 MiB, or 5,242,880 bytes. Every part but the last has this size, and the last takes the
     * remainder.
     */
    private static int DEFAULT_PART_SIZE = 5 * 1024 * 1024;
    /**
     * Set by handleResponse for each upload; cancel interrupts it while it is alive.
     */
    public Thread uploadThread;
    public AmazonS3Client s3Client = null;
    private int partCounter = 0;
    /**
     * Chosen once from the server type in the constructor and used for every request build,
     * response parse and response check.
     */
    private UploadProtocol uploadStrategy;
    /**
     * Filled by uploadParts from the create response and also placed in the UploadResult it
     * returns.
     */
    private UploadSession session;
    /**
     * Handle of the latest network call. Each of the three request methods replaces it, and cancel
     * acts on it.
     */
    private RequestHandle uploadRequest;

    /**
     * The identity is kept as the inherited progressListener, and handleResponse later passes it
     * to uploadMultipart for the finalize step.
     */
    public S3MultipartUploader(final NetworkClient network, final CloudServiceType server, final IdValidator
            identity, final Boolean overwrite, final UploadCallback callback, final Handler handler) {
        uploadStrategy = createStrategy(server);
        this.callback = callback;
        this.progressListener = identity;
        this.handler = handler;
        this.overwrite = overwrite;
        this.network = network;
    }

    /**
     * Maps the service's error code string. RequestTimeTooSkewed and EntityTooLarge get their own
     * asset error codes, and any other code falls back to the generic direct-upload code.
     */
    private AssetErrorCode mapS3Error(final AmazonServiceException e) {
        final String errorCode = e.getErrorCode();
        switch (errorCode) {
            case "RequestTimeTooSkewed":
                return AssetErrorCode.AdobeAWSRequestTimeTooSkewedError;
            case "EntityTooLarge":
                return AssetErrorCode.AdobeAWSEntityTooLargeError;
            default:
                return AssetErrorCode.AdobeDirectUploadError;
        }
    }

    /**
     * Only the community and storage service types have a protocol. Any other type leaves
     * uploadStrategy null, so the uploader must be built with one of those two.
     */
    private UploadProtocol createStrategy(final CloudServiceType server) {
        UploadProtocol strategy;
        switch (server) {
            case AdobeCloudServiceTypeCommunity:
                strategy = new S3CreateUploadProtocol();
                break;
            case AdobeCloudServiceTypeStorage:
                strategy = new S3FinalizeUploadProtocol();
                break;
            default:
                strategy = null;
        }
        return strategy;
    }

    /**
     * Masks each byte with 0xFF so it reads as 0 to 255, then pads it to two lowercase digits.
     * Bytes 0x0A and -1 become 0a and ff, and a 16-byte MD5 becomes 32 characters.
     */
    private String toHex(final byte[] bytes) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            final String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Ignores case, so an uppercase hex value still matches the lowercase output of toHex.
     */
    public boolean md5Matches(final String md5, final byte[] digest) {
        return md5.equalsIgnoreCase(this.toHex(digest));
    }

    /**
     * Feeds exactly length bytes, starting at offset, into the digest without finishing it. The
     * caller then calls digest(), which also resets the digest for the next part.
     */
    private void digestPart(final MessageDigest digest, final File file, final long offset, final long length)
            throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(offset);
            final byte[] buffer = new byte[8192];
            long remaining = length;
            while (remaining > 0) {
                // The int cast holds because the count never exceeds the 8192-byte buffer; a full
                // 5 MiB part takes 640 reads.
                final int read = raf.read(buffer, 0, (int) Math.min(buffer.length, remaining));
                // Stops early if the file ends before length bytes, so the digest covers only the
                // bytes that were there.
                if (read < 0) {
                    break;
                }
                digest.update(buffer, 0, read);
                remaining -= read;
            }
        }
    }

    /**
     * Failures here are reported to the upload callback. A success is not reported from this
     * method.
     */
    public void uploadDirect(final UploadResult result, final DriveItem driveItem, final File file) {
        final HttpRequest requestBuilder = uploadStrategy.buildPartRequest(result, driveItem, file, overwrite,
                network);
        // The returned handle replaces uploadRequest so cancel can stop this call.
        uploadRequest = network.execute(requestBuilder, Priority.NORMAL, new RequestCallback() {
            @Override
            public void onError(final NetworkError networkError) {
                networkError.report();
                notifyError(callback, handler, CloudStorage.toAssetError(networkError));
            }

            @Override
            public void onSuccess(final HttpResponse response) {
                try {
                    uploadStrategy.checkResponse(response);
                } catch (final AssetError assetError) {
                    assetError.printStackTrace();
                    notifyError(callback, handler, assetError);
                }
            }
        }, handler);
    }

    public void uploadMultipart(final UploadResult result, final IdValidator identity, final File file) {

        // The protocol builds the finalize request from the part results, the identity and the
        // file.
        final HttpRequest request = uploadStrategy.buildFinalizeRequest(result, identity, file, overwrite, network);

        uploadRequest = network.execute(request, Priority.NORMAL, new RequestCallback() {
            @Override
            public void onError(final NetworkError error) {
                notifyError(callback, handler, CloudStorage.toAssetError(error));
            }

            @Override
            public void onSuccess(final HttpResponse response) {
                try {
                    uploadStrategy.checkResponse(response);
                    // Only status 202 counts as success. Any other status that passed
                    // checkResponse is turned into an asset error built from the response.
                    if (response.getStatusCode() == 202) {
                        // Headers are looked up by lowercase names, and only the first value of
                        // each is kept. A missing header leaves the identity's earlier value in
                        // place.
                        final Map<String, List<String>> headers = response.getHeaders();
                        if (headers != null) {
                            if (headers.containsKey("etag")) {
                                identity.etag = headers.get("etag").get(0);
                            }

                            if (headers.containsKey("x-resource-id")) {
                                identity.resourceId = headers.get("x-resource-id").get(0);
                            }

                            if (headers.containsKey("date")) {
                                identity.date = headers.get("date").get(0);
                            }

                            // handleResponse set totalBytes from the file length. A zero value, as
                            // for a missing file, leaves the identity's byte count unchanged.
                            if (totalBytes > 0) {
                                identity.setTotalBytes(totalBytes);
                            }
                        }
                        // The success callback receives the identity, which now carries the copied
                        // header values.
                        notifySuccess(callback, handler, identity);
                    } else {
                        final AssetError assetError = CloudStorage.fromResponse(response);
                        notifyError(callback, handler, assetError);
                    }
                } catch (final AssetError error) {
                    notifyError(callback, handler, error);
                }
            }
        }, handler);
    }

    public void beginUpload(final AssetHandle assetHandle, final DriveItem driveItem, final File file, final
    Boolean overwrite, final OperationCallback callback, final Handler handler) {

        // Stored in the inherited fields so later steps use this call's overwrite flag and handler
        // rather than the constructor's.
        this.overwrite = overwrite;
        this.handler = handler;

        final HttpRequest createMultipartUploadRequest = uploadStrategy.buildCreateRequest(assetHandle, driveItem, this.overwrite, network);

        uploadRequest = network.execute(createMultipartUploadRequest, Priority.NORMAL, new RequestCallback() {

            @Override
            public void onError(final NetworkError error) {
                error.logDetails();
                // Failures here go to the OperationCallback argument together with the drive item,
                // through notifyResult rather than notifyError.
                notifyResult(callback, handler, driveItem, CloudStorage.toAssetError(error));
            }

            @Override
            public void onSuccess(final HttpResponse response) {

                ResultException error = null;

                try {
                    final UploadResult result = new UploadResult();
                    if (result.getError() == null) {
                        uploadDirect(result, driveItem, file);
                    } else {
                        if (result.getError() != null) {
                            // Handle S3 upload exception
                            error = AssetErrors.create(AssetErrorCode.AdobeAssetErrorUnexpectedResponse,
                                    "S3 Upload Exception" + result.getError().getMessage());
                        } else if (!result.isIntegrityOk()) {
                            error = AssetErrors.create(AssetErrorCode.AdobeAssetErrorUnexpectedResponse,
                                    "S3 upload integrity of upload part failed");
                        } else {
                            // Handle unexpected response status code
                            error = AssetErrors.create(AssetErrorCode.AdobeAssetErrorUnexpectedResponse,
                                    "unexpected status code returned from S3 upload part request");
                        }
                    }
                    if (error != null) {
                        notifyResult(callback, handler, driveItem, error);
                    }

                    throw new AssetError(AssetErrorCode.AdobeAssetErrorBadRequest);

                } catch (final ResultException cloudStorageError) {
                    // Any ResultException from this block is reported to the operation callback
                    // with the drive item.
                    error = cloudStorageError;
                    notifyResult(callback, handler, driveItem, error);
                    error.printStackTrace();
                }
            }
        }, handler);
    }

    public UploadResult uploadParts(final HttpResponse response, final File file) throws AssetError {

        final List<String> partETags = new ArrayList<>();
        boolean integrityOk = true; // an empty file has no part to mismatch
        AssetError error = null;

        // The protocol turns the create response into the session whose ARN and token address
        // every part.
        session = uploadStrategy.parseResponse(response);

        // Credentials come from the session. A new client is made on each call and kept in the
        // public field.
        s3Client = new AmazonS3Client(session.getCredentials());
        // The setting s3.server.url points the client at another S3 host than the default one.
        if (System.getProperty("s3.server.url") != null) {
            s3Client.setEndpoint(System.getProperty("s3.server.url"));
        }
        final List<PartETag> partTags = new ArrayList<>();

        // Read once, so the loop covers the size the file had at this point. An empty file skips
        // the loop and goes straight to completion with no parts.
        final long contentLength = file.length();
        long filePosition = 0; // Next byte location to add to request
        long partSize = DEFAULT_PART_SIZE;

        // built but never sent
        new InitiateMultipartUploadRequest(session.getAccountId(), session.getAssetId());

        try {
            // Created once and reused across parts, because digest() resets it after each one.
            final MessageDigest md5Digest = MessageDigest.getInstance("MD5");

            int partNumber = 1;
            // A one-element array, so the anonymous listener can add to it. It spans all parts, so
            // progress is a percentage of the whole file.
            final long[] bytesTransferredSoFar = {0};

            while (filePosition < contentLength) {
                // part size
                partSize = Math.min(partSize, (contentLength - filePosition));

                // The bucket is the ARN's account id and the key is its asset id. The session
                // token serves as the multipart upload id, and part numbers start at 1.
                final UploadPartRequest uploadRequest = new UploadPartRequest()
                        .withBucketName(session.getAccountId())
                        .withKey(session.getAssetId())
                        .withUploadId(session.getSessionToken())
                        .withPartNumber(partNumber)
                        .withFileOffset(filePosition)
                        .withFile(file)
                        .withPartSize(partSize);

                final long fileSize = contentLength;
                uploadRequest.setGeneralProgressListener(new S3ProgressListener() {
                    @Override
                    public void onPersistableTransfer(final PersistableTransfer progressEvent) {

                    }

                    @Override
                    public void progressChanged(final ProgressEvent fileDownloadObject) {

                        bytesTransferredSoFar[0] += fileDownloadObject.getBytesTransferred();
                        // Sending 6 MiB of a 12 MiB file reports 50.0.
                        notifyProgress(callback, handler, bytesTransferredSoFar[0] * 100.0 / fileSize);
                    }
                });

                // Blocks the current thread, the worker started by handleResponse, until the part
                // is stored or the call fails.
                final UploadPartResult uploadResult = s3Client.uploadPart(uploadRequest);
                final String s3Md5 = uploadResult.getETag();
                partETags.add(s3Md5);
                // Rereads the same byte range from disk after the upload to hash it locally.
                this.digestPart(md5Digest, file, filePosition, partSize);
                integrityOk = this.md5Matches(s3Md5, md5Digest.digest()); // verify
                // The PartETags are kept in part order for the completion request.
                partTags.add(uploadResult.getPartETag());

                filePosition += partSize;
                partNumber++;
            }

            // Complete upload.
            final CompleteMultipartUploadRequest completeMultipartUploadRequest =
                    new CompleteMultipartUploadRequest(
                            session.getAccountId(),
                            session.getAssetId(),
                            session.getSessionToken(),
                            partTags);

            // Lists every uploaded part. It is reached only when all parts went up without an
            // exception.
            s3Client.completeMultipartUpload(completeMultipartUploadRequest);
        } catch (final AmazonServiceException exception) {
            // Service errors are mapped by their error code and wrapped, with the exception kept
            // as the cause.
            final AssetErrorCode errorCode = mapS3Error(exception);
            error = AssetErrors.createWithCause(errorCode, null, exception);
        } catch (final Exception exception) {
            final AssetErrorCode errorCode;
            // A cancellation is recognised only when the exception's text equals this string,
            // ignoring case. Any other exception is printed and mapped to the generic upload
            // error.
            if ("com.amazonaws.AbortedException: ".equalsIgnoreCase(exception.toString())) {
                errorCode = AssetErrorCode.AdobeAssetErrorCancelled;
            } else {
                exception.printStackTrace();
                errorCode = AssetErrorCode.AdobeDirectUploadError;
            }
            error = AssetErrors.createWithCause(errorCode, null, exception);
        }

        // Built on both success and failure. After a failure, partETags holds only the tags of the
        // parts that finished first.
        final UploadResult result = new UploadResult();
        result.setError(error); // error found, null otherwise
        result.setPartETags(partETags);
        result.setIntegrityOk(integrityOk);
        result.setSession(session);

        return result;
    }

    @Override
    public void cancel() {
        // Skips a handle that has already finished or been cancelled.
        if (uploadRequest != null && !uploadRequest.isFinished() && !uploadRequest.isCancelled()) {
            uploadRequest.cancel();
        }

        // Interrupting only sets the worker's interrupt flag; the blocking call stops early only
        // if it reacts to interrupts.
        if (uploadThread != null && uploadThread.isAlive()) {
            uploadThread.interrupt();
        }
    }

    @Override
    public void handleResponse(final HttpResponse response, final File file) {
        // Sets totalBytes before the worker starts, so uploadMultipart can copy it into the
        // identity. A null or missing file leaves the previous value.
        if (file != null && file.exists()) {
            this.totalBytes = file.length();
        }

        final Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    final UploadResult result = uploadParts(response, file);
                    // Finalizes only when no error was recorded and the integrity check held.
                    if (result.getError() == null && result.isIntegrityOk()) {
                        uploadMultipart(result, progressListener, file);
                    } else if (result.getError() != null) {
                        // Handle S3 upload exception
                        notifyError(callback, handler, (AssetError) result.getError());
                    } else if (!result.isIntegrityOk()) {
                        // Reached when the parts went up without error but the integrity flag came
                        // back false.
                        notifyError(callback, handler,
                                AssetErrors.create(AssetErrorCode.AdobeAssetErrorUnexpectedResponse,
                                        "S3 upload integrity of upload part failed"));
                    } else {
                        // Handle unexpected response status code
                        notifyError(callback, handler,
                                AssetErrors.create(AssetErrorCode.AdobeAssetErrorUnexpectedResponse,
                                        "unexpected status code returned from S3 upload part request"));
                    }
                } catch (final AssetError error) {
                    // Errors that uploadParts throws, rather than returns in its result, land
                    // here.
                    notifyError(callback, handler, error);
                }
            }
        };

        // Each call makes a new thread. All S3 work and the finalize request start from it, off
        // the caller's thread.
        uploadThread = new Thread(r);
        uploadThread.start();
    }
}
