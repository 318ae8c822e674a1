/*
 * Logs in through LoginService's AuthService interface, bound in this process. The test starts a
 * login with parameters read from a parcel, completes the sign-in activity that the login starts
 * by way of BillingTestSupport, and waits for the callback to receive the profile. The local
 * sign-in server is started once for the whole class.
 */
package app.auth.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;

import com.adobe.creativesdk.foundation.adobeinternal.auth.service.AdobeAuthLoginParams;
import com.adobe.creativesdk.foundation.adobeinternal.auth.service.AdobeAuthServiceUserProfile;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.BillingTestSupport;

@RunWith(RobolectricTestRunner.class)
public class LoginServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once in BeforeClass, so one server serves every test in the class.
        localserver.ImsServer.start();
    }

    @Test
    public void aLoginThroughTheServiceEndsWithTheSignedInProfile() throws Exception {
        LoginService service = Robolectric.setupService(LoginService.class);
        // onBind with an empty intent returns the service's binder, and asInterface wraps it as
        // AuthService.
        AuthService auth = AuthService.AuthServiceStub.asInterface(service.onBind(new Intent()));
        // A one-element array lets the anonymous callback hand the profile out.
        final AdobeAuthServiceUserProfile[] user = {null};
        LoginCallback callback = new LoginCallback.Stub() {
            @Override
            public void onLogin(AdobeAuthServiceUserProfile profile) {
                user[0] = profile;
            }

            @Override
            public void onError(int errorCode) {
            }
        };
        // The parcel holds a single int and is rewound to position 0, so the params constructor
        // reads from its start.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(7);
        parcel.setDataPosition(0);
        auth.login(new AdobeAuthLoginParams(parcel), callback);

        // The login starts the sign-in activity from the application. Its intent is taken from the
        // application's shadow and passed on to complete the sign-in.
        BillingTestSupport.completeSignIn(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The callback arrives asynchronously, so the test waits for it by name.
        BillingTestSupport.waitFor("the login", () -> user[0] != null);
        assertEquals("ada@example.com", user[0].getEmail());
        assertTrue(auth.isLoggedIn());
        // Signs out at the end, because otherwise the signed-in state would still be in place for
        // the tests that run after this one.
        BillingTestSupport.signOut();
    }
}
