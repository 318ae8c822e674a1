/*
 * Provides an activity base that forwards each of its lifecycle callbacks to an AuthHandler it
 * creates in onCreate, and reacts to that handler's events. When the handler reports a continuable
 * event with an age verification, updated terms of use or email verification error code, the
 * listener builds an AuthConfig bound to this activity and passes it to the auth manager
 * singleton. Other events and every result are ignored. Subclasses that override a lifecycle
 * method must call super, or the handler stops receiving that callback.
 */
package com.adobe.creativesdk.foundation.internal.base;

import android.os.Bundle;

import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;

import app.auth2.AuthConfig;
import app.auth2.AuthException;
import lib.core.sdk.common.auth.AuthHandler;
import app.auth2.AuthManager;
import app.billing.purchase.ResultPair;
import lib.core.sdk.common.internal.base.BaseActivity;

public class AdobeTOUHandlerActivity extends BaseActivity {

    public AuthHandler touHandler = null;

    // Hands continuable auth errors (age, terms of use, email verification) over to the auth manager.
    public AuthHandler.Listener eventListener = new AuthHandler.Listener() {
        @Override
        public void onAuthEvent(AuthHandler.EventType eventType, AuthException e) {
            if ( AuthHandler.EventType.AdobeAuthContinuableEvent == eventType) {
                AdobeAuthErrorCode errorCode = e.getAuthErrorCode();
                if ( errorCode == AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_AGE_VERIFICATION
                        || errorCode == AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_UPDATED_TOU
                        || errorCode == AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_EMAIL_VERIFICATION) {
                    // The config ties this activity instance to the specific error code that was
                    // reported.
                    AuthConfig authConfig = new AuthConfig.Builder()
                            .withActivity(AdobeTOUHandlerActivity.this)
                            .withErrorCode(errorCode)
                            .build();
                    AuthManager.getInstance().handleContinuableError(authConfig);
                }
            }
        }
        @Override
        public void onResult(ResultPair result) { }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler is created right after super.onCreate because every other lifecycle override
        // dereferences touHandler without a null check.
        touHandler = new AuthHandler(eventListener);
        // The handler gets null, not savedInstanceState, even when the activity is recreated.
        touHandler.onCreate(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        touHandler.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        touHandler.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        touHandler.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        touHandler.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        touHandler.onStop();
    }
}
