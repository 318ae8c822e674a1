package lib.core.sdk.common.auth;

import android.os.Bundle;

import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;

import app.auth.signin.AuthManager;
import app.auth.signin.SignInResultCallback;
import app.auth2.AuthException;
import app.billing.purchase.ResultPair;

/**
 * Passes the sign-in errors that happen while its screen is in front (resumed) to its listener:
 * continuable ones (terms of use, age, e-mail check) as AdobeAuthContinuableEvent, others as
 * AdobeAuthLoginErrorEvent. The screen calls the lifecycle methods.
 */
public class AuthHandler {

    public enum EventType {
        AdobeAuthContinuableEvent,
        AdobeAuthLoginErrorEvent
    }

    public interface Listener {
        void onAuthEvent(EventType eventType, AuthException e);

        void onResult(ResultPair result);
    }

    private final Listener listener;
    private final SignInResultCallback callback = new SignInResultCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(AuthException exception) {
            boolean continuable = AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted()
                    .isContinuableError(exception.getAuthErrorCode());
            listener.onAuthEvent(continuable ? EventType.AdobeAuthContinuableEvent : EventType.AdobeAuthLoginErrorEvent,
                    exception);
        }
    };

    public AuthHandler(Listener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        AuthManager.getInstance().addSignInResultCallback(callback);
    }

    public void onPause() {
        AuthManager.getInstance().removeSignInResultCallback(callback);
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
