/*
 * Turns an upload response into AzureCloudInfo and builds the PUT request that commits the
 * uploaded blocks. The JSON fields land in setters with crossed names: bucketName into the SAS
 * token, objectId into the session id and token into the account name. createCommitRequest writes
 * them back under the same keys, so parsed info round-trips unchanged.
 */
package app.storage.upload;

import app.auth.signin.AuthConfig;
import app.dcx.manifest.AssetHandle;
import app.dcx.manifest.DriveItem;
import e.a.d.b.i.t.h0.azureupload.AzureCloudInfo;
import app.storage.model.IdValidator;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.apache.commons.io.Charsets;

public class AzureUploadDelegate implements UploadDelegate {

	@Override
	public AzureCloudInfo parseUploadInfo(HttpResponse response){
		AzureCloudInfo azureUploadInfo = new AzureCloudInfo();
		try {

			JSONObject val = null;
			// Missing data or a JSON parse failure leaves the info as freshly constructed. A bad
			// URI leaves the three string fields set but no blob URI.
			if (response.getDataString() != null) {
				val = new JSONObject(response.getDataString());
			}
			if (val != null) {
				azureUploadInfo.setSasToken(val.optString("bucketName"));
				azureUploadInfo.setSessionId(val.optString("objectId"));
				azureUploadInfo.setAccountName(val.optString("token"));
				// The blob URI is multipart-href, then "?", then the token value; for example,
				// href h and token t give h?t.
				azureUploadInfo.setBlobUri(new URI(val.optString("multipart-href") + "?" + azureUploadInfo.getAccountName()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return azureUploadInfo;
	}

	@Override
	public void logResponse(HttpResponse response) {
		System.out.print("Finalize Response code -" + response.getStatusCode() + " Response description -" + response.getDataString());
	}

	@Override
	public HttpRequest createCommitRequest(IdValidator item , File file, URL url, List<String> blockIDs, AzureCloudInfo m_uploadInfo, String md5, Boolean creationFlag) {
		HttpRequest request = null;
		try {
			request = new HttpRequest(url, HttpMethod.AdobeNetworkHttpRequestMethodPUT, null);
			request.setHeader("Content-Type", "application/hal+json");
			request.setHeader("Accept", "application/vnd.adobe.azurecredentials+json");
			request.setHeader("X-Content-Length", String.valueOf(file.length()));
			request.setHeader("Authorization", "Bearer " + AuthConfig.getInstance().getAccessToken());
			request.setHeader("Content-MD5", md5);
			request.setHeader("x-api-key", "YOUR_API_KEY");
			request.setHeader("Host", "cc-api-storage.adobe.io");

			JSONObject azure = new JSONObject();

			azure.put("token", m_uploadInfo.getAccountName());
			azure.put("bucketName", m_uploadInfo.getSasToken());
			azure.put("objectId", m_uploadInfo.getSessionId());

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("azure", azure);
			JSONArray arr = new JSONArray();
			// Each block ID becomes one {"blockId": id} object, in list order; an empty list gives
			// an empty segments array.
			for (String s : blockIDs) {
				JSONObject val = new JSONObject();
				val.put("blockId", s);
				arr.put(val);
			}

			jsonObject.put("segments", arr);
			jsonObject.put("md5", md5);
			jsonObject.put("type", item.type.toLowerCase());
			// contentLength and the X-Content-Length header both come from file.length(), which is
			// 0 for a missing file.
			jsonObject.put("contentLength", file.length());
			request.setBody(jsonObject.toString().getBytes(Charsets.UTF_8));

			// For an update, If-Match "*" lets the PUT succeed only if the resource already
			// exists. creationFlag must be non-null, because it is unboxed here.
			if(!creationFlag) {
				request.setHeader("If-Match", "*");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A JSON failure returns null rather than a half-built request.
			request = null;
		}
		return request;
	}

	@Override
	public HttpRequest createEmptyRequest(AssetHandle asset, DriveItem parent) {
		return null;
	}
}
