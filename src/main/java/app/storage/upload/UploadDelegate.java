/*
 * Lists the steps an uploader hands off: parse an upload response into AzureCloudInfo, build the
 * commit request from block IDs, MD5 and that info, build a request for an empty asset, and log
 * responses.
 */
package app.storage.upload;

import app.dcx.manifest.AssetHandle;
import app.dcx.manifest.DriveItem;
import e.a.d.b.i.t.h0.azureupload.AzureCloudInfo;
import app.storage.model.IdValidator;
import network.request.HttpRequest;
import network.request.HttpResponse;

import java.io.File;
import java.net.URL;
import java.util.List;

public interface UploadDelegate {

	AzureCloudInfo parseUploadInfo(HttpResponse response);

	void logResponse(HttpResponse response);

	HttpRequest createCommitRequest(IdValidator item , File file, URL url, List<String> blockIDs, AzureCloudInfo m_uploadInfo, String md5, Boolean creationFlag);

	HttpRequest createEmptyRequest(AssetHandle asset, DriveItem parent);
}
