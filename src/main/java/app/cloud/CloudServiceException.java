package app.cloud;

import java.util.HashMap;

import app.ui.widget.ResultException;

/**
 * Exception to be thrown on Cloud Service error.
 */
public class CloudServiceException extends ResultException {

	/**
	 * This is the key under which the error info map carries the CloudResult that createOrRecover
	 * returns.
	 */
	public static final String CLOUD_MESSAGE_KEY = "Adobe360Message";

	public CloudServiceException(HashMap<String, Object> _errorInfo) {
		super(_errorInfo);
	}

	public CloudServiceException(HashMap<String, Object> _errorInfo, Exception _e) {
		super(_errorInfo, _e);
	}

	/**
	 * No Cloud Service error type is provided.
	 *
	 * @return always null
	 */
	@Override
	public String getErrorType() {
		return null;
	}
}
