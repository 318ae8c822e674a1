/*
 * Enumerates the S3 and Azure storage backends, plus ANY.
 */
package e.a.d.b.i.t.upload;

public enum StorageProvider {
    AMAZON_S3, MS_AZURE, ANY
}
