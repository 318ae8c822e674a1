/*
 * Checks how the terms-of-use handler screen reacts to sign-in results that arrive through the
 * shared auth manager. After each result the main looper is idled, so posted work runs before the
 * check for a started activity. A user-cancelled error starts nothing. An updated-terms error
 * while the screen is resumed starts the sign-in activity. Once the screen is paused, an
 * age-verification error starts nothing.
 */
package com.adobe.creativesdk.foundation.internal.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;
import com.adobe.creativesdk.foundation.internal.auth.AdobeAuthSignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.auth.signin.AuthManager;
import app.auth2.AuthException;

@RunWith(RobolectricTestRunner.class)
public class AdobeTOUHandlerActivityTest {

    @Test
    public void aContinuableSignInErrorReopensTheSignInPageWhileTheScreenIsInFront() {
        // setup() drives the screen to resumed, so it counts as being in front for the second
        // result.
        ActivityController<AdobeTOUHandlerActivity> screen = Robolectric.buildActivity(AdobeTOUHandlerActivity.class).setup();

        AuthManager.getInstance().onSignInFinished(new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_USER_CANCELLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());

        AuthManager.getInstance().onSignInFinished(new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_UPDATED_TOU));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdobeAuthSignInActivity.class.getName(),
                shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());

        // Pausing takes the screen out of the front, so the error that follows must not reopen
        // sign-in, even though it is another continuable code.
        screen.pause();
        AuthManager.getInstance().onSignInFinished(new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_AGE_VERIFICATION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
