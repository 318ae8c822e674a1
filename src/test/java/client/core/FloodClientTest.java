/*
 * Builds a FloodClient from a configuration aimed at the local flags server and fetches features
 * for a device scope and for signed-in tokens. It checks the static lookups over the results, a
 * refresh that keeps the cached releases, and tokens encoded with the URL-safe Base64 alphabet. A
 * separate test checks how RetryPolicy adjusts its interval and retry count.
 */
package client.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;
import java.util.Collections;

import app.feature.builder.ConfigBuilder;
import app.retry.CallType;
import app.retry.RetryPolicy;
import e.a.c.a.a.model.FeaturesResponse;
import e.a.c.a.a.model.FloodgateConfiguration;
import localserver.FlagsServer;

@RunWith(RobolectricTestRunner.class)
public class FloodClientTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FlagsServer.start();
    }

    /** Release flags with the given release bits set (bits start at byte 5). */
    private static String releaseFlags(int... bits) {
        // Example: bit 0 sets byte 5 to 0x01, bit 3 sets byte 5 to 0x08, and bit 9 sets byte 6 to
        // 0x02. The 14 bytes encode to 20 Base64 characters with padding.
        byte[] flags = new byte[14];
        for (int bit : bits) {
            flags[5 + bit / 8] |= (byte) (1 << (bit % 8));
        }
        return Base64.getEncoder().encodeToString(flags);
    }

    @Test
    public void featuresFetchedFromTheFlagsServerAnswerHasFeatureAndHasReleaseName() throws Exception {
        // The configuration names the LOCAL environment, a client id, the set of services, a token
        // supplier and CallType.SYNC.
        FloodClient client = FloodClient.fromConfig(FloodgateConfiguration.FloodgateConfigurationBuilder
                .create(Environment2.LOCAL, "aero-android-local", Collections.singleton("aero-android"),
                        () -> "service-token", CallType.SYNC)
                .build());
        // The client is usable as soon as fromConfig returns.
        assertTrue(client.isInitialized());

        // A visitor (device id, no user token) whose release flags turn on release bit 0.
        FeaturesResponse[] features = client.getFeatures(ConfigBuilder.of("aero-android")
                .withScope(releaseFlags(0)).withReleaseName("device-1").withCachingEnabled(true).build());

        assertTrue(FloodClient.hasFeature(features, "record-button"));
        assertTrue(FloodClient.hasFeature(features, "community-gallery"));
        assertTrue(FloodClient.hasReleaseName(features, "ar-recording"));
        assertFalse(FloodClient.hasReleaseName(features, "new-viewer"));
        assertTrue(FloodClient.hasReleaseAndFeature(features, "ar-recording", "share-recording"));
        assertFalse(FloodClient.hasReleaseAndFeature(features, "everyone", "share-recording"));
        // Only the release with id 0 has its first metadata value checked; it must be "60".
        for (FeaturesResponse feature : features) {
            if (feature.getReleaseId() == 0) {
                assertEquals("60", feature.getFeatureMeta().get(0).getValue());
            }
        }

        // A signed-in user through the older call: the token has no release flags of its own.
        String token = "e30." + Base64.getEncoder().encodeToString("{\"user_id\":\"A1B2C3D4\"}".getBytes()) + ".c2ln";
        // With release bit 3 set, the new-viewer release appears, which the bit-0 scope above
        // lacked.
        assertTrue(FloodClient.hasReleaseName(client.fetchFeatures(token, releaseFlags(3), "aero-android"), "new-viewer"));

        // A poll with the last ETag gets 304 and keeps the cached releases.
        ClientCacheManager.getInstance().refreshClient("aero-android");
        // After the refresh, the same request still returns two features.
        assertEquals(2, client.getFeatures(ConfigBuilder.of("aero-android").withScope(releaseFlags(0))
                .withReleaseName("device-1").build()).length);

        // A token's parts are URL-safe Base64, as in any JWT.
        String urlSafe = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"user_id\":\"A1B2C3D4\",\"n\":\"???\"}".getBytes()) + ".c2ln";
        // The "???" claim makes the payload contain a character that differs between the standard
        // and URL-safe alphabets, with padding dropped, so the token's payload must be decoded as
        // URL-safe.
        assertTrue(FloodClient.hasReleaseName(client.fetchFeatures(urlSafe, releaseFlags(3), "aero-android"), "new-viewer"));
    }

    @Test
    public void retryPolicyKeepsTheDefaultFloorAndCount() {
        // An interval of 3 is raised to 10, and a retry count of 0 becomes 15.
        RetryPolicy tooEager = new RetryPolicy(3, 0);
        assertEquals(10, tooEager.getRetryInterval());
        assertEquals(15, tooEager.getRetries());
        // Values at or above those limits are kept as given.
        RetryPolicy patient = new RetryPolicy(12, 4);
        assertEquals(12, patient.getRetryInterval());
        assertEquals(4, patient.getRetries());
    }
}
