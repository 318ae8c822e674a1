/*
 * Builds the PUT request that finalizes an S3 multipart upload and reads the service's JSON reply
 * into an UploadSession that also carries part-size limits. buildFinalizeRequest computes the
 * file's MD5 and appends "/:raw?mode=finalize" to an asset URL made from the client base URL and
 * the validator's asset path. It sets JSON and checksum headers and attaches a UTF-8 JSON body.
 * That body holds the session's S3 access details, the numbered part entity tags, the MD5, the
 * file length and the validator's content type. The create and part builders return null and
 * checkResponse does nothing, so this class serves only the finalize step.
 */
package upload.s3.multipart;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.dcx.manifest.AssetHandle;
import app.dcx.manifest.DriveItem;
import app.photo.request.cache.AssetErrors;
import app.photo.request.cache.HashUtils;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import asset.upload.model.UploadResult;
import asset.upload.s3.UploadSession;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.NetworkClient;
import app.storage.model.IdValidator;

import java.io.File;
import org.apache.commons.io.Charsets;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request builder for the finalize call of a multipart upload.
 */
public class S3FinalizeUploadProtocol implements UploadProtocol {

    /**
     * Get the asset's URL included with the finalize request.
     */
    @Nullable
    private URL buildAssetUrl(IdValidator validator, NetworkClient networkClient) {
        // The path is appended to the base URL by plain string concatenation with no separator
        // added, so a base B and path /a give B/a.
        String assetPath = validator.assetPath.toString();
        URL url = null;
        try {
            url = new URL(networkClient.getBaseUrl() + assetPath);
        } catch (MalformedURLException e) {
            // A malformed URL is logged as a warning and null is returned to the caller.
            Logger.log(LogLevel.WARN, "Error forming asset url", e.getMessage());
        }
        return url;
    }

    /**
     * Build the JSON body to use in the finalize PUT operation
     */
    private JSONObject buildFinalizeBody(UploadResult result, IdValidator validator,
                                         File uploadFile) {
        // The session must be an UploadSession; any other type makes this cast throw
        // ClassCastException.
        UploadSession session = (UploadSession) result.getSession();

        JSONObject finalizeBody = new JSONObject();
        // A JSONException is logged as a warning and the partly built body is still returned and
        // sent.
        try {
            // s3AccessDetails
            JSONObject s3AccessDetails = new JSONObject();
            JSONObject authentication = new JSONObject();
            authentication.put("secretKey", session.getUploadId());
            authentication.put("accessKey", session.getMultipartHref());
            authentication.put("sessionToken", session.getSecretKey());

            s3AccessDetails.put("authentication", authentication);
            s3AccessDetails.put("assetARN", session.getMonitorUrl());
            s3AccessDetails.put("uploadId", session.getSessionToken());
            finalizeBody.put("s3AccessDetails", s3AccessDetails);

            // segments
            JSONArray segments = new JSONArray();
            // Tags are numbered from 1 in iteration order, so the first tag is segment 1 and a
            // list of four ends at segment 4.
            Iterator<String> etags = result.getPartETags().iterator();
            int segmentNumber = 1;
            while (etags.hasNext()) {
                String etag = etags.next();
                JSONObject segment = new JSONObject();
                segment.put("entityTag", etag);
                segment.put("segmentNumber", segmentNumber++);
                segments.put(segment);
            }
            finalizeBody.put("segments", segments);

            // Other items
            finalizeBody.put("md5", computeMd5(uploadFile));
            // This body uses the key contentLength, and File.length() gives 0 for a missing file.
            finalizeBody.put("contentLength", uploadFile.length());
            // The content type comes from the validator; if it is null, the type key is removed
            // rather than written as JSON null.
            finalizeBody.put("type", validator.type);
        } catch (JSONException e) {
            Logger.log(LogLevel.WARN, "Error creating finalize request JSON", e.getMessage());
        }

        return finalizeBody;
    }

