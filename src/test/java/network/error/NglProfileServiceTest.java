/*
 * Fetches a profile synchronously from the local cloud server through NglProfileService. It checks
 * that the answer grants nothing: the status is not PROFILE_AVAILABLE and the relationship list is
 * empty. It also checks that the JSON carries an x-request-id. The server field starts the server
 * for each test instance.
 */
package network.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.cloud.LocalCloudServer;

@RunWith(RobolectricTestRunner.class)
public class NglProfileServiceTest {

    private final LocalCloudServer server = LocalCloudServer.start();

    @Test
    public void theProfileServiceGrantsNoLicence() throws Exception {
        JSONObject profile = NglProfileService.create(null).fetchProfileSync("aero-android", null, true);

        JSONObject mobileProfile = profile.getJSONObject("mobileProfile");
        assertFalse("PROFILE_AVAILABLE".equals(mobileProfile.getString("profileStatus")));
        assertEquals(0, mobileProfile.getJSONArray("relationshipProfile").length());
        assertTrue(profile.has("x-request-id"));
    }
}
