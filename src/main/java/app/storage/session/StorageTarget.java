package app.storage.session;

/**
 * StorageTarget holds the cloud storage specific attributes
 * used with the storage service.
 */
public class StorageTarget {
	/**
	 * Plain holder whose field names mirror the keys parseUploadInfo reads.
	 */
	public String token;
	public String bucketName;
	public String objectId;
	public String multipartHref;
}
