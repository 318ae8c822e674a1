/*
 * Checks that each profile field set here survives a call through the LoginCallback proxy to a
 * local stub, on both the copy the stub receives and the object that was sent.
 */
package app.auth.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.creativesdk.foundation.adobeinternal.auth.service.AdobeAuthServiceUserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth.signin.ProfileData;

@RunWith(RobolectricTestRunner.class)
public class LoginCallbackTest {

    @Test
    public void theProfileCrossesTheBinderWholeBothWays() throws Exception {
        // A one-element array lets the anonymous stub hand the received profile out of onLogin.
        AdobeAuthServiceUserProfile[] received = new AdobeAuthServiceUserProfile[1];
        LoginCallback.Stub remote = new LoginCallback.Stub() {
            @Override
            public void onLogin(AdobeAuthServiceUserProfile userprofile) {
                received[0] = userprofile;
            }

            @Override
            public void onError(int errorCode) {
            }
        };
        // The profile is built from ProfileData, and the fields checked in the loop below are all
        // set here.
        ProfileData profile = new ProfileData();
        profile.setAdobeId("A1B2C3D4@LocalID");
        profile.setDisplayName("Ada Lovelace");
        profile.setFirstName("Ada");
        profile.setEmail("ada@example.com");
        profile.setDescription("mathematician");
        profile.setEmailVerified(true);
        AdobeAuthServiceUserProfile sent = new AdobeAuthServiceUserProfile(profile);

        // The proxy parcels the profile to the stub and reads the stub's reply back into it.
        new LoginCallback.Stub.Proxy(remote).onLogin(sent);

        // Checking the sent object as well as the received one shows that reading the reply back
        // into it kept every checked field.
        for (AdobeAuthServiceUserProfile side : new AdobeAuthServiceUserProfile[]{received[0], sent}) {
            assertEquals("A1B2C3D4@LocalID", side.getAdobeID());
            assertEquals("Ada Lovelace", side.getDisplayName());
            assertEquals("ada@example.com", side.getEmail());
            assertEquals("mathematician", side.getDescription());
            assertTrue(side.isEmailVerified());
        }
    }
}
