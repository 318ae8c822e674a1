/*
 * Runs one follow or unfollow request off the main thread and reports the outcome to a listener.
 * doInBackground reads the params, fills a URL template with the user id, and sends a POST to
 * follow or a DELETE to unfollow. It then checks both the HTTP status and the http_code field in
 * the JSON body. The result wrapper starts at false and ends holding either true or an exception.
 * onPostExecute, on the main thread, passes it to the listener's success or failure callback,
 * together with the params saved in a field.
 */
package com.telvono.becore.networking.asynctasks;

import android.os.AsyncTask;

import com.telvono.becore.interfaces.listeners.IFollowUserAsyncTaskListener;
import com.telvono.becore.networking.FollowUnFollowUserAsyncTaskParams;
import com.telvono.behancefoundation.asynctasks.AsyncTaskResultWrapper;
import com.telvono.behancefoundation.exceptions.BAErrorCodes;
import com.telvono.behancefoundation.exceptions.BAException;
import com.telvono.behancefoundation.utils.BAUrlUtil;
import com.telvono.sdk.logger.ILogger;
import com.telvono.sdk.logger.LoggerFactory;
import com.telvono.sdk.network.BehanceConnectionResponse;
import com.telvono.sdk.network.BehanceHttpsConnection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * AsyncTask to follow or unfollow a user
 */
public class FollowUnFollowUserAsyncTask extends AsyncTask<FollowUnFollowUserAsyncTaskParams, Void, AsyncTaskResultWrapper<Boolean>> {

    private static final ILogger logger = LoggerFactory.getLogger(FollowUnFollowUserAsyncTask.class);
    /**
     * Set in doInBackground and read in onPostExecute, so the listener gets back the same params
     * the task was started with.
     */
    private FollowUnFollowUserAsyncTaskParams followUserParams;
    /**
     * May be null, in which case onPostExecute drops the result.
     */
    private IFollowUserAsyncTaskListener taskHandler;

    public FollowUnFollowUserAsyncTask(IFollowUserAsyncTaskListener taskHandler) {
        this.taskHandler = taskHandler;
    }

    @Override
    public AsyncTaskResultWrapper<Boolean> doInBackground(FollowUnFollowUserAsyncTaskParams... params) {
        // Only the first argument is used. An empty argument list throws here, before the try, so
        // it does not become a failure result.
        followUserParams = params[0];

        /** Default set to false */
        AsyncTaskResultWrapper<Boolean> followUserResultWrapper = new AsyncTaskResultWrapper<Boolean>();
        // The result stays false with no exception when the outer HTTP status is not 200, so the
        // listener is told "success" with a false result.
        followUserResultWrapper.setResult(false);

        String urlQueryStringSeparator = "?";
        String urlParamNameValueSeparator = "=";
        String actualUrl = null;
        String actualUserId = String.valueOf(followUserParams.getUserDTO().getId());

        try {

            if (actualUserId != null && actualUserId.length() > 0) {
                Map<String, String> urlTemplateParamsValues = new HashMap<String, String>();
                urlTemplateParamsValues.put("clientId", "YOUR_CLIENT_ID");
                urlTemplateParamsValues.put("user_id", actualUserId);

                // With user id 42 the path becomes /v2/users/42/follow, followed by one query pair
                // whose value comes from the clientId entry.
                actualUrl = BAUrlUtil.getUrlFromTemplate("{server_root_url}/v2/users/{user_id}/follow"
                                + urlQueryStringSeparator + "{key_client_id_param}" + urlParamNameValueSeparator
                                + "{clientId}",
                        urlTemplateParamsValues);

                logger.debug("Follow/Unfollow user url - %s", actualUrl);
                BehanceConnectionResponse<String> followUserResponse = null;
                // Follow and unfollow use the same URL and token and differ only in the HTTP
                // method.
                if (followUserParams.isFollowUser()) {
                    followUserResponse = BehanceHttpsConnection.getInstance().invokeHttpPostRequest(actualUrl, followUserParams.getUserAccessToken());
                } else {
                    followUserResponse = BehanceHttpsConnection.getInstance().invokeHttpDeleteRequest(actualUrl, followUserParams.getUserAccessToken());
                }

                String responseData = followUserResponse.getResponseObject();
                logger.debug("Follow/UnFollow user response for [userId - %s ] [Follow - %s] : %s", actualUserId, followUserParams.isFollowUser(), responseData);
                int responseCode = followUserResponse.getResponseCode();

                // A non-200 outer status gets no further handling. For a 200, the body's http_code
                // decides the outcome, so an outer 200 with http_code 404 still ends in failure.
                if (responseCode == 200) {
                    JSONObject jsonObject = new JSONObject(responseData);
                    responseCode = jsonObject.getInt("http_code");
                    if (responseCode == 200) {
                        followUserResultWrapper.setResult(Boolean.TRUE);
                    } else if (responseCode == 404) {
                        logger.error("HTTP Response code 404 when trying to follow/unfollow user [userId - %s] ", actualUserId);
                        // Code 9001 marks a missing user, and the flag below sends the result to
                        // the failure callback.
                        followUserResultWrapper.setException(new BAException(9001, "User not found"));
                        followUserResultWrapper.setExceptionOccurred(true);
                    } else {
                        /**
                         * This is to handle all remaining case of http response codes which indicate the request was not successful
                         **/
                        logger.error("Unexpected HTTP Response code when trying to follow/unfollow user [userId - %s]  [Response code - %d]", actualUserId, responseCode);
                        // Any other inner code, for example 500, gives error 9005 with the message
                        // "Invalid server response code 500".
                        followUserResultWrapper.setException(new BAException(9005, "Invalid server response code " + responseCode));
                        followUserResultWrapper.setExceptionOccurred(true);
                    }
                }
                // This logs the inner http_code when the body was parsed, and otherwise the outer
                // status.
                logger.debug("Follow/Unfollow user http response status code - %s", responseCode);
            }
        } catch (Exception e) {
            // Lands here for a body that is not valid JSON, a missing http_code field, or a null
            // response object. The raw exception is passed on unchanged.
            logger.error(e, "Problem trying to follow/unfollow user [userId - %s] [Follow user - %s]", actualUserId, followUserParams.isFollowUser());
            followUserResultWrapper.setException(e);
            followUserResultWrapper.setExceptionOccurred(true);
            followUserResultWrapper.setResult(false);
        } catch (Throwable t) {
            logger.error(t, "Problem trying to follow/unfollow user [userId - %s] [Follow user - %s]", actualUserId, followUserParams.isFollowUser());
            // Throwables that are not Exceptions are wrapped in a BAException with RUNTIME_ERROR,
            // so the listener always receives that type here.
            followUserResultWrapper.setException(new BAException(BAErrorCodes.RUNTIME_ERROR,  t));
            followUserResultWrapper.setExceptionOccurred(true);
            followUserResultWrapper.setResult(false);
        }
        return followUserResultWrapper;
    }

    @Override
    public void onPostExecute(AsyncTaskResultWrapper<Boolean> followUserResultWrapper) {
        if (taskHandler == null) {
            return;
        }

        // The callback is chosen by this flag, not by whether an exception object is present.
        if (followUserResultWrapper.isExceptionOccurred()) {
            taskHandler.onFollowUserAsyncTaskFailure(followUserResultWrapper.getException(), followUserParams);
        } else {
            taskHandler.onFollowUserAsyncTaskSuccess(followUserResultWrapper.getResult(), followUserParams);
        }
    }
}
