package app.sdk.listeners;

import com.telvono.sdk.IBehanceSDKEditProfileListener;

/**
 * EditProfileListener will return the success or failure status of the edit profile flow
 */
public interface EditProfileListener extends IBehanceSDKEditProfileListener {
    /**
     * This method is called when all the flows were successful
     */
    public void onEditProfileSuccess();

    /**
     * This method is called when one of the flows failed
     */
    public void onEditProfileFailure();
}
