package app.sdk.listeners;

import com.telvono.sdk.IBehanceSDKUpdateProfileListener;

import java.util.List;

/**
 * UpdateProfileListener will return response of profile update.
 */
public interface UpdateProfileListener extends IBehanceSDKUpdateProfileListener {

    /**
     * This method is called when all the flows were successful
     */
    public void onProfileUpdateSuccess();

    /**
     * This method is called when one of the flows failed
     */
    public void onProfileUpdateFailure(List<Exception> failures);
}
