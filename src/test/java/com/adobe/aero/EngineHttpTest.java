/*
 * Drives DeeplinkHelper and the service manager against the local content server, whose base URL
 * is read from a system property. loadExperience decodes the Base64 public link, downloads the
 * manifest and its components into external storage and reports the Experience, or null, to a
 * callback. The service manager's act posts a request and reports success along with the response
 * headers. postJson answers at once with a failure when no user is signed in.
 */
package com.adobe.aero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.adobe.aero.managers.Managers;

import localserver.ContentServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EngineHttpTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start();
    }

    /**
     * Name of the system property that holds the server's base URL; it must be set before the
     * tests run.
     */
    private static final String BASE = "aero.server.url";

    /**
     * NO_WRAP keeps the encoded link free of line breaks. The referring link ends up as the
     * Experience's link. A null result is queued as "none" because ArrayBlockingQueue rejects
     * nulls. A timeout and a "none" both come back from this method as null.
     */
    private static Experience load(String publicLink) throws Exception {
        JSONObject link = new JSONObject()
                .put("community_platform_public_link", Base64.encodeToString(publicLink.getBytes(), Base64.NO_WRAP))
                .put("~referring_link", "aero://experience?id=1");
        BlockingQueue<Object> loaded = new ArrayBlockingQueue<>(1);
        DeeplinkHelper.loadExperience(link, experience -> loaded.add(experience == null ? "none" : experience));
        Object result = loaded.poll(10, TimeUnit.SECONDS);
        return result instanceof Experience ? (Experience) result : null;
    }

    @Test
    public void aPublicLinkDownloadsTheManifestAndItsComponents() throws Exception {
        Experience chair = load(System.getProperty(BASE) + "/experiences/chair/link.json");
        assertEquals("Chair", chair.title);
        assertNotNull(chair.userPhoto);
        assertEquals("aero://experience?id=1", chair.link);
        // Downloads go under externalStorageDir, in a folder named after the experience.
        File scene = new File(DeeplinkHelper.externalStorageDir, "chair/SCENE_JSON.json");
        assertEquals(scene.getPath(), chair.sceneJsonFilePath);
        assertTrue(new JSONObject(new String(java.nio.file.Files.readAllBytes(scene.toPath()))).has("nodes"));
        assertTrue(new File(DeeplinkHelper.externalStorageDir, "chair/models/chair/chair.obj").isFile());

        // A link to an experience that does not exist yields null.
        assertNull(load(System.getProperty(BASE) + "/experiences/no-such-experience/link.json"));
    }

    @Test
    public void aPublicLinkThatIsNotBase64LoadsNothing() throws Exception {
        BlockingQueue<Object> loaded = new ArrayBlockingQueue<>(1);
        // Spaces and "!" are not Base64 characters, so decoding fails and the callback gets null.
        DeeplinkHelper.loadExperience(new JSONObject().put("community_platform_public_link", "not base64!"),
                experience -> loaded.add(experience == null ? "none" : experience));
        assertEquals("none", loaded.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void theEnginesPostsAnswerWithTheResponseBody() throws Exception {
        // Room for one answer per asset.
        BlockingQueue<Map<String, String>> answers = new ArrayBlockingQueue<>(2);
        for (String asset : new String[] {"chair", "no-such-experience"}) {
            HashMap<String, String> post = new HashMap<>();
            post.put("url", System.getProperty(BASE) + "/ar/reports");
            // The expected success status is passed as a string.
            post.put("successStatusCode", "201");
            post.put("apiKey", "aero-android-local");
            post.put("contentType", "application/json");
            post.put("body", new JSONObject().put("reason", "hate").put("email", "a@b.example").put("assetId", asset).toString());
            // The callback adds its success flag to the headers map it receives, then queues that
            // map.
            Managers.serviceManager().act(post, (success, headers) -> {
                headers.put("success", String.valueOf(success));
                answers.add(headers);
            });
            Map<String, String> answer = answers.poll(10, TimeUnit.SECONDS);
            // Only "chair" succeeds, and only its answer carries content that echoes the asset id.
            assertEquals(asset.equals("chair"), Boolean.parseBoolean(answer.get("success")));
            assertEquals(asset.equals("chair"), answer.containsKey("content")
                    && new JSONObject(answer.get("content")).getString("assetId").equals("chair"));
        }
    }

    @Test
    public void postJsonNeedsASignedInUser() throws Exception {
        // A one-element array lets the lambda set a flag; the check right after the call needs the
        // callback to have run before postJson returned.
        boolean[] answered = new boolean[1];
        Managers.serviceManager().postJson(new JSONObject(), new URL(System.getProperty(BASE) + "/ar/reports"),
                (success, response) -> {
                    assertFalse(success);
                    assertNull(response);
                    answered[0] = true;
                });
        assertTrue(answered[0]);
    }
}
