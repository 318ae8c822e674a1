package upload.s3.multipart;

import app.dcx.manifest.AssetHandle;
import app.dcx.manifest.DriveItem;
import adobe.photo.error.AssetError;
import asset.upload.model.UploadResult;
import asset.upload.s3.UploadSession;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.NetworkClient;
import app.storage.model.IdValidator;

import java.io.File;

/**
 * Interface for creating the various upload requests.
 *
 * The order of these operations is as follows:
 * <ol><li>buildCreateRequest - Build the POST request to create the session.</li>
 * <li>buildPartRequest - Create a request for a single part of the upload.</li>
 * <li>buildFinalizeRequest - Create a PUT request for finalizing the upload.</li></ol>
 */
public interface UploadProtocol {

    /**
     * Parse the response.
     * @param response      The response to process.
     * @return the results.
     */
    UploadSession parseResponse(HttpResponse response) throws AssetError;

    /**
     * Check the response for errors.
     * @param response      The response to check.
     */
    void checkResponse(HttpResponse response) throws AssetError;

    /**
     * Build a multipart init HTTP request.
     *
     * @param assetHandle   The asset location.
     * @param driveItem     Information about the upload.
     * @param clobber       False adds an "If-Match: *" condition to the request.
     * @param networkClient Provides the base URL.
     * @return The HTTP request.
     */
    HttpRequest buildCreateRequest(AssetHandle assetHandle, DriveItem driveItem, Boolean clobber,
            NetworkClient networkClient);

    /**
     * Create an HTTP request for uploading an individual part.
     *
     * @param result        Object containing the upload session details.
     * @param driveItem     Information about the upload.
     * @param partFile      The file containing the part data.
     * @param clobber       False adds an "If-Match: *" condition to the request.
     * @param networkClient Provides the base URL.
     * @return The HTTP request.
     */
    HttpRequest buildPartRequest(UploadResult result, DriveItem driveItem, File partFile,
            Boolean clobber, NetworkClient networkClient);

    /**
     * Build the finalize request.
     *
     * @param result        Object containing the original upload session details and the results.
     * @param validator     The asset details (path and content type).
     * @param uploadFile    The original file uploaded. This is needed for its length and checksum.
     * @param clobber       False adds an "If-Match: *" condition to the request.
     * @param networkClient The base URL information.
     * @return              The HTTP request to finalize the upload.
     */
    HttpRequest buildFinalizeRequest(UploadResult result, IdValidator validator,
                                     File uploadFile, Boolean clobber, NetworkClient networkClient);

}
