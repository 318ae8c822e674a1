package com.telvono.behancefoundation.asynctasks.params;

/** Base of async task parameters: the signed-in user's access token, if any. */
public abstract class AbstractAsyncTaskParams {

    private String userAccessToken;

    public String getUserAccessToken() {
        return userAccessToken;
    }

    public void setUserAccessToken(String userAccessToken) {
        this.userAccessToken = userAccessToken;
    }
}
