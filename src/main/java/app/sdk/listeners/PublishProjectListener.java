package app.sdk.listeners;

import com.telvono.sdk.IBehanceSDKProjectPublishListener;
import com.telvono.sdk.exception.BehanceSDKException;

/**
 * This listener will return the response info of publish request: Success - publishing was
 * successful, Cancel - User cancels, Failure - Failure because of reasons as specified in the
 * exception.
 */
public interface PublishProjectListener extends IBehanceSDKProjectPublishListener {

    /***
     * This method is called when the user cancels the task of publishing project.
     */
    public void onCancel();

    /***
     * This method is called when the task of publishing project fails.
     *
     * @param exception Exception specifying the Reason of failure.
     */
    public void onFailure(BehanceSDKException exception);

    /***
     * This method is called when the task of publishing project is successful.
     *
     * @param projectUrl The URL of published project
     */
    public void onSuccess(String projectUrl);
}
