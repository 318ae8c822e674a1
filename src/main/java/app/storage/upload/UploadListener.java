package app.storage.upload;

import asset.upload.model.UploadResult;

import java.io.File;

/**
 * Interface to notify the upload events and result.
 */
public interface UploadListener {
	/**
	 * Progress update callback
	 *
	 * @param progress upload progress
	 */
	void onProgress(Double progress);

	/**
	 * Success callback
	 *
	 * @param result upload result
	 */
	void onComplete(UploadResult result, File file);

	/**
	 * Failure callback
	 *
	 * @param error error text
	 */
	void onFailure(String error);
}
