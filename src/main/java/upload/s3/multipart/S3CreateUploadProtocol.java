/*
 * Builds the request that opens an S3 multipart upload and turns the service's JSON reply into an
 * UploadSession. buildCreateRequest takes the asset's base path with "/:S3" appended, resolves it
 * against the client's base URL, and sends it as a POST that carries the item's content type and
 * length in headers. parseResponse then reads the reply body and copies six required string fields
 * into a new session. The part and finalize builders return null and checkResponse accepts every
 * response, so this class serves only the create step.
 */
package upload.s3.multipart;

import android.text.TextUtils;

import app.sdk.core.common.storage.cloud.asset.url.UrlBuilder;
import app.dcx.manifest.AssetHandle;
import app.dcx.manifest.DriveItem;
import app.photo.request.cache.AssetErrors;
import app.photo.request.cache.HashUtils;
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
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request builder for the initial "create" call of a multipart upload.
 */
public class S3CreateUploadProtocol implements UploadProtocol {

    /**
     * Build the JSON body with the S3 access details and the uploaded segments.
     */
    private JSONObject buildUploadBody(UploadResult result, File uploadFile) {
        // The session must be an UploadSession; any other session type makes this cast throw
        // ClassCastException.
        UploadSession session = (UploadSession) result.getSession();

        JSONObject uploadBody = new JSONObject();
        // A JSONException stops filling the body partway; it is only printed, and the partly built
        // object is still returned.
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
            uploadBody.put("s3AccessDetails", s3AccessDetails);

            // segments
            JSONArray segments = new JSONArray();
            // Entity tags are numbered from 1 in iteration order, so three tags become segments 1,
            // 2 and 3; the collection's iteration order therefore decides which number each part
            // gets.
            Iterator<String> etags = result.getPartETags().iterator();
            int segmentNumber = 1;
            while (etags.hasNext()) {
                String etag = etags.next();
                JSONObject segment = new JSONObject();
                segment.put("entityTag", etag);
                segment.put("segmentNumber", segmentNumber++);
                segments.put(segment);
            }
            uploadBody.put("segments", segments);

            // Other items
            uploadBody.put("md5", computeMd5(uploadFile));
            // File.length() returns 0 for a file that does not exist, so a missing file gives
            // content_length 0 rather than an error.
            uploadBody.put("content_length", uploadFile.length());
            uploadBody.put("type", "application/octet-stream");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return uploadBody;
    }

    /**
     * Compute the MD5 checksum for this file
     */
    private String computeMd5(File file) {
        try {
            // A missing or unreadable file raises FileNotFoundException, which is printed and
            // turned into the null return below.
            FileInputStream fileInputStream = new FileInputStream(file.getPath());
            return HashUtils.md5(fileInputStream, false);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get a String from a JSONObject.
     * If the string does not exist, throw an AssetError.
     *
     * @param jsonObject    The object to query returning the String.
     * @param key           The key for the String within the JSONObject.
     * @return              The String that was found (non-empty)
     * @throws AssetError   An empty String is found.
     */
    private String requireString(JSONObject jsonObject, String key) throws AssetError {
        // optString returns an empty string for an absent key, so absent and empty values are both
        // rejected by the same isEmpty check with an unexpected-response AssetError.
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
        // A null response, or a body that is absent or not valid JSON, yields null rather than an
        // error; an AssetError is thrown only when a parsed body lacks a field.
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

        // Each requireString call throws at the first missing or empty field, so a partly filled
        // session is never returned.
        UploadSession session = new UploadSession();
        session.setAssetArn(requireString(body, "multipart_href"));
        session.setMultipartHref(requireString(body, "access_key"));
        session.setUploadId(requireString(body, "secret_key"));
        session.setSecretKey(requireString(body, "session_token"));
        session.setSessionToken(requireString(body, "upload_id"));
        session.setMonitorUrl(requireString(body, "asset_arn"));

        return session;
    }

    /**
     * Performs no checks, so no status code or error body becomes an AssetError here.
     */
    @Override
    public void checkResponse(HttpResponse response) throws AssetError {
        // EMPTY
    }

    @Override
    public HttpRequest buildCreateRequest(AssetHandle assetHandle, DriveItem driveItem, Boolean clobber, NetworkClient networkClient) {
        // Create URL
        String path = UrlBuilder.assetBaseUrl(driveItem, assetHandle) + "/:S3";
        String url = UrlBuilder.resolve(path, networkClient.getBaseUrl().toString());

        // If the resolved string is not a valid URI or cannot become a URL, the exception is only
        // printed and buildUrl stays null, so the request is built with a null URL.
        URL buildUrl = null;
        try {
            URI uri = new URI(url);
            buildUrl = uri.toURL();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Create HttpRequest
        HttpRequest request = new HttpRequest(buildUrl, HttpMethod.AdobeNetworkHttpRequestMethodPOST, null);

        // Set headers
        request.setHeader("Content-Type", driveItem.getType());
        // The total size goes out as a decimal string; for example, a length of 1048576 is sent as
        // "1048576".
        request.setHeader("X-Content-Length", String.valueOf(driveItem.getLength()));
        // clobber is unboxed here, so it must not be null; by HTTP rules, If-Match: * lets the
        // request succeed only when the target already exists.
        if (!clobber) {
            request.setHeader("If-Match", "*");
        }

        return request;
    }

    @Override
    public HttpRequest buildPartRequest(UploadResult result, DriveItem driveItem, File partFile, Boolean clobber, NetworkClient networkClient) {
        // This protocol builds no part request and always returns null.
        return null;
    }

    @Override
    public HttpRequest buildFinalizeRequest(UploadResult result, IdValidator validator, File uploadFile, Boolean clobber, NetworkClient networkClient) {
        // This protocol builds no finalize request and always returns null.
        return null;
    }

}
