package app.sdk.listeners;

import com.telvono.sdk.BehanceSDKUserProfile;
import com.telvono.sdk.IBehanceSDKGetUserProfileListener;

/**
 * GetUserProfileListener will return the success or failure status of fetching the user profile
 */
public interface GetUserProfileListener extends IBehanceSDKGetUserProfileListener {
    /**
     * Called with the fetched profile on success.
     */
    public void onGetUserProfileSuccess(BehanceSDKUserProfile userProfileDetails);

    /**
     * Called with the cause on failure.
     */
    public void onEditProfileFailure(Exception exception);
}
