/*
 * Holds the values parsed from an upload session response (SAS token, session id, blob URI and
 * account name) as plain mutable properties on top of UploadBase. AzureCloudUpload stores it as
 * the UploadResult session and builds its blob client from the blob URI.
 */
package e.a.d.b.i.t.h0.azureupload;

import asset.upload.model.UploadBase;

import java.net.URI;

public class AzureCloudInfo extends UploadBase {

  private String sasToken;
  private String sessionId;
  // URI where the file will be uploaded
  private URI blobUri;
  private String accountName;

  public String getSasToken() {
    return sasToken;
  }

  public String getSessionId() {
    return sessionId;
  }

  public URI getBlobUri() {
    return blobUri;
  }

  public String getAccountName() {
    return accountName;
  }

  public void setSasToken(String sasToken) {
    this.sasToken = sasToken;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public void setBlobUri(URI blobUri) {
    this.blobUri = blobUri;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }
}
