package search.session;

import errors.NetworkError;
import network.request.HttpResponse;

/**
 * Gets called on error and on success
 */
public interface RequestCallback {
	void onSuccess(HttpResponse inCompletionHandlerBlock);

	void onFailure(NetworkError inCompletionHandlerBlock);
}
