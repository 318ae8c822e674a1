/*
 * Receives the result of a profile request: the user profile, a validation error as a ResultPair,
 * or an auth exception.
 */
package app.auth.signin;

import com.adobe.creativesdk.foundation.auth.AdobeAuthUserProfile;

import app.auth2.AuthException;
import app.billing.purchase.ResultPair;

public interface ProfileCallback {

    public void onProfile(AdobeAuthUserProfile profile);
    public void onValidationError(ResultPair errorMessage);
    public void onError(AuthException exception);

}
