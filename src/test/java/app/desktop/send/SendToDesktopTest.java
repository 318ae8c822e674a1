/*
 * Sends a stream through SendToDesktop to the local cloud server. It checks that the bytes land
 * under the target app's desktop path, and that a null stream is refused through the error
 * callback with nothing uploaded. The callback's outcomes are gathered in one list, in the order
 * they arrive.
 */
package app.desktop.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class SendToDesktopTest {

    private final LocalCloudServer server = LocalCloudServer.start();
    private final List<Object> outcomes = new ArrayList<>();

    private final SendCallback callback = new SendCallback() {
        @Override public void onSuccess() { outcomes.add("sent"); }
        @Override public void onError(SendException error) { outcomes.add(error); }
    };

    @Test
    public void aStreamReachesTheDesktopAppAndBadArgumentsAreRefused() throws Exception {
        SendToDesktop.sendStream(new ByteArrayInputStream("layer data".getBytes(StandardCharsets.UTF_8)), "notes txt",
                "text/plain", CreativeCloudApp.AdobePhotoshopCreativeCloud, callback);
        // The send completes asynchronously, so the main loop runs until the callback has
        // reported.
        MainLoop.until(() -> !outcomes.isEmpty());

        assertEquals("sent", outcomes.get(0));
        assertEquals("layer data", new String(server.read("/desktop/AdobePhotoshopCreativeCloud/notes txt"), StandardCharsets.UTF_8));

        // The null stream is reported as an illegal-argument error straight away, with no loop
        // run, and nothing is written at its path.
        SendToDesktop.sendStream(null, "none", "text/plain", CreativeCloudApp.AdobePhotoshopCreativeCloud, callback);
        assertEquals(SendError.ADOBE_SEND_TO_DESKTOP_ERROR_CODE_ILLEGAL_ARGUMENT, ((SendException) outcomes.get(1)).getErrorCode());
        assertNull(server.read("/desktop/AdobePhotoshopCreativeCloud/none"));
    }
}