    /**
     * Compute the MD5 checksum for this file
     */
    private String computeMd5(File file) {
        String md5 = null;
        FileInputStream fileInputStream = null;
        try {
            // A missing file is logged and leaves md5 null, so callers must accept a null
            // checksum.
            fileInputStream = new FileInputStream(file.getPath());
            md5 = HashUtils.md5(fileInputStream, false);
        } catch (FileNotFoundException e) {
            Logger.log(LogLevel.WARN, "File not found", e.getMessage());
        } finally {
            // The finally block closes the stream whether or not hashing succeeded; a failure
            // while closing is printed, and the checksum already computed is still returned.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return md5;
    }

    private String requireString(JSONObject jsonObject, String key) throws AssetError {
        // optString returns an empty string for an absent key, so absent and empty values both
        // throw an unexpected-response AssetError.
        String output = jsonObject.optString(key);
        if (TextUtils.isEmpty(output)) {
            throw AssetErrors.create(AssetErrorCode.AdobeAssetErrorUnexpectedResponse, "missing data in response body.");
        }
        return output;
    }

    /**
     * Parse the response body into an upload session.
     */
    @Override
    public UploadSession parseResponse(HttpResponse response) throws AssetError {
        // A null response, a null body string or unparseable JSON all return null instead of
        // throwing.
        if (response == null) {
            return null;
        }

        JSONObject body = null;
        try {
            if (response.getDataString() != null) {
                body = new JSONObject(response.getDataString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (body == null) {
            return null;
        }

        // The first required key that is absent or empty throws, so no partly filled session
        // escapes.
        UploadSession session = new UploadSession();
        session.setAssetArn(requireString(body, "assetARN"));
        session.setMultipartHref(requireString(body, "accessKey"));
        session.setUploadId(requireString(body, "secretKey"));
        session.setSecretKey(requireString(body, "sessionToken"));
        session.setSessionToken(requireString(body, "uploadId"));
        session.setMonitorUrl(requireString(body, "assetARN"));
        // The size limits are optional: optInt yields 0 for an absent or non-numeric key, so a
        // reply without maximumParts stores 0.
        session.setMinPartSize(body.optInt("minimumPartSize"));
        session.setMaxPartSize(body.optInt("maximumPartSize"));
        session.setMaxParts(body.optInt("maximumParts"));

        return session;
    }

    /**
     * Performs no checks, so a failed finalize response is not turned into an AssetError here.
     */
    @Override
    public void checkResponse(HttpResponse response) {
        // EMPTY
    }

    // This implementation does not build a create request.
    @Override
    public HttpRequest buildCreateRequest(AssetHandle assetHandle, DriveItem driveItem,
                                          Boolean clobber, NetworkClient networkClient) {
        return null;
    }

    // This implementation does not build a part request.
    @Override
    public HttpRequest buildPartRequest(UploadResult result, DriveItem uploadFile, File partFile,
                                        Boolean clobber, NetworkClient networkClient) {
        return null;
    }

    // PUT <asset url>/:raw?mode=finalize
    @Override
    public HttpRequest buildFinalizeRequest(UploadResult result, IdValidator validator,
                                            File uploadFile, Boolean clobber, NetworkClient networkClient) {
        // The checksum is computed first so it can go into the Content-MD5 header; it is null if
        // the file cannot be opened.
        String md5 = computeMd5(uploadFile);

        // Create URL
        URL finalizeUrl = null;
        try {
            // If buildAssetUrl returns null, concatenation gives "null/:raw?mode=finalize", which
            // has no protocol, so new URL throws, the exception is printed and finalizeUrl stays
            // null.
            String url = buildAssetUrl(validator, networkClient) + "/:raw?mode=finalize";
            finalizeUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Create finalize request and set headers
        HttpRequest request = new HttpRequest(finalizeUrl, HttpMethod.AdobeNetworkHttpRequestMethodPUT, null);
        // The body is declared as HAL JSON, and Accept names the S3 credentials media type
        // expected in the reply.
        request.setHeader("Content-Type", "application/hal+json");
        request.setHeader("Accept", "application/vnd.adobe.s3credentials+json");
        request.setHeader("Content-MD5", md5);

        // Set body
        JSONObject jsonBody = buildFinalizeBody(result, validator, uploadFile);

        // clobber is unboxed, so a null value throws NullPointerException; false makes the PUT
        // conditional on the asset already existing.
        if (!clobber) {
            // Conditional header
            request.setHeader("If-Match", "*");
        }
        // The body is the UTF-8 encoding of the JSON text and is attached even when the URL could
        // not be formed.
        request.setBody(jsonBody.toString().getBytes(Charsets.UTF_8));
        return request;
    }

}
