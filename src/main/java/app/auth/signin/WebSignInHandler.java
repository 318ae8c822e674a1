/*
 * Starts the token exchange for a code or device token taken from the web redirect. Each hook
 * marks the handler as in progress and asks AuthConfig to run the exchange with a callback from
 * createCallback, which later ends the flow. restoreState keeps nothing, so resume only resets.
 */
package app.auth.signin;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

public class WebSignInHandler extends SignInHandler {

    @Override public void restoreState(Object state) {

    }

    @Override public void onAuthCodeReceived(String authCode) {
        inProgress=true;
        Logger.log(LogLevel.DEBUG, TAG,"received Auth Code check");

        AuthConfig config = AuthConfig.getInstance();
        config.exchangeAuthCode(authCode, createCallback());
    }

    @Override public void onDeviceTokenReceived(String deviceToken) {
        inProgress=true;
        Logger.log(LogLevel.DEBUG, TAG,"received Device Token check");
        AuthConfig.getInstance().exchangeDeviceToken(deviceToken, createCallback());
    }

    private final static String TAG = "s";

}
