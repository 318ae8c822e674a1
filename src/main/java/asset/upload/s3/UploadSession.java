/*
 * Holds the upload limits, asset ARN, keys, token and links for one upload, and derives from them
 * the values the S3 calls need. The asset id, account id and credentials are computed on first
 * request and cached in their fields. A later setAssetArn does not change values already cached.
 * An explicit setAssetId, setAccountId or setCredentials takes priority over derivation.
 */
package asset.upload.s3;

import android.text.TextUtils;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;

import asset.upload.model.UploadBase;

public class UploadSession extends UploadBase {
    private int minPartSize;
    private int maxPartSize;
    private int maxParts;
    private String assetArn;
    private String accessKey;
    private String secretKey;
    private String sessionToken;
    private String multipartHref;
    private String assetId;
    private String accountId;
    private AWSCredentials credentials;
    private String monitorUrl;

    public UploadSession() {
    }

    public String getMultipartHref() {
        return multipartHref;
    }

    public String getMonitorUrl() {
        return monitorUrl;
    }

    public AWSCredentials getCredentials() {
        if (this.credentials != null) {
            return this.credentials;
        }
        // Built only when multipartHref, accessKey and secretKey are all non-null and non-empty,
        // and passed to BasicSessionCredentials in that order. Otherwise null is returned and
        // nothing is cached, so a later call tries again.
        if (!TextUtils.isEmpty(multipartHref) && !TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(secretKey)) {
            this.credentials = new BasicSessionCredentials(multipartHref, accessKey, secretKey);
            return this.credentials;
        } else {
            return null;
        }
    }

    public String getAssetId() {
        if (!TextUtils.isEmpty(assetId)) {
            return assetId;
        }
        String arn = getAssetArn();
        if (arn == null) {
            return null;
        } else {
            // Takes everything after the first slash, so the ARN x:::box/a/b gives a/b. With no
            // slash, indexOf returns -1 and the whole ARN is returned.
            assetId = arn.substring(arn.indexOf("/") + 1);
            return assetId;
        }
    }

    public String getAccountId() {
        if (!TextUtils.isEmpty(accountId)) {
            return accountId;
        }
        String arn = getAssetArn();
        if (arn == null) {
            return null;
        } else {
            // Takes the text between the first ':::' and the first slash: for x:::box/a/b that is
            // index 4 to 7, giving box. The ARN must have a slash after ':::', or substring throws
            // StringIndexOutOfBoundsException.
            accountId = arn.substring(arn.indexOf(":::") + 3, arn.indexOf("/"));
            return accountId;
        }
    }

    public int getMaxPartSize() {
        return maxPartSize;
    }

    public int getMaxParts() {
        return maxParts;
    }

    public int getMinPartSize() {
        return minPartSize;
    }

    public String getAssetArn() {
        return assetArn;
    }

    public String getUploadId() {
        // The upload id is stored in the accessKey field, so setUploadId also changes the key that
        // getCredentials uses.
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setMultipartHref(final String multipartHref) {
        this.multipartHref = multipartHref;
    }

    public void setMonitorUrl(final String monitorUrl) {
        this.monitorUrl = monitorUrl;
    }

    public void setCredentials(final AWSCredentials credentials) {
        this.credentials = credentials;
    }

    public void setAssetId(final String assetId) {
        this.assetId = assetId;
    }

    public void setAccountId(final String accountId) {
        this.accountId = accountId;
    }

    public void setMaxPartSize(final int maxPartSize) {
        this.maxPartSize = maxPartSize;
    }

    public void setMaxParts(final int maxParts) {
        this.maxParts = maxParts;
    }

    public void setMinPartSize(final int minPartSize) {
        this.minPartSize = minPartSize;
    }

    public void setAssetArn(final String assetArn) {
        this.assetArn = assetArn;
    }

    public void setUploadId(final String accessKey) {
        this.accessKey = accessKey;
    }

    public void setSecretKey(final String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSessionToken(final String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
