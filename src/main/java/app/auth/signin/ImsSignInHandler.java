/*
 * Completes IMS sign-in on top of WebSignInHandler by turning account results into either a
 * device-token handoff or a reload of the sign-in page. setAccount, clearAccount and cancelSignIn
 * each wrap their outcome in a FlowState. With an activity attached, that result goes straight to
 * processResult; without one, setAccount and cancelSignIn save it so restoreState can replay it
 * later. fail decides whether an error reloads the page for another try or goes to the base class,
 * based on the last account result and whether an activity is present. tokenReceived and
 * retryPending are flags shared by setAccount, fail and onSignedIn.
 */
package app.auth.signin;

import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;
import com.adobe.creativesdk.foundation.internal.auth.AdobeAuthSignInActivity;

import app.auth.signin.AccountStore.AccountInfo;
import app.auth2.AuthException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

public class ImsSignInHandler extends WebSignInHandler {
    private static final String TAG = "t";
    /**
     * The latest FlowState from setAccount; fail considers a retry only when this result holds
     * account info.
     */
    private FlowState lastResult;
    /**
     * Set when a failure arrives with no activity; it makes a restored result reload the page
     * instead of using its token.
     */
    private boolean retryPending = false;
    /**
     * True once setAccount gets a non-null token; while it is true, onSignedIn does not build an
     * account from AuthConfig.
     */
    private boolean tokenReceived = false;

    /**
     * Only a result with account info and no pending retry hands its token on. Cleared, cancelled
     * or retry-pending results all call activity.reloadSignInPage() instead.
     */
    private void processResult(FlowState result) {
        if (result.interactionOptions != null && !retryPending) {
            onDeviceTokenReceived(result.interactionOptions.token);
        } else {
            activity.reloadSignInPage();
        }
    }


    @Override
    public void onSignedIn(String token, String jsonData) {
        Logger.log(LogLevel.DEBUG, TAG, "handle IMS result");
        // Copies the id, both tokens and the email from the AuthConfig singleton into a new
        // AccountInfo and registers it.
        if (!tokenReceived) {
            AuthConfig config = AuthConfig.getInstance();

            AccountInfo info = new AccountInfo();
            info.id = config.getId();
            info.token = config.getAccessToken();
            info.refreshToken = config.getRefreshToken();
            info.email = config.getEmail();
            Logger.log(LogLevel.DEBUG, TAG, "adding account explicitly : id:  " + info.id);
            AdobeAuthSignInActivity.addAccount(info);
        }
    }

    @Override
    public void fail(AuthException exception) {
        // Cleared first, so every path out of fail, the early return included, leaves the
        // inherited flow flag false.
        inProgress = false;
        boolean shouldRetry = false;

        // A retry needs a non-null exception and a last result holding account info. Offline
        // errors never retry, and every excluded case reaches super.fail.
        if (exception != null && lastResult != null && lastResult.interactionOptions != null) {
            if(exception.getAuthErrorCode() != AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_OFFLINE) {
                // With no activity and isSignInFinished() false, the last result is saved with
                // retryPending set. A later restoreState then calls activity.reloadSignInPage()
                // instead of reusing the token.
                if (activity == null) {
                    if(!AdobeAuthSignInActivity.isSignInFinished()) {
                        retryPending = true;
                        saveState(lastResult);
                        return;
                    }
                    // With no activity and sign-in already finished, the error goes to the base
                    // fail.
                    shouldRetry =  false;
                } else if(exception.getAuthErrorCode() == AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_UPDATED_TOU ||
                exception.getAuthErrorCode() == AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_EMAIL_VERIFICATION ||
                exception.getAuthErrorCode() == AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_AGE_VERIFICATION){
                    // For example, an email-verification error with an activity present goes to
                    // super.fail, while any other non-offline code reloads the page.
                    shouldRetry =  false;
                }else{
                    shouldRetry =  true;
                }
            }
        }

        if (shouldRetry) {
            // Clearing this lets the next onSignedIn register the account from AuthConfig again.
            tokenReceived = false;
            activity.reloadSignInPage();
        } else {
            super.fail(exception);
        }
    }

    @Override
    public void restoreState(Object state) {
        // Only FlowState values are passed to saveState in this class, so the cast matches what is
        // saved.
        processResult((FlowState) state);
    }

    public void clearAccount() {
        FlowState result = new FlowState();
        result.interactionOptions = null;

        // Unlike setAccount and cancelSignIn, this saves nothing when no activity is attached, so
        // the clear is dropped.
        if (activity == null) {
            return;
        }

        processResult(result);
    }

    public void setAccount(AccountInfo info) {
        // A fresh account result cancels any retry that fail left pending.
        retryPending = false;
        // A null info or a null token leaves tokenReceived unchanged.
        if (info != null && info.token != null) {
            tokenReceived = true;
        }

        FlowState result = new FlowState();
        result.interactionOptions = info;

        // Stored before the activity check, so a later fail can still find it either way.
        lastResult = result;
        if (activity == null) {
            saveState(result);
            return;
        }

        // The email is copied to AuthConfig only when an activity is present; the saved-state path
        // skips this step.
        if (info != null && info.email != null) {
            AuthConfig.getInstance().setEmail(result.interactionOptions.email);
        }
        processResult(result);
    }

    public void cancelSignIn() {
        FlowState result = new FlowState();
        // interactionOptions stays null, so processResult always calls activity.reloadSignInPage().
        result.finished = true;

        if (activity == null) {
            saveState(result);
            return;
        }
        processResult(result);
    }
}
