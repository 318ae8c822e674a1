/*
 * Wraps the superclass archive operation for cloud use: each constructor hands its arguments
 * straight to the superclass. The static factory builds a result from a message and a progress
 * tracker. If that construction fails with a cloud service exception, the factory returns a
 * ready-made result stored inside that exception instead.
 */
package app.cloud;

import app.ui.widget.ResultException;
import app.dcx.manifest.AssetHandle;
import app.archive.ops.ArchiveOperation;
import app.library.progress.ProgressTracker;

public class CloudResult extends ArchiveOperation {

	public CloudResult(AssetHandle _assetHandle, boolean _orderOnly, ProgressTracker _progressTracker) throws ResultException {
		super(_assetHandle, _orderOnly, _progressTracker);
	}

	public CloudResult(String _message) {
		super(_message);
	}

	/**
	 * Private, so the message-and-tracker form is reached only through createOrRecover, which
	 * handles its failure.
	 */
	private CloudResult(String _message, ProgressTracker _progressTracker) throws ResultException {
		super(_message, _progressTracker);
	}


    /**
     * Creates a result; on a CloudServiceException the result carried in its error info is returned instead.
     */
    public static CloudResult createOrRecover(String _message, ProgressTracker _progressTracker) throws ResultException {
        CloudResult cloudResult = null;
        try {
            cloudResult = new CloudResult(_message, _progressTracker);
        }
        catch (ResultException e) {
            if (e instanceof CloudServiceException) {
                CloudServiceException serviceException = (CloudServiceException) e;
                // The stored value is cast without a check, so anything other than a CloudResult
                // under this key fails with a ClassCastException.
                cloudResult = (CloudResult)serviceException.getErrorInfo().get(CloudServiceException.CLOUD_MESSAGE_KEY);
            } else {
                throw e;
            }
        }

        return cloudResult;
    }
}
